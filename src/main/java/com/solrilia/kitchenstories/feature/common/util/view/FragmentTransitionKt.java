/*
 * Keeps two shared FragmentTransition presets built from animation resources. It reads the
 * transition a BaseFragment declares and turns a transition into FragNav transaction options. A
 * caller gets a transition from a fragment or from a preset, then passes it to toOptions to build
 * the options for a navigation transaction.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import androidx.fragment.app.Fragment;

import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

public final class FragmentTransitionKt {
    /**
     * Built once when the class loads and shared by every caller, so the same instance is returned
     * each time.
     */
    private static final FragmentTransition primaryTransition = new FragmentTransition(
            com.solrilia.kitchenstories.feature.common.R.anim.c,
            com.solrilia.kitchenstories.feature.common.R.anim.e,
            com.solrilia.kitchenstories.feature.common.R.anim.b,
            com.solrilia.kitchenstories.feature.common.R.anim.f
    );
    /**
     * Unlike the primary preset, this one uses the same animation for its second and third values.
     */
    private static final FragmentTransition secondaryTransition = new FragmentTransition(
            com.solrilia.kitchenstories.feature.common.R.anim.a,
            com.solrilia.kitchenstories.feature.common.R.anim.g,
            com.solrilia.kitchenstories.feature.common.R.anim.g,
            com.solrilia.kitchenstories.feature.common.R.anim.d
            );

    /**
     * Returns null for any fragment that is not a BaseFragment. For a BaseFragment it returns
     * whatever getTransition gives.
     */
    public static final FragmentTransition getFragmentTransition(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        BaseFragment baseFragment = null;
        if ((fragment instanceof BaseFragment ? (BaseFragment) fragment : null) != null) {
            baseFragment = (BaseFragment) fragment;
        }
        return baseFragment != null ? baseFragment.getTransition() : null;
    }

    public static final FragmentTransition getPrimaryTransition() {
        return primaryTransition;
    }

    public static final FragNavTransactionOptions toOptions(FragmentTransition fragmentTransition) {
        Intrinsics.checkNotNullParameter(fragmentTransition, "<this>");
        // The four animation ids go to customAnimations in the order enter, exit, reenter, return,
        // and the options are built from them.
        return FragNavTransactionOptions.Companion.newBuilder().customAnimations(fragmentTransition.getEnterTransition(), fragmentTransition.getExitTransition(), fragmentTransition.getReenterTransition(), fragmentTransition.getReturnTransition()).build();
    }

    public static final FragmentTransition getSecondaryTransition() {
        return secondaryTransition;
    }
}
