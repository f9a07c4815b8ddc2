/*
 * Shows the list of featured searches under a search bar and leaves loading, deep links and item
 * clicks to a FeaturedSearchContract.Presenter, which calls back into showItems or
 * openFeaturedSearchDetail. createPresenterInstance injects the presenter's dependencies before
 * handing it over. The list's scroll position makes a round trip: onSaveInstanceState stores the
 * layout manager state, onCreate copies it back into the intent under the same key, and showItems
 * restores it the first time it builds the list. Back presses go to the navigation drawer when
 * there is one.
 */
package com.solrilia.kitchenstories.mvp.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.util.ActivityDataHelper;
import com.solrilia.kitchenstories.mvp.base.search.BaseSearchBarRecyclerViewActivity;
import com.solrilia.kitchenstories.ultron.model.search.FeaturedSearchItem;

public class FeaturedSearchActivity
        extends BaseSearchBarRecyclerViewActivity<FeaturedSearchContract.Presenter>
        implements FeaturedSearchContract.FeaturedSearchView, TrackEvent.TrackablePage {

    private LinearLayoutManager mLayoutManager;

    /**
     * Marks the launch as coming from navigation; addTrackingInformation reads this "OPEN_FROM"
     * value back when tracking the page.
     */
    public static void launch(@NonNull Context context) {
        Intent intent = new Intent(context, FeaturedSearchActivity.class);
        intent.putExtra("OPEN_FROM", "NAV");
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public FeaturedSearchContract.Presenter createPresenterInstance() {
        FeaturedSearchPresenter result = new FeaturedSearchPresenter();
        getBaseActivityComponent().inject(result);
        return result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_with_search_bar);
        ButterKnife.bind(this);
        initPage(2);

        Intent intent = getIntent();
        // A deep link is handled only on a fresh start, so recreating the activity does not replay
        // it. On a recreate, the saved scroll state is parked in the intent instead, where
        // showItems finds it.
        if (savedInstanceState == null) {
            if (intent.hasExtra("deeplink")) {
                getPresenter().handleExternal(this, (ActivityData) intent.getParcelableExtra("deeplink"));
            }
        } else {
            getIntent().putExtra("extra_position", (Parcelable) savedInstanceState.getParcelable("extra_position"));
        }

        setNavigationSelection(4);
        ActivityDataHelper.trackShortcutIfNeeded(intent, "SHORTCUT_CATEGORIES");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The layout manager exists only after showItems has run once, so nothing is saved before
        // the first list is shown.
        if (mLayoutManager != null) {
            outState.putParcelable("extra_position", mLayoutManager.onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feed, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mNavigationDrawerFragment.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. Otherwise, when a drawer exists, drawer item 2 is
        // selected instead of leaving the activity; only without a drawer does back behave as
        // usual.
        if (mNavigationDrawerFragment != null && mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else {
            if (mNavigationDrawerFragment != null) {
                mNavigationDrawerFragment.selectItem(2, true);
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void showItems() {
        // The layout manager and adapter are built only on the first call. Later calls just
        // refresh the rows, since the adapter reads its items through the presenter.
        if (mAdapter == null) {
            mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // The state is restored before the manager is attached, so the list reopens at the
            // position saved in onSaveInstanceState.
            Parcelable layoutManagerState = getIntent().getParcelableExtra("extra_position");
            if (layoutManagerState != null) {
                mLayoutManager.onRestoreInstanceState(layoutManagerState);
            }
            getRecyclerView().setLayoutManager(mLayoutManager);
            setAdapter(new FeaturedSearchAdapter(getPresenter()));
        }
        mEmptyStateRecyclerView.hideEmptyViews();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void openFeaturedSearchDetail(@NonNull FeaturedSearchItem featuredSearchItem) {
        FeaturedSearchDetailActivity.launch(this, featuredSearchItem);
    }

    @Override
    protected int getSearchType() {
        return 0;
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_empty_list;
    }

    @Override
    protected String getSearchViewPlaceHolderString() {
        return getString(R.string.search_bar_placeholder_categories);
    }

    @Override
    public String getPageName() {
        return "PAGE_SEARCH";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent builder) {
        // This is "NAV" when the activity was started through launch; getStringExtra gives null if
        // the intent has no such extra.
        return builder.addOpenFrom(getIntent().getStringExtra("OPEN_FROM"));
    }
}
