/*
 * Robolectric tests of the About screen, which each test opens through the drawer's nav_about_us
 * item after launching the app. They check that the screen shows the app name and the manifest's
 * versionName, that the rate button starts a store view intent for the package, and that the share
 * button starts a chooser around a plain-text send intent.
 */
package com.elnezo.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private MainActivity activity;

    @Before
    public void openAboutFromTheDrawer() throws Exception {
        activity = (MainActivity) StartApp.launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about_us, 0);
        // Running the main looper's pending work lets the fragment transaction that the menu
        // action queued take effect, so the About views exist before the tests look them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheNameAndTheManifestVersion() throws Exception {
        assertEquals(activity.getString(R.string.str_splash),
                ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        String manifestVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals(manifestVersion, ((TextView) activity.findViewById(R.id.tv_app_version)).getText().toString());
    }

    @Test
    public void rateOpensTheStorePage() {
        activity.findViewById(R.id.btn_rate_app).performClick();
        // getNextStartedActivity hands back the intent that the click passed to startActivity
        // without launching anything, and the expected data has the package name
        // com.elnezo.mahabharat written in.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.elnezo.mahabharat", rate.getDataString());
    }

    @Test
    public void shareOffersAChooserOverATextAboutTheApp() {
        activity.findViewById(R.id.btn_tell_your_frd).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // The text itself is the failure message, so a mismatch shows what was shared.
        assertTrue(text, text.startsWith(activity.getString(R.string.str_splash))
                && text.endsWith("details?id=com.elnezo.mahabharat"));
    }
}
