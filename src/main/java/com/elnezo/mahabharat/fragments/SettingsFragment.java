/*
 * Offers reader settings as five tappable rows: font size, style, alignment, color and reset. Size
 * opens a dialog with a SeekBar, color opens an AmbilWarnaDialog picker, and reset writes the
 * defaults back. Each choice is saved at once through PreferenceStore, which initViews creates
 * after the activity exists. Style and alignment only log the click. The fragment listens to back
 * stack changes from initViews until onDestroyView.
 */
package com.elnezo.mahabharat.fragments;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elnezo.mahabharat.R;
import com.elnezo.mahabharat.preferences.PreferenceStore;
import com.elnezo.mahabharat.util.AppUtils;
import com.elnezo.mahabharat.util.DebugLog;
import com.elnezo.mahabharat.util.TextSizes;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SettingsFragment extends BaseFragment implements View.OnClickListener, FragmentManager
        .OnBackStackChangedListener {

    private Context context;
    PreferenceStore preferences;
    LinearLayout sizeLayout;
    LinearLayout styleLayout;
    LinearLayout alignmentLayout;
    LinearLayout colorLayout;
    LinearLayout resetLayout;
    private View settingsView;
    /**
     * Size picked on the SeekBar. It starts at the stored size and is written to preferences only
     * when OK is pressed.
     */
    int selectedSize = 0;
    /**
     * Start color shown by the color picker. It comes from the black color resource, not from the
     * stored font color.
     */
    private int defaultColor;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        context = getActivity();
        // The store is built here from the activity, so onClick and both dialogs rely on
        // onActivityCreated having run.
        preferences = new PreferenceStore(context);

        selectedSize = preferences.getFontSize();
        getFragmentManager().addOnBackStackChangedListener(this);

        sizeLayout = getView().findViewById(R.id.ll_size);
        styleLayout = getView().findViewById(R.id.ll_style);
        alignmentLayout = getView().findViewById(R.id.ll_alignment);
        colorLayout = getView().findViewById(R.id.ll_color);
        resetLayout = getView().findViewById(R.id.ll_reset);

        sizeLayout.setOnClickListener(this);
        styleLayout.setOnClickListener(this);
        alignmentLayout.setOnClickListener(this);
        colorLayout.setOnClickListener(this);
        resetLayout.setOnClickListener(this);

        defaultColor = ContextCompat.getColor(getActivity(), R.color.black);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        settingsView = inflater.inflate(R.layout.fragment_setting, container, false);


        return settingsView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_size:
                DebugLog.logError("info", "ll_size click");
                showSizePicker();

                break;
            case R.id.ll_style:
                DebugLog.logError("info", "ll_style click");
                break;
            case R.id.ll_alignment:
                DebugLog.logError("info", "ll_alignment click");
                break;
            case R.id.ll_color:
                DebugLog.logError("info", "ll_color click");
                showColorPicker(false);
                break;
            case R.id.ll_reset:
                // Writes the default color and size, marks the settings as reset, then confirms
                // with a message.
                preferences.resetAll(true);
                AppUtils.showMessage(getActivity(), getResources().getString(R.string.reset_message));
                break;
        }
    }


    /**
     * supportsAlpha is passed on to the picker, and the only call passes false. The picked color
     * is saved only on OK; cancel leaves the stored color unchanged.
     */
    private void showColorPicker(boolean supportsAlpha) {
        AmbilWarnaDialog d = new AmbilWarnaDialog(getActivity(), defaultColor, supportsAlpha,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {

                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int pickedColor) {
                        preferences.setFontColor(pickedColor);
                    }
                });
        // The buttons are recolored after show(), since AlertDialog.getButton returns null until
        // the dialog has been created.
        d.show();
        //color code of buttons
        d.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

        //color code of buttons
        d.getDialog().getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

    }

    /**
     * Back presses and taps outside cannot close the dialog, so OK is the only way out, and it
     * always saves selectedSize.
     */
    public void showSizePicker() {
        final Dialog fontDialog = new Dialog(getActivity());

        fontDialog.setCancelable(false);
        fontDialog.setCanceledOnTouchOutside(false);
        fontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        fontDialog.setContentView(R.layout.dialog_font_selection);
        Button btnOk = fontDialog.findViewById(R.id.btn_ok);
        final TextView progressTXT = fontDialog.findViewById(R.id.txt_progress);
        SeekBar seekbarFontSize = fontDialog.findViewById(R.id.seekBar_font);
        seekbarFontSize.setPressed(true);
        // The range runs from 0 to TextSizes.titleSize, and the label reads "current / max". For
        // example, with a stored size of 18 and a titleSize of 30 it shows "18 / 30".
        seekbarFontSize.setMax(TextSizes.titleSize);
        progressTXT.setText("" + preferences.getFontSize() + " / " + TextSizes.titleSize);
        seekbarFontSize.setProgress(preferences.getFontSize());
        seekbarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
                // Every change updates selectedSize and the label, whether it comes from the user
                // or from setProgress.
                selectedSize = progress;
                progressTXT.setText("" + selectedSize + " / " + TextSizes.titleSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seek) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seek) {

                // Keep the chosen size at or above the minimum size
                int progress = seek.getProgress();
                // Clamping through setProgress fires onProgressChanged again, so selectedSize and
                // the label follow the raised value. For example, a release at 5 with a bodySize
                // of 14 ends as 14.
                if (progress < TextSizes.bodySize) {
                    seek.setProgress(TextSizes.bodySize);
                }

            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The isShowing check skips the save once the dialog is no longer shown.
                if (fontDialog != null && fontDialog.isShowing()) {
                    preferences.setFontSize(selectedSize);

                    fontDialog.dismiss();
                    fontDialog.cancel();
                }
            }
        });

        fontDialog.show();
    }

}
