/*
 * Sends error and info messages to Android's Log only while debugEnabled is true, and drops any
 * exception that logging throws.
 */
package com.elnezo.mahabharat.util;

import android.util.Log;

public class DebugLog {
    /**
     * Public and mutable, so any caller can turn logging on or off for every later call.
     */
    public static boolean debugEnabled = true;

    public static void logError(String title, String error){
        try {
            if (debugEnabled) {
                Log.e(title, error);
            }
        }catch (Exception e){}
    }

    public static void logInfo(String title, String info){
        try {
            if (debugEnabled) {
                Log.i(title, info);
            }
        }catch (Exception e){}
    }
}
