/*
 * Serves the two search tabs, recipes at position 0 and videos at position 1, as
 * SearchResultFragments whose search type equals their position. Each title appends the
 * presenter's result count. Fragments already added are found again through the
 * FragmentPagerAdapter tag built from the pager id, so refreshes and third-party toggles reach
 * live fragments without the adapter keeping references to them.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.base.BaseActivity;

public class SearchPagerAdapter extends FragmentPagerAdapter {

    final int NUM_TABS = 2;
    BaseActivity mActivity;
    SearchContract.Presenter mPresenter;
    /**
     * Must be the ViewPager's view id, because it forms the tags looked up in the activity's
     * support FragmentManager.
     */
    final int mPagerId;

    public SearchPagerAdapter(SearchContract.Presenter presenter, FragmentManager fm, BaseActivity activity, int pagerId) {
        super(fm);
        mActivity = activity;
        mPresenter = presenter;
        mPagerId = pagerId;
    }

    @Override
    public int getCount() {
        return NUM_TABS;
    }

    @Override
    public SearchResultFragment getItem(final int position) {
        return SearchResultFragment.createFragment(position);
    }

    /**
     * Appends a count in parentheses: a title of "Recipes" with 12 results gives "Recipes (12)".
     */
    private CharSequence getPageTitleInternal(String title, int numResults) {
        title += " (%d)";
        title = String.format(title, numResults);

        return title;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        CharSequence toReturn = "";
        String title;
        int numResults;
        switch (position) {
            case 0:
                title = mActivity.getString(R.string.search_tab_item_recipes);
                // The recipes tab counts type-0 search results plus the third-party content items.
                numResults = mPresenter.getNumSearchResultItems(0) + mPresenter.getThirdPartyContentCount();
                toReturn = getPageTitleInternal(title, numResults);
                break;
            case 1:
                title = mActivity.getString(R.string.search_tab_item_videos);
                numResults = mPresenter.getNumSearchResultItems(1);
                toReturn = getPageTitleInternal(title, numResults);
                break;
        }

        // Positions other than 0 and 1 get an empty title.
        return toReturn;
    }

    public void trackTab(int position) {
        switch (position) {
            case 0:
                TrackEvent.pageviewPost("PAGE_SEARCH_RECIPES_TAB");
                break;
            case 1:
                TrackEvent.pageviewPost("PAGE_SEARCH_VIDEOS_TAB");
                break;
        }
    }

    /**
     * Matches the tag FragmentPagerAdapter gives the fragments it adds, as long as getItemId keeps
     * its default of the position. For example, pager id 7 and index 1 give
     * "android:switcher:7:1".
     */
    private static String getFragmentTag(int viewId, int index) {
        return "android:switcher:" + viewId + ":" + index;
    }

    private SearchResultFragment getFragment(int pos) {
        return (SearchResultFragment) mActivity.getSupportFragmentManager().findFragmentByTag(getFragmentTag(mPagerId, pos));
    }

    /**
     * Only the recipes tab receives the third-party flag, and nothing happens if that fragment has
     * not been added yet.
     */
    public void setShowThirdPartyContent(boolean showThirdPartyContent) {
        SearchResultFragment recipes = getFragment(0);
        if (recipes != null) {
            recipes.setShowThirdPartyContent(showThirdPartyContent);
        }
    }

    /**
     * type selects the tab by position; super.notifyDataSetChanged() then lets the pager re-read
     * counts and titles.
     */
    public void notifyDataSetChanged(int type) {
        SearchResultFragment fragment = getFragment(type);
        if (fragment != null) {
            fragment.onSearchResultsReceived();
        }
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        for (int i = 0; i < NUM_TABS; i++) {
            SearchResultFragment fragment = getFragment(i);
            if (fragment != null) {
                fragment.onSearchResultsReceived();
            }
        }
        super.notifyDataSetChanged();
    }
}
