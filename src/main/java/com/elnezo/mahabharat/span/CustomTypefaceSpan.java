package com.elnezo.mahabharat.span;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A TypefaceSpan that draws its text in the given Typeface, such as a font loaded from assets,
 * which a family name alone cannot name.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        this.typeface = type;
    }

    /**
     * Fakes bold or italic the paint's prior typeface had but targetTypeface lacks;
     * targetTypeface must not be null.
     */
    private static void applyTypeface(Paint paintObj, Typeface targetTypeface) {
        // Get the previous typeface
        Typeface prevTypeface = paintObj.getTypeface();
        int prevStyle = (prevTypeface == null ? Typeface.NORMAL : prevTypeface.getStyle());

        // Get the style of the desired typeface
        int targetStyle = targetTypeface.getStyle();

        // Bit-wise operation to determine if it should be bold or italic or both
        int need = prevStyle & ~targetStyle;

        // Example: prior BOLD_ITALIC (3), targetTypeface BOLD (1): need = 3 & ~1 = 2, so only
        // italic is faked.
        if ((need & Typeface.BOLD) != 0) {
            paintObj.setFakeBoldText(true);
        }

        if ((need & Typeface.ITALIC) != 0) {
            paintObj.setTextSkewX(-0.25f);
        }

        paintObj.setTypeface(targetTypeface);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }
}
