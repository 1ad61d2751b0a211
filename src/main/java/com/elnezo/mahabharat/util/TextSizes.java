/*
 * Holds shared title and body text sizes as public mutable statics.
 */
package com.elnezo.mahabharat.util;

public class TextSizes {
    public static int titleSize = 30;
    public static int bodySize = 18;
}
