/*
 * Gives a text view a typeface loaded from the app's assets at the path named by the string
 * resource medium, set as soon as the view is constructed.
 */
package com.elnezo.mahabharat.customClass.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elnezo.mahabharat.R;

public class TextviewMedium extends AppCompatTextView {

    Typeface mediumTypeface;

    /**
     * Only the constructor that layout inflation calls is provided, so attributes are always
     * passed in.
     */
    public TextviewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadMediumFont(context);
    }

    private void loadMediumFont(Context context) {
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), getResources().getString(R.string.medium));
        super.setTypeface(mediumTypeface);
    }
}
