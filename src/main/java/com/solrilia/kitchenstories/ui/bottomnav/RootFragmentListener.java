/*
 * Tells FragNavController how many tab stacks exist and builds the root fragment for each index.
 * The order is the one that tabFromIndex and indexOfTab use: feed, search, shopping list, then
 * profile or login.
 */
package com.solrilia.kitchenstories.ui.bottomnav;

import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.feed.ui.FeedFragment;
import com.solrilia.kitchenstories.feature.search.ui.overview.SearchOverviewFragment;
import com.solrilia.kitchenstories.feature.shopping.ui.overview.ShoppingListOverviewFragment;
import com.solrilia.kitchenstories.ui.bottomnav.profileorlogin.ProfileOrLoginFragment;

import com.ncapdevi.fragnav.FragNavController;

final class RootFragmentListener implements FragNavController.RootFragmentListener {
    @Override
    public int getNumberOfRootFragments() {
        // Must equal the highest index that indexOfTab returns plus one, here 3 + 1.
        return 4;
    }

    /**
     * Makes a new fragment on each call; an index outside 0 to 3 throws IllegalStateException.
     */
    @Override
    public BaseFragment getRootFragment(int i) {
        BaseFragment fragment;
        switch (i) {
            case 0:
                fragment = new FeedFragment();
                break;
            case 1:
                fragment = new SearchOverviewFragment();
                break;
            case 2:
                fragment = new ShoppingListOverviewFragment();
                break;
            case 3:
                fragment = new ProfileOrLoginFragment();
                break;
            default:
                throw new IllegalStateException("Need to send an index that we know");
        }
        return fragment;
    }
}
