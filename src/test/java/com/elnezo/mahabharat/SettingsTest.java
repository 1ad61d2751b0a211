/*
 * Robolectric tests of the Settings screen, which is opened from the drawer before each test. They
 * check what its rows save through PreferenceStore: the font size dialog, the colour picker and
 * reset. Each test reads the store back after acting on the screen, so it sees what the screen
 * wrote.
 */
package com.elnezo.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elnezo.mahabharat.preferences.PreferenceStore;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private MainActivity activity;
    private PreferenceStore preferences;

    @Before
    public void openSettingsFromTheDrawer() throws Exception {
        activity = (MainActivity) StartApp.launch();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        shadowOf(Looper.getMainLooper()).idle();
        preferences = new PreferenceStore(activity);
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click runs posted work, such as a dialog being shown, before the test
        // looks for that work's result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRow(int id) {
        click(activity.findViewById(id));
    }

    /** Opens the size dialog, moves the slider to progress and lets it go, then presses OK. */
    private void chooseSize(int progress, String label) {
        tapRow(R.id.ll_size);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar slider = dialog.findViewById(R.id.seekBar_font);
        assertEquals(30, slider.getMax());
        slider.setProgress(progress);
        // setProgress alone does not call onStopTrackingTouch, so the test calls the listener
        // itself, and the label is checked only after that call.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertEquals(label, ((TextView) dialog.findViewById(R.id.txt_progress)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sizeDialogSavesTheSliderRaisedToTheMinimum() {
        // Progress 25 is within range, so 25 is saved and the store is not marked as reset.
        chooseSize(25, "25 / 30");
        assertEquals(25, preferences.getFontSize());
        assertFalse(preferences.isReset());

        // Progress 5 is below the minimum, so both the label and the saved size are raised to 18.
        chooseSize(5, "18 / 30");
        assertEquals(18, preferences.getFontSize());
    }

    @Test
    public void colourPickerSavesOnOkOnly() {
        preferences.setFontColor(0xFFFF0000);

        tapRow(R.id.ll_color);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0xFF000000, picker.getButton(DialogInterface.BUTTON_POSITIVE).getCurrentTextColor());
        // Cancel must leave the red saved earlier in place.
        click(picker.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(0xFFFF0000, preferences.getFontColor());

        tapRow(R.id.ll_color);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The picker opens on black, so OK without moving it picks black.
        assertEquals(0xFF000000, preferences.getFontColor());
    }

    @Test
    public void resetWritesTheDefaultsAndSaysSo() {
        preferences.setFontColor(0xFFFF0000);
        preferences.setFontSize(25);

        tapRow(R.id.ll_reset);
        // Reset stores a colour of 0 rather than opaque black, together with size 18, and marks
        // the store as reset.
        assertEquals(0, preferences.getFontColor());
        assertEquals(18, preferences.getFontSize());
        assertTrue(preferences.isReset());
        assertEquals(activity.getString(R.string.reset_message), ShadowToast.getTextOfLatestToast());
    }
}
