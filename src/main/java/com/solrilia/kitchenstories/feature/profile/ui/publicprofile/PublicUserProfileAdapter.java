/*
 * Supplies the pages of the public profile pager: the user's recipes at position 0 and, only when
 * showCookbooks is true, the user's cookbooks at position 1. Each page is a new fragment whose
 * arguments carry the same user and open-from tracking value under the EXTRA_PUBLIC_USER and
 * extra_open_from keys.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.PublicUserCookbooksFragment;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes.PublicUserRecipesFragment;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;

public final class PublicUserProfileAdapter extends FragmentStateAdapter {
    /**
     * Tracking value for where the profile was opened from; it may be null and is still put into
     * the arguments.
     */
    private final TrackPropertyValue openFrom;
    private final boolean showCookbooks;
    private final PublicUser user;

    public PublicUserProfileAdapter(boolean showCookbooks, PublicUser user, TrackPropertyValue openFrom, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.showCookbooks = showCookbooks;
        this.user = user;
        this.openFrom = openFrom;
    }

    @Override
    public int getItemCount() {
        // One page without cookbooks and two with them, so position 1 is requested only when
        // showCookbooks is true.
        return this.showCookbooks ? 2 : 1;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            PublicUserRecipesFragment publicUserRecipesFragment = new PublicUserRecipesFragment();
            // Each call builds a new Bundle, so the pages never share an arguments object.
            Bundle arguments = BundleKt.bundleOf(TuplesKt.to("EXTRA_PUBLIC_USER", this.user), TuplesKt.to("extra_open_from", this.openFrom));
            publicUserRecipesFragment.setArguments(arguments);
            return publicUserRecipesFragment;
        } else if (position == 1) {
            PublicUserCookbooksFragment publicUserCookbooksFragment = new PublicUserCookbooksFragment();
            Bundle arguments = BundleKt.bundleOf(TuplesKt.to("EXTRA_PUBLIC_USER", this.user), TuplesKt.to("extra_open_from", this.openFrom));
            publicUserCookbooksFragment.setArguments(arguments);
            return publicUserCookbooksFragment;
        } else {
            // Any position outside the item count throws.
            throw new IllegalArgumentException("Unknown view pager position for public user profile");
        }
    }
}
