/*
 * launch builds the activity in the way the other tests in the document start the app. start()
 * prints the toolbar title, each laid-out row of the book list, and the drawer header's day, month
 * and year joined on one line.
 */
package com.elnezo.mahabharat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: Robolectric stands in for the device. It launches the activity that the manifest's
 * launcher intent names, as a device would, and prints what the screen shows.
 * Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    /** Starts the manifest's launcher activity, created, started, resumed and shown. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's launcher entry, so changing the launcher
        // activity changes what every test starts. If there is no such entry it returns null, and
        // the next line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().visible().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Toolbar: " + ((TextView) activity.findViewById(R.id.toolbar_title)).getText());
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // getChildCount counts only the rows that are laid out, not every item in the adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i)).getText());
        }
        ViewGroup header = activity.findViewById(R.id.nav_view);
        System.out.println("Drawer header: " + ((TextView) header.findViewById(R.id.tv_day)).getText()
                + ((TextView) header.findViewById(R.id.tv_month)).getText()
                + ((TextView) header.findViewById(R.id.tv_year)).getText());
    }
}
