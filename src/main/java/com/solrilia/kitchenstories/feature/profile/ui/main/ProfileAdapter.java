/*
 * Supplies the three pages of the profile pager: cookbooks at position 0, the user's recipes at 1
 * and liked feed items at 2, each created as a new fragment when the pager asks for it.
 */
package com.solrilia.kitchenstories.feature.profile.ui.main;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solrilia.kitchenstories.feature.profile.ui.cookbooks.CookbookListFragment;
import com.solrilia.kitchenstories.feature.profile.ui.likes.LikedFeedItemListFragment;
import com.solrilia.kitchenstories.feature.profile.ui.userrecipes.UserRecipeListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileAdapter extends FragmentStateAdapter {
    public ProfileAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new CookbookListFragment();
        }
        if (position == 1) {
            return new UserRecipeListFragment();
        }
        if (position == 2) {
            return new LikedFeedItemListFragment();
        }
        // Unreachable while getItemCount stays at 3, since the pager only asks for positions 0 to
        // 2; any other position throws.
        throw new IllegalArgumentException("Unknown type in ProfileAdapter");
    }
}
