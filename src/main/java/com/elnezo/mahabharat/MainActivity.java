/*
 * Hosts the main screen: a toolbar, a navigation drawer and a content frame into which
 * FragmentNavigator swaps fragments. onCreate shows the chapter list first, wires the drawer
 * toggle, applies a custom font to the drawer menu entries and writes today's date into the drawer
 * header. Choosing a drawer item clears the back stack, swaps in that screen and sets the toolbar
 * title. Back presses close the drawer first, then pop fragments, and with at most one entry left
 * ask for confirmation to exit. The header date views are static, and initHeader must find them
 * before updateDate writes to them.
 */
package com.elnezo.mahabharat;

import android.app.FragmentManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.elnezo.mahabharat.span.CustomTypefaceSpan;
import com.elnezo.mahabharat.customClass.button.ButtonRegular;
import com.elnezo.mahabharat.customClass.textview.TextviewMedium;
import com.elnezo.mahabharat.fragments.AboutUsFragment;
import com.elnezo.mahabharat.fragments.ChapterListFragment;
import com.elnezo.mahabharat.fragments.FragmentNavigator;
import com.elnezo.mahabharat.fragments.SettingsFragment;
import com.elnezo.mahabharat.util.AppUtils;

import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, FragmentManager.OnBackStackChangedListener {

    /**
     * These are static so the static updateDate can reach them. initHeader assigns them from the
     * drawer header, and until then they are null.
     */
    public static TextView dayView, monthView, yearView;
    TextviewMedium toolbarTitle;
    NavigationView navigationView;
    /**
     * A new dialog is created on each showExitDialog call. The button listeners read this field,
     * which is assigned before the dialog is shown, so it is set by the time either button can be
     * clicked.
     */
    private AlertDialog exitDialog;
    private FragmentNavigator fragmentNavigator;
    /**
     * This holds the platform fragment manager obtained in onCreate. It is passed to
     * AppUtils.clearBackStack before each drawer navigation.
     */
    private FragmentManager fragmentManager;

    /**
     * Fills the three header views for a one-based month. For example, day 5 and month 3 set
     * dayView to "5 " and monthView to the third month label. The method returns an empty string
     * in every case, so it is called only for its side effects. It throws if the views have not
     * yet been set by initHeader.
     */
    public static String updateDate(int day, int month, int year) {
        Log.e("info", "Date = " + day + " " + month + " " + year);
        switch (month) {
            case 1:
                dayView.setText(day + " ");
                monthView.setText("જાન્યુઆરી, ");
                yearView.setText(year + "");
                break;
            case 2:
                dayView.setText(day + " ");
                monthView.setText("ફેબ્રુઆરી, ");
                yearView.setText(year + "");
                break;
            case 3:
                dayView.setText(day + " ");
                monthView.setText("માર્ચ,");
                yearView.setText(year + "");
                break;
            case 4:
                dayView.setText(day + " ");
                monthView.setText("એપ્રિલ, ");
                yearView.setText(year + "");
                break;
            case 5:
                dayView.setText(day + " ");
                monthView.setText("મે, ");
                yearView.setText(year + "");
                break;
            case 6:
                dayView.setText(day + " ");
                monthView.setText("જૂન, ");
                yearView.setText(year + "");
                break;
            case 7:
                dayView.setText(day + " ");
                monthView.setText("જુલાઈ, ");
                yearView.setText(year + "");
                break;
            case 8:
                dayView.setText(day + " ");
                monthView.setText("ઓગસ્ટ, ");
                yearView.setText(year + "");
                break;
            case 9:
                dayView.setText(day + " ");
                monthView.setText("સપ્ટેમ્બર, ");
                yearView.setText(year + "");
                break;
            case 10:
                dayView.setText(day + " ");
                monthView.setText("ઑક્ટોબર,");
                yearView.setText(year + "");
                break;
            case 11:
                dayView.setText(day + " ");
                monthView.setText("નવેમ્બર, ");
                yearView.setText(year + "");
                break;
            case 12:
                dayView.setText(day + " ");
                monthView.setText("ડિસેમ્બર, ");
                yearView.setText(year + "");
                break;

            // A month outside 1 to 12 returns before touching any view, so the previous text
            // stays.
            default:
                return "";
        }
        return "";
    }

    /**
     * Rebuilds the item's title as a SpannableString with a CustomTypefaceSpan over its whole
     * length, so every character takes the font. The font file is loaded from assets again on each
     * call.
     */
    private void applyTypeface(MenuItem item) {

        Typeface font = Typeface.createFromAsset(getAssets(), "HindVadodara_Medium.ttf");
        SpannableString mNewTitle = new SpannableString(item.getTitle());
        mNewTitle.setSpan(
                new CustomTypefaceSpan("", font), 0, mNewTitle.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(mNewTitle);

    }

    /**
     * Inflates the custom exit layout into a non-cancelable dialog. Back presses and outside
     * touches cannot close it, so only its two buttons act.
     */
    private void showExitDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_exit, null);
        builder.setView(dialogView);
        builder.setCancelable(false);
        final ButtonRegular btn_ok = dialogView.findViewById(R.id.btn_ok);
        final ButtonRegular btn_can = dialogView.findViewById(R.id.btn_cancel);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish ends this activity, and System.exit(0) then terminates the whole process.
                finish();
                System.exit(0);
                exitDialog.dismiss();
            }
        });
        btn_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog and leaves the activity and its fragments as they
                // were.
                exitDialog.dismiss();
            }
        });

        exitDialog = builder.create();
        exitDialog.show();
    }

    /**
     * toolbarTitle is found in onCreate, so this must not run before onCreate reaches that point.
     */
    public void setToolbarTitle(final String title) {
        toolbarTitle.setText(title);
    }

    /**
     * Looks up the date views in the first header of the given NavigationView. It gives them the
     * font whose asset name comes from the regular_ghy string resource. Any exception is only
     * printed, so a missing header or asset leaves the static views as they were.
     */
    public void initHeader(NavigationView navigationView) {

        try {
            View navView = navigationView.getHeaderView(0);
            dayView = navView.findViewById(R.id.tv_day);
            monthView = navView.findViewById(R.id.tv_month);
            yearView = navView.findViewById(R.id.tv_year);


            Typeface tf = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.regular_ghy));

            dayView.setTypeface(tf);
            monthView.setTypeface(tf);
            yearView.setTypeface(tf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.nav_brahm_sutra) {
            setToolbarTitle(getResources().getString(R.string.str_splash));
            AppUtils.clearBackStack(fragmentManager);
            fragmentNavigator.replaceFragment(MainActivity.this,
                    R.id.frame_content, new ChapterListFragment(),
                    null, null, true, "FragmentList",
                    0, FragmentNavigator.AnimationType.NONE);
        } else if (id == R.id.nav_setting) {
            setToolbarTitle(getResources().getString(R.string.str_settings));
            AppUtils.clearBackStack(fragmentManager);
            fragmentNavigator.replaceFragment(MainActivity.this,
                    R.id.frame_content, new SettingsFragment(),
                    null, null, true, "FragmentSetting",
                    0, FragmentNavigator.AnimationType.NONE);
        } else if (id == R.id.nav_about_us) {
            setToolbarTitle(getResources().getString(R.string.str_about_us));
            AppUtils.clearBackStack(fragmentManager);
            fragmentNavigator.replaceFragment(MainActivity.this,
                    R.id.frame_content, new AboutUsFragment(),
                    null, null, true, "FragmentAboutUs",
                    0, FragmentNavigator.AnimationType.NONE);
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            } else {
                showExitDialog();
            }
        }
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_main);
        fragmentManager = getFragmentManager();
        getFragmentManager().addOnBackStackChangedListener(this);
        fragmentNavigator = new FragmentNavigator();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

        // Starts with the chapter list in frame_content. This is the same call the first drawer
        // item makes, but without clearing the back stack first.
        fragmentNavigator.replaceFragment(MainActivity.this, R.id.frame_content,
                new ChapterListFragment(), null, null, true, "FragmentList", 0, FragmentNavigator.AnimationType.NONE);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        androidx.appcompat.app.ActionBarDrawerToggle toggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState aligns the toolbar's drawer indicator with the drawer's current open or closed
        // state.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        Menu m = navigationView.getMenu();

        // Applies the font to every top-level item and to each item of its submenu. Only one level
        // of submenu is visited.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyTypeface(subMenuItem);
                }
            }

            //the method we have create in activity
            applyTypeface(mi);
            setToolbarTitle(getResources().getString(R.string.str_splash));
        }
        Date today = new Date();

        //Create an instance of Calendar
        final Calendar c = Calendar.getInstance();

        // Set calendar to the current time and date
        c.setTime(today);
        final int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the +1 before updateDate: a March date gives 2 here
        // and 3 there.
        final int month = c.get(Calendar.MONTH);
        final int year = c.get(Calendar.YEAR);

        Log.e("Info", "" + day);
        Log.e("Info", "" + (month + 1));
        Log.e("Info", "" + year);
        // initHeader must run first, because updateDate writes to the static views it assigns.
        initHeader(navigationView);
        updateDate(day, month + 1, year);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the main menu into the options menu, and returning true lets it be shown.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

}
