/*
 * Keeps the reader's font color, font size and a reset flag in the app's private SharedPreferences
 * file, named after the package. The setters clear the reset flag and commit at once, and resetAll
 * writes the defaults back. The getters fall back to those same defaults when a key is missing.
 */
package com.elnezo.mahabharat.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.elnezo.mahabharat.util.TextSizes;

public class PreferenceStore {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    int mode = Activity.MODE_PRIVATE;
    /**
     * Static, so each new store overwrites it with the package name of its context.
     */
    private static String packageName = "";

    public PreferenceStore(Activity activity) {
        packageName = activity.getPackageName();
        prefs = activity.getApplicationContext().getSharedPreferences(packageName, mode);
        editor = prefs.edit();
    }

    public PreferenceStore(Context context) {
        packageName = context.getPackageName();
        prefs = context.getApplicationContext().getSharedPreferences(packageName, mode);
        editor = prefs.edit();
    }


    /**
     * Set of getter & setter methods for default font color preferences.
     */
    public int defaultFontColor = 0;

    public int getFontColor() {
        return prefs.getInt("fontColor", defaultFontColor);
    }

    /**
     * Set of getter & setter methods for default font size preferences.
     */
    public int defaultFontSize = TextSizes.bodySize;

    public int getFontSize() {
        // Returns bodySize when unset, the same size that resetAll writes.
        return prefs.getInt("fontSize", defaultFontSize);
    }


    /**
     * Returns true when the flag was never written.
     */
    public boolean isReset() {
        return prefs.getBoolean("isReset", true);
    }


    /**
     * Each put is committed on its own. The flag is stored as given, so passing false restores the
     * defaults without marking them as reset.
     */
    public void resetAll(boolean isReset) {
        editor.putInt("fontColor", defaultFontColor).commit();
        editor.putInt("fontSize", defaultFontSize).commit();
        editor.putBoolean("isReset", isReset).commit();

    }

    /**
     * Stages the flag on the shared editor without committing. The commit in setFontColor or
     * setFontSize that follows writes it together with the new value.
     */
    public void setReset(boolean isReset) {

        editor.putBoolean("isReset", isReset);

    }

    public void setFontColor(int color) {
        setReset(false);
        editor.putInt("fontColor", color).commit();
    }

    public void setFontSize(int size) {
        setReset(false);
        editor.putInt("fontSize", size).commit();

    }

}
