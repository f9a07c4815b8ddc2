/*
 * Supplies the search screen's pager with up to five tabs, each a SearchListFragment whose list
 * type is the tab position. Results are not passed through getItem. Instead, setItems and
 * clearListItems find the already created fragments in the activity's fragment manager by the tag
 * the pager framework gives them, which is built from the pager id and the position. Logged-out
 * users get only the first two tabs.
 */
package com.solrilia.kitchenstories.ui.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.search.SearchResultItem;
import com.solrilia.kitchenstories.ui.base.BaseActivity;

import java.util.List;

public class SearchAdapter extends FragmentPagerAdapter {
    static final int NUM_TABS = 5;

    /**
     * Each constant is both a tab position and the list type given to its fragment, so the order
     * matters: getCount drops tabs from the end.
     */
    static final int SEARCH_ITEM_REALM_RECIPE = 0;
    static final int SEARCH_ITEM_REALM_HOW_TO = 1;
    static final int SEARCH_ITEM_ALGOLIA_RECIPE = 2;
    static final int SEARCH_ITEM_ALGOLIA_COOKBOOK = 3;
    static final int SEARCH_ITEM_ALGOLIA_USER = 4;

    BaseActivity mActivity;
    /**
     * View id of the pager; it is part of every fragment tag looked up below.
     */
    final int mPagerId;
    final boolean mUserLoggedIn;

    public SearchAdapter(FragmentManager fm, BaseActivity a, int pagerId, boolean userLoggedIn) {
        super(fm);
        mActivity = a;
        mPagerId = pagerId;
        mUserLoggedIn = userLoggedIn;
    }

    @Override
    public int getCount() {
        // With five tabs, logged-out users see 5 - 3 = 2 tabs, at positions 0 and 1.
        return mUserLoggedIn ? NUM_TABS : NUM_TABS - 3;
    }

    @Override
    public Fragment getItem(int position) {
        return SearchListFragment.createRecipeSearchResultList(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the five constants yields an empty title.
        String title = "";
        switch (position) {
            case SEARCH_ITEM_REALM_RECIPE:
                title = mActivity.getString(R.string.profile_header_tab_recipes);
                break;
            case SEARCH_ITEM_REALM_HOW_TO:
                title = mActivity.getString(R.string.profile_header_tab_how_tos);
                break;
            case SEARCH_ITEM_ALGOLIA_RECIPE:
                title = mActivity.getString(R.string.profile_header_tab_user_recipes);
                break;
            case SEARCH_ITEM_ALGOLIA_COOKBOOK:
                title = mActivity.getString(R.string.profile_header_tab_cookbooks);
                break;
            case SEARCH_ITEM_ALGOLIA_USER:
                title = mActivity.getString(R.string.search_header_tab_user);
                break;
        }
        return title;
    }

    /**
     * Posts one page-view event for the given tab; positions outside the five constants post
     * nothing.
     */
    public void trackTab(int position) {
        switch (position) {
            case SEARCH_ITEM_REALM_RECIPE:
                TrackEvent.pageviewPost("PAGE_SEARCH_REALM_RECIPES_TAB");
                break;
            case SEARCH_ITEM_REALM_HOW_TO:
                TrackEvent.pageviewPost("PAGE_SEARCH_REALM_HOWTOS_TAB");
                break;
            case SEARCH_ITEM_ALGOLIA_RECIPE:
                TrackEvent.pageviewPost("PAGE_SEARCH_RECIPES_TAB");
                break;
            case SEARCH_ITEM_ALGOLIA_COOKBOOK:
                TrackEvent.pageviewPost("PAGE_SEARCH_COOKBOOKS_TAB");
                break;
            case SEARCH_ITEM_ALGOLIA_USER:
                TrackEvent.pageviewPost("PAGE_SEARCH_USERS_TAB");
                break;
        }
    }

    public void clearListItems() {
        // Loops over all five positions even when fewer tabs exist; fragments that were never
        // created come back null and are skipped.
        for(int i = 0; i < NUM_TABS; i++) {
            SearchListFragment fragment = (SearchListFragment)mActivity.getSupportFragmentManager().
                    findFragmentByTag(getFragmentTag(mPagerId, i));
            if(fragment != null) {
                fragment.clearListItems();
            }
        }
    }

    /**
     * Must match the tag FragmentPagerAdapter assigns, which is built from getItemId; since that
     * is not overridden here, the id is the position.
     */
    private static String getFragmentTag(int viewId, int index)
    {
        return "android:switcher:" + viewId + ":" + index;
    }

    public void setItems(List<SearchResultItem> searchResultItems) {
        // Sends the items to the first tab, the local recipe results.
        setItems(SEARCH_ITEM_REALM_RECIPE, searchResultItems);
    }

    /**
     * If the fragment for this type does not exist yet, the items are dropped.
     */
    public void setItems(int type, List<SearchResultItem> searchResultItems) {
        SearchListFragment fragment = (SearchListFragment)mActivity.getSupportFragmentManager().
                findFragmentByTag(getFragmentTag(mPagerId, type));
        if(fragment != null) {
            fragment.setItems(searchResultItems);
        }
    }
}
