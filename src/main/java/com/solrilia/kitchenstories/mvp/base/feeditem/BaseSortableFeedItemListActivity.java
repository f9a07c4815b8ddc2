/*
 * Shows a feed list with a right-hand filter drawer. On a fresh start it resets the presenter's
 * filter, then builds the drawer content as a three-column grid of filter rows and unlocks the
 * right drawer with that view. The filter menu action opens the drawer, and the reset button asks
 * the presenter to clear the filter. The presenter calls back through showResetFilter,
 * setHeaderSubText and notifyFilterChanged to keep the reset button, the result count and the
 * drawer rows in step with the filter state. Opening the end-side drawer is tracked as a filter
 * page view.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.DrawerEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.mvp.base.filter.BaseFilterSpanSizeLookup;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseSortableFeedItemListActivity<P extends BaseSortableFeedItemListPresenter> extends BaseFeedItemListActivity<P> implements BaseSortableFeedItemListContract.BaseSortableFeedItemListViewMethods {
    /**
     * Bound from the layout; whether it is shown follows showResetFilter, which the presenter
     * drives from the filter state.
     */
    @BindView(R.id.reset_filter)
    View mResetFilter;
    @BindView(R.id.right_drawer)
    FrameLayout mRightDrawer;

    /**
     * Root of the drawer content, created in initFilterView and passed to setRightDrawerLockMode;
     * released in onDestroy.
     */
    private View mFilterView;
    private TextView mFilterSubHeader;
    private BaseSortableFeedItemListFilterAdapter mFilterAdapter;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The reset only runs on a fresh start, so an activity recreated from saved state keeps
        // the filter the user had chosen.
        if (savedInstanceState == null) {
            getPresenter().resetFilter();
        }
        // This must come before setRightDrawerLockMode below, because that call receives
        // mFilterView.
        initFilterView();
        initPage(1);
        setRightDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, mFilterView);
    }

    private void initFilterView() {
        // The drawer container is given as parent only for layout parameters; attachToRoot is
        // false, so the view is not added here.
        mFilterView = getLayoutInflater().inflate(R.layout.fragment_filter, mRightDrawer, false);
        mFilterSubHeader = ButterKnife.findById(mFilterView, R.id.filter_subtext);
        // Making the subheader visible is undone at once by setHeaderSubText(""), which hides
        // empty text, so the subheader starts hidden until a result count arrives.
        mFilterSubHeader.setVisibility(View.VISIBLE);
        setHeaderSubText("");

        RecyclerView list = ButterKnife.findById(mFilterView, R.id.list);
        // The adapter reads the filter state from the presenter, and init() fills its rows before
        // the list is attached.
        mFilterAdapter = new BaseSortableFeedItemListFilterAdapter(getPresenter());
        mFilterAdapter.init();
        list.setAdapter(mFilterAdapter);
        // The span lookup gets the same column count of 3 as the manager, so both agree on how
        // wide a row is.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setSpanSizeLookup(new BaseFilterSpanSizeLookup(mFilterAdapter, 3));
        list.setLayoutManager(manager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recipes_grid, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The navigation drawer fragment gets the item first; if it consumes it, the result stays
        // true and nothing else runs.
        if (!mNavigationDrawerFragment.onOptionsItemSelected(item)) {
            if (item.getItemId() == R.id.action_filter) {
                openRightDrawer();
            } else {
                result = super.onOptionsItemSelected(item);
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // The drawer views and the adapter, which holds the presenter, are dropped before the base
        // class tears down.
        this.mFilterAdapter = null;
        this.mFilterView = null;
        this.mFilterSubHeader = null;
        super.onDestroy();
    }

    @Override
    public void showResetFilter(boolean show) {
        // GONE also removes the button's space from the layout, not just its drawing.
        this.mResetFilter.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHeaderSubText(String text) {
        // The presenter may call this before initFilterView or after onDestroy, when the subheader
        // is null; the call is then ignored.
        if (this.mFilterSubHeader != null) {
            // Non-empty text is put into the filter_num_results string, e.g. "100+" for a large
            // hit count; an empty string hides the subheader.
            if (text.length() > 0) {
                this.mFilterSubHeader.setText(String.format(getResources().getString(R.string.filter_num_results), text));
                this.mFilterSubHeader.setVisibility(View.VISIBLE);
            } else {
                this.mFilterSubHeader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void notifyFilterChanged() {
        // The rows are rebuilt because they are built from the presenter's current active values,
        // and then fully redrawn.
        this.mFilterAdapter.init();
        this.mFilterAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.reset_filter)
    public void resetFilter() {
        // The click is tracked before the presenter clears the filter and reloads.
        TrackEvent.event("BUTTON_RESET_FEED").post();
            getPresenter().resetFilter();
    }

    @Override
    public Context getContext() {
        // The presenter uses this context to resolve filter label strings.
        return this;
    }

    @Subscribe
    public void onDrawerEvent(DrawerEvent event){
        // Only the end-side drawer, the filter drawer, counts, and only when it opens, not when it
        // closes.
        if (event.gravity == Gravity.END && event.isOpened) {
            TrackEvent.pageviewPost("PAGE_FILTER");
        }
    }
}
