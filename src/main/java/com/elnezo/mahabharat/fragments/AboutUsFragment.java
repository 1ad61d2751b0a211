/*
 * Shows an about screen with the app name, its version and two buttons, one to rate the app and
 * one to share it. The layout is inflated in onCreateView and its views are looked up in
 * onActivityCreated, which runs after it, so getView() already returns the inflated layout. The
 * fragment listens to back stack changes from setup until onDestroyView, where the listener is
 * removed again.
 */
package com.elnezo.mahabharat.fragments;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elnezo.mahabharat.R;
import com.elnezo.mahabharat.customClass.textview.TextviewBold;
import com.elnezo.mahabharat.util.AppUtils;

public class AboutUsFragment extends BaseFragment implements View.OnClickListener, FragmentManager.OnBackStackChangedListener {
    private View rootView;
    private TextviewBold nameText;
    private TextView versionText;
    private Button rateButton;
    private Button shareButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupViews();
    }

    /**
     * Registers the back stack listener that onDestroyView removes. It then fills the name from a
     * string resource and the version from AppUtils, and sends both button clicks to onClick.
     */
    private void setupViews() {
        getFragmentManager().addOnBackStackChangedListener(this);

        nameText = getView().findViewById(R.id.tv_name);
        nameText.setText(getResources().getString(R.string.str_splash));
        versionText = getView().findViewById(R.id.tv_app_version);
        versionText.setText(AppUtils.getAppVersion());

        rateButton = getView().findViewById(R.id.btn_rate_app);
        rateButton.setOnClickListener(this);
        shareButton = getView().findViewById(R.id.btn_tell_your_frd);
        shareButton.setOnClickListener(this);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_about_us, container, false);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // AppUtils.onViewClick runs for both buttons before the clicked one is told apart.
        AppUtils.onViewClick(getActivity());
        switch (v.getId()) {
            case R.id.btn_rate_app:
                Log.i("Info", "btn_rate_app");
                // A failure while opening the rating page is printed and swallowed, so the click
                // does nothing visible instead of ending the screen with an exception.
                try {
                    AppUtils.rateApp(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_tell_your_frd:
                // The share intent from AppUtils is wrapped in a system chooser titled "Share
                // using", so the user picks the target app each time.
                startActivity(Intent.createChooser(AppUtils.getShareIntent(getActivity()), "Share using"));
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
