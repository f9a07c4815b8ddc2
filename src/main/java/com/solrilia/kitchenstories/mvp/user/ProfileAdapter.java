/*
 * Provides the two profile tabs for the ViewPager, the cookbook list at position 0 and the liked
 * items at position 1, plus their localized titles. getFragmentTag rebuilds the tag that
 * FragmentPagerAdapter gives its fragments, so the activity can find the fragment behind a tab.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewFragment;
import com.solrilia.kitchenstories.mvp.cookbook.CookbookListFragment;

public class ProfileAdapter extends FragmentPagerAdapter {

    private final Activity mActivity;

    public ProfileAdapter(Activity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return 2; // Number of tabs
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null.
        BaseRecyclerViewFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new CookbookListFragment();
                break;
            case 1:
                fragment = LikedFeedItemListFragment.create();
                break;
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Unknown positions get an empty title.
        String title = "";

        switch (position) {
            case 0:
                title = mActivity.getString(R.string.profile_header_tab_cookbooks);
                break;
            case 1:
                title = mActivity.getString(R.string.profile_header_tab_likes);
                break;
        }
        return title;
    }

    public static String getFragmentTag(int vpId, int position) {
        // For pager id 42 and position 1 this gives "android:switcher:42:1".
        return "android:switcher:" + vpId + ":" + position;
    }
}
