/*
 * Gives a button a typeface loaded from the app's assets at the path named by the string resource
 * regular, set as soon as the button is constructed.
 */
package com.elnezo.mahabharat.customClass.button;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.elnezo.mahabharat.R;

public class ButtonRegular extends AppCompatButton {

    Typeface regularTypeface;

    /**
     * Only the constructor that layout inflation calls is provided, so attributes are always
     * passed in.
     */
    public ButtonRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadRegularFont(context);
    }

    private void loadRegularFont(Context context) {
        regularTypeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(R.string.regular));
        super.setTypeface(regularTypeface);
    }
}
