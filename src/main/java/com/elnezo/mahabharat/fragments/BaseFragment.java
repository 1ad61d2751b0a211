package com.elnezo.mahabharat.fragments;

import android.app.Fragment;

/**
 * The base of the app's screens, so that FragmentNavigator can show any of them.
 */
public class BaseFragment extends Fragment {
}
