/*
 * Gives a text view a typeface loaded from the app's assets at the path named by the string
 * resource bold, set as soon as the view is constructed.
 */
package com.elnezo.mahabharat.customClass.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elnezo.mahabharat.R;

public class TextviewBold extends AppCompatTextView {

    Typeface boldTypeface;

    /**
     * Only the constructor that layout inflation calls is provided, so attributes are always
     * passed in.
     */
    public TextviewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadBoldFont(context);
    }

    private void loadBoldFont(Context context) {
        boldTypeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(R.string.bold));
        super.setTypeface(boldTypeface);
    }
}
