/*
 * Base screen that lays a floating search bar over a recycler list inside an app bar. onPostCreate
 * wires the bar once. The app bar's scroll offset slides the bar off screen, and on Lollipop and
 * newer the layout is shifted around the status bar. The overflow menu and drawer button are
 * attached, and focusing the bar notifies the presenter and opens the search screen. A flag set in
 * onActivityResult lets onResume clear that focus on return, and subclasses supply the search type
 * and placeholder text.
 */
package com.solrilia.kitchenstories.mvp.base.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseContract;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewAdapter;
import com.solrilia.kitchenstories.mvp.search.SearchActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.arlib.floatingsearchview.FloatingSearchView;

public abstract class BaseSearchBarRecyclerViewActivity<P extends BaseContract.BasePresenterMethods & BaseSearchBarRecyclerPresenterMethods> extends BaseRecyclerViewActivity<P> implements AppBarLayout.OnOffsetChangedListener, FloatingSearchView.OnMenuItemClickListener {

    public final static String TAG = BaseSearchBarRecyclerViewActivity.class.getName();

    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBar;

    @BindView(R.id.floating_search_view)
    FloatingSearchView mSearchView;

    private boolean returnedFromSearchActivity = false;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Registered before the layout shifts, so offset changes move the search bar from the
        // start.
        mAppBar.addOnOffsetChangedListener(this);
        moveAppBarBelowStatusBar();
        moveRecyclerViewBelowAppBar();
        initSearchBarMenu();
        initSearchView();
        setupDrawer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focus stays set after the search launch. Clearing it only after the matching result, and
        // then resetting the flag, means ordinary resumes leave the bar untouched.
        if (returnedFromSearchActivity) {
            mSearchView.clearSearchFocus();
            returnedFromSearchActivity = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 6543 sets the flag, while every result still reaches the superclass.
        if (requestCode == 6543) {
            returnedFromSearchActivity = true;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Passing the offset straight through moves the bar in step with the app bar; an offset of
     * -120 while collapsing lifts it by 120 pixels.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //animate search view out of screen
        mSearchView.setTranslationY(verticalOffset);
    }

    private void moveAppBarBelowStatusBar() {
        // On older API levels this does nothing, so the app bar keeps its layout height and
        // position.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            //shift the search view and app bar up by the status bar height and enlarge the app bar by it
            int statusBarHeightInPx = ConfigurationUtils.getStatusBarHeight(this);
            translateView(mSearchView, -statusBarHeightInPx);
            mAppBar.setTranslationY(-statusBarHeightInPx);
            // Growing the height by the same amount it was shifted up keeps the app bar's bottom
            // edge where it was.
            mAppBar.getLayoutParams().height += statusBarHeightInPx;
        }
    }

    private void moveRecyclerViewBelowAppBar() {
        mEmptyStateRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the adjustment run once, on the first layout
                // pass, when the app bar height is known.
                mEmptyStateRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int appBarHeight = mAppBar.getLayoutParams().height;
                mEmptyStateRecyclerView.setTranslationY(-appBarHeight);
                Context context = getApplicationContext();
                // The list height becomes screen height plus app bar height minus status bar
                // height, e.g. 1920 + 200 - 60 = 2060, which offsets the upward translation by the
                // app bar height.
                mEmptyStateRecyclerView.getLayoutParams().height = Screen.getScreenHeight() + appBarHeight - ConfigurationUtils.getStatusBarHeight(context);
                mEmptyStateRecyclerView.requestLayout();
            }
        });
    }

    private void initSearchBarMenu() {
        // Debug mode swaps in a different overflow menu; either way, item clicks come back to
        // onActionMenuItemSelected.
        if (mKitchenPreferences.isDebugModeEnabled()) {
            mSearchView.inflateOverflowMenu(R.menu.menu_base_debug);
        } else {
            mSearchView.inflateOverflowMenu(R.menu.menu_search_bar);
        }
        mSearchView.setOnMenuItemClickListener(this);
    }

    private void initSearchView() {
        mSearchView.setSearchHint(getSearchViewPlaceHolderString());

        mSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            // Any gain of focus, including one caused by the search menu item, both tracks the
            // click and starts the search screen.
            @Override
            public void onFocus() {
                ((BaseSearchBarRecyclerPresenterMethods) getPresenter()).trackSearchBarClick();
                launchSearchWithAnimation();
            }

            @Override
            public void onFocusCleared() {
                //not used
            }
        });
    }

    private void setupDrawer() {
        mSearchView.attachNavigationDrawerToMenuButton((DrawerLayout) findViewById(R.id.drawer_layout));
    }

    protected void launchSearchWithAnimation() {
        SearchActivity.launch(this, mSearchView, getSearchType(), getSearchViewPlaceHolderString());
    }

    @Override
    public void onActionMenuItemSelected(MenuItem item) {
        // Selecting the search item only focuses the bar; the focus listener then does the
        // tracking and the launch.
        if (item.getItemId() == R.id.action_search) {
            mSearchView.setSearchFocused(true);
        } else {
            // Other items go to the activity's normal options handling.
            super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void setAdapter(BaseRecyclerViewAdapter adapter) {
        super.setAdapter(adapter);

        // Top padding equals the search bar container height, plus the status bar height on
        // Lollipop and newer, e.g. 168 + 63 = 231 pixels, so the first list items start below the
        // overlaid bar.
        int searchBarHeight = getResources().getDimensionPixelSize(R.dimen.search_bar_container_height);
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            //add the status bar height to the padding
            searchBarHeight += ConfigurationUtils.getStatusBarHeight(this);
        }

        mAdapter.setPaddingTop(searchBarHeight);
    }

    protected abstract int getSearchType();

    protected abstract String getSearchViewPlaceHolderString();
}
