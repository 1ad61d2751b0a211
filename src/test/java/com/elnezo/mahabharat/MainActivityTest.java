/*
 * Robolectric tests of the main activity and the helpers it uses: the first screen and the drawer
 * header date, switching screens from the drawer menu, back handling with the drawer and the exit
 * dialog, FragmentNavigator's animation types and its tag check, the static updateDate, and how
 * CustomTypefaceSpan fakes styles. Most tests launch their own activity through StartApp. The last
 * two work only on static views and on a bare paint.
 */
package com.elnezo.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elnezo.mahabharat.fragments.AboutUsFragment;
import com.elnezo.mahabharat.fragments.ChapterListFragment;
import com.elnezo.mahabharat.fragments.FragmentNavigator;
import com.elnezo.mahabharat.fragments.SettingsFragment;
import com.elnezo.mahabharat.span.CustomTypefaceSpan;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper first, so that a transaction queued by a menu action or by
     * replaceFragment has run before frame_content is read.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentById(R.id.frame_content);
    }

    @Test
    public void startsOnTheBookListWithTodayInTheDrawerHeader() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();

        assertEquals(activity.getString(R.string.str_splash), text(activity, R.id.toolbar_title));
        RecyclerView books = activity.findViewById(R.id.rv_list);
        String[] titles = activity.getResources().getStringArray(R.array.arr_mahabharat_list);
        // Exactly ten books are expected, and the first laid-out row shows the first string of
        // arr_mahabharat_list.
        assertEquals(10, books.getAdapter().getItemCount());
        assertEquals(titles[0], ((TextView) books.getChildAt(0)).getText().toString());

        Calendar today = Calendar.getInstance();
        // The day view holds the day followed by a space, and the year view holds only the digits;
        // for day 5 the day view reads "5 ".
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + " ", text(activity, R.id.tv_day));
        assertEquals("" + today.get(Calendar.YEAR), text(activity, R.id.tv_year));
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        SpannableString title = (SpannableString) menu.findItem(R.id.nav_setting).getTitle();
        // The settings item's title must be a SpannableString that carries exactly one
        // CustomTypefaceSpan.
        assertEquals(1, title.getSpans(0, title.length(), CustomTypefaceSpan.class).length);
    }

    @Test
    public void drawerItemsShowTheirScreenWithTheirTitle() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The book list is shown at the start, so picking it first picks the screen already shown.
        int[][] items = {{R.id.nav_brahm_sutra, R.string.str_splash}, {R.id.nav_setting, R.string.str_settings},
                {R.id.nav_about_us, R.string.str_about_us}};
        // Row i of items pairs a menu id with the string the toolbar title should show, and
        // screens[i] is the fragment class that the item should put in frame_content.
        Class<?>[] screens = {ChapterListFragment.class, SettingsFragment.class, AboutUsFragment.class};

        for (int i = 0; i < items.length; i++) {
            menu.performIdentifierAction(items[i][0], 0);
            assertTrue(screens[i].isInstance(shown(activity)));
            assertEquals(activity.getString(items[i][1]), text(activity, R.id.toolbar_title));
            // The back stack was cleared first, so only the new screen is on it.
            assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        }
    }

    @Test
    public void backClosesTheDrawerElseAsksToExit() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(Gravity.START, false);

        // While the drawer is open, the first back press only closes it and shows no dialog.
        activity.onBackPressed();
        // The drawer closes animated: step its scroll as frames would, until it settles.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back opens an exit dialog that cannot be cancelled. Its cancel
        // button dismisses it and leaves the activity running.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(shadowOf(exit).isCancelable());
        exit.findViewById(R.id.btn_cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyAnimationTypeShowsTheNewFragment() throws Exception {
        MainActivity activity = (MainActivity) StartApp.launch();
        // Each pass adds a new AboutUsFragment under its own tag, "About" plus the type name, so
        // the tag check never skips one. After the transaction, the view must be left with no X or
        // Y offset.
        for (FragmentNavigator.AnimationType type : FragmentNavigator.AnimationType.values()) {
            AboutUsFragment fragment = new AboutUsFragment();
            new FragmentNavigator().replaceFragment(activity, R.id.frame_content, fragment, null, null,
                    true, "About" + type, 0, type);
            assertSame(type.name(), fragment, shown(activity));
            assertEquals(0f, fragment.getView().getTranslationX() + fragment.getView().getTranslationY(), 0f);
        }
        // A screen already shown under a tag is not stacked again.
        Fragment last = shown(activity);
        int entries = activity.getFragmentManager().getBackStackEntryCount();
        new FragmentNavigator().replaceFragment(activity, R.id.frame_content, new AboutUsFragment(), null, null,
                true, "About" + FragmentNavigator.AnimationType.NONE, 0, FragmentNavigator.AnimationType.NONE);
        assertSame(last, shown(activity));
        assertEquals(entries, activity.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void updateDateNamesTheMonthAndIgnoresOneOutOfRange() {
        // updateDate writes only to these static fields, so plain TextViews set here let it run
        // without launching an activity.
        MainActivity.dayView = new TextView(RuntimeEnvironment.getApplication());
        MainActivity.monthView = new TextView(RuntimeEnvironment.getApplication());
        MainActivity.yearView = new TextView(RuntimeEnvironment.getApplication());
        // The expected labels are compared exactly as written, including the third and the tenth,
        // which have no space after the comma.
        String[] months = {"જાન્યુઆરી, ", "ફેબ્રુઆરી, ", "માર્ચ,", "એપ્રિલ, ", "મે, ", "જૂન, ", "જુલાઈ, ",
                "ઓગસ્ટ, ", "સપ્ટેમ્બર, ", "ઑક્ટોબર,", "નવેમ્બર, ", "ડિસેમ્બર, "};
        for (int month = 1; month <= 12; month++) {
            // Day and month take the same number, so month 1 must give the first label, "1 " and
            // 2001.
            MainActivity.updateDate(month, month, 2000 + month);
            assertEquals(months[month - 1], MainActivity.monthView.getText().toString());
            assertEquals(month + " ", MainActivity.dayView.getText().toString());
            assertEquals("" + (2000 + month), MainActivity.yearView.getText().toString());
        }

        // Month 13 is out of range, so all three views must still show what the previous call
        // wrote: day 12, month 12, year 2012.
        MainActivity.updateDate(5, 13, 1999);
        assertEquals("ડિસેમ્બર, ", MainActivity.monthView.getText().toString());
        assertEquals("12 ", MainActivity.dayView.getText().toString());
        assertEquals("2012", MainActivity.yearView.getText().toString());
    }

    @Test
    public void typefaceSpanFakesOnlyTheStyleItsFontLacks() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
        Typeface bold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        // The paint asks for bold italic and the span's font is bold, so only italic is missing.
        // The span must not fake bold, must set a skew of -0.25 for italic, and must put its own
        // typeface on the paint.
        new CustomTypefaceSpan("", bold).updateDrawState(paint);

        assertFalse(paint.isFakeBoldText());
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);
        assertSame(bold, paint.getTypeface());
    }
}
