/*
 * Static helpers that the screens call with an Activity or FragmentManager: emptying the fragment
 * back stack, playing the click sound, opening the store page for the app's package, building a
 * plain-text share intent and showing a short toast. None of them keeps state between calls.
 */
package com.elnezo.mahabharat.util;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.view.SoundEffectConstants;
import android.widget.Toast;

import com.elnezo.mahabharat.R;

public class AppUtils {

    /**
     * The version name that AndroidManifest.xml declares in android:versionName.
     */
    private static final String VERSION_NAME = "1.0";

    public static void clearBackStack(FragmentManager fragmentManager) {
        // With no name and the inclusive flag, every entry is popped.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static String getAppVersion() {
        return VERSION_NAME;
    }

    /**
     * The system click sound is played through the window's decor view, so the activity's window
     * must already exist.
     */
    public static void onViewClick(Activity activity) {
        activity.getWindow().getDecorView().playSoundEffect(SoundEffectConstants.CLICK);
    }

    /**
     * Throws ActivityNotFoundException where no app can open the store page.
     */
    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /**
     * The subject and the start of the text are both the str_splash string. The text then adds a
     * store link built from the package name, so for com.elnezo.mahabharat it ends in
     * details?id=com.elnezo.mahabharat. The intent is only returned, not started.
     */
    public static Intent getShareIntent(Activity activity) {
        String appName = activity.getString(R.string.str_splash);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, appName + ": https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        return intent;
    }

    public static void showMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
