/*
 * Supplies the pages of a public user profile pager: a recipes tab always, and a cookbooks tab
 * only when showCookbooks was true at construction. Position 0 means recipes and position 1 means
 * cookbooks in both getPageTitle and getItem, so the two switches must stay in step. getItem
 * builds a new fragment on each call and hands it the same user and openFrom values. Titles come
 * from the injected resource provider, and any other position throws IllegalArgumentException.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.PublicUserCookbooksFragment;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes.PublicUserRecipesFragment;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.TuplesKt;

public final class PublicUserProfilePagerAdapter extends FragmentStatePagerAdapter {
    private final boolean showCookbooks;
    private final PublicUser user;
    private final TrackPropertyValue openFrom;
    private final ResourceProviderApi resourceProvider;

    public PublicUserProfilePagerAdapter(boolean showCookbooks, PublicUser user,
            TrackPropertyValue openFrom, ResourceProviderApi resourceProvider, FragmentManager fm) {
        // The 1 is the library's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT value, so only the page on
        // screen reaches the resumed state and the others stop at started.
        super(fm, 1);
        this.showCookbooks = showCookbooks;
        this.user = user;
        this.openFrom = openFrom;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public int getCount() {
        // Two pages when cookbooks are shown, otherwise one, so a pager with showCookbooks false
        // asks only for position 0.
        if (showCookbooks) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return resourceProvider.getString(R.string.public_user_profile_tab_recipes);
            case 1:
                return resourceProvider.getString(R.string.public_user_profile_tab_cookbooks);
        }
        throw new IllegalArgumentException("Unknown view pager position for public user profile");
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new PublicUserRecipesFragment();
                // bundleOf accepts only values a Bundle can hold, so user and openFrom must be
                // such types or this throws; both pages get these same two keys.
                fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("EXTRA_PUBLIC_USER", user),
                        TuplesKt.to("extra_open_from", openFrom)));
                return fragment;
            case 1:
                fragment = new PublicUserCookbooksFragment();
                fragment.setArguments(BundleKt.bundleOf(TuplesKt.to("EXTRA_PUBLIC_USER", user),
                        TuplesKt.to("extra_open_from", openFrom)));
                return fragment;
        }
        throw new IllegalArgumentException("Unknown view pager position for public user profile");
    }
}
