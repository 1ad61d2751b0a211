/*
 * Swaps fragments into a container of an activity through the platform FragmentManager, with an
 * optional slide animation, arguments, a target fragment and a back stack entry. The tag passed to
 * replaceFragment names both the fragment and its back stack entry. isNotVisible uses that tag to
 * skip the swap when a fragment with it is already showing.
 */
package com.elnezo.mahabharat.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.elnezo.mahabharat.R;

public class FragmentNavigator {

    /**
     * Each slide value picks four animation resources. NONE matches no case in replaceFragment, so
     * the transaction keeps its default animation.
     */
    public enum AnimationType {
        SLIDE_UP_TO_DOWN, SLIDE_DOWN_TO_UP, SLIDE_LEFT_TO_RIGHT, SLIDE_RIGHT_TO_LEFT, NONE

    }

    /**
     * Also returns true when the lookup throws, for example when no fragment has this tag.
     * Pending transactions, such as a back stack clear just asked for, run first.
     */
    public boolean isNotVisible(Activity activity, String tag) {
        try {
            activity.getFragmentManager().executePendingTransactions();
            return !activity.getFragmentManager().findFragmentByTag(tag).isVisible();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Does nothing when the fragment tagged with tag is already visible, so repeating a call for
     * the current screen leaves it in place. Otherwise the new fragment replaces whatever is in
     * containerId.
     */
    public void replaceFragment(Activity activity, int containerId, Fragment fragment, Fragment targetFragment, Bundle
            argBundle, boolean shouldAddToBackstack, String tag, int requestCode, AnimationType
                                        animationType) {


        if (isNotVisible(activity, tag)) {

            FragmentManager fragmentManager = activity.getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // setCustomAnimations takes enter, exit, popEnter and popExit in that order, so the
            // last two play when the user goes back through the back stack entry.
            switch (animationType) {
                case SLIDE_UP_TO_DOWN:
                    fragmentTransaction.setCustomAnimations(R.anim.slide_out_down, R.anim.slide_in_up, R.anim
                            .slide_out_down, R.anim.slide_in_up);
                    break;
                case SLIDE_DOWN_TO_UP:
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim
                            .slide_in_up, R.anim.slide_out_down);
                    break;
                case SLIDE_LEFT_TO_RIGHT:
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim
                            .slide_in_right, R.anim.slide_out_left);
                    break;
                case SLIDE_RIGHT_TO_LEFT:
                    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim
                            .slide_in_left, R.anim.slide_out_right);
                    break;
            }

            // Arguments and target are set before the commit, while the fragment is not yet added.
            // A null bundle or a null target leaves the fragment as it is.
            if (argBundle != null) {
                fragment.setArguments(argBundle);
            }
            if (targetFragment != null) {
                fragment.setTargetFragment(targetFragment, requestCode);
            }

            if (shouldAddToBackstack) {
                fragmentTransaction.addToBackStack(tag);
            }
            // The fragment takes the tag too, so isNotVisible finds it on the next call.
            fragmentTransaction.replace(containerId, fragment, tag);
            fragmentTransaction.commit();


        }
    }
}
