/*
 * Shows one how-to video category as a grid, starting from a VideoPage passed in the launching
 * intent, and loads further pages through the presenter. launch packs the title resource and the
 * first page into extras. On a fresh start onCreate hands the page to the presenter; on recreation
 * it copies the saved grid state into the intent under "extra_position". The first showItems call
 * builds the adapter and grid and restores that state, and every call refreshes the list. Tracking
 * reads the category title from the same intent extra.
 */
package com.solrilia.kitchenstories.mvp.howto.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.GridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewSpanSizeLookup;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoPage;

public class HowToCategoryActivity extends BaseRecyclerViewActivity<HowToCategoryContract.PresenterMethods> implements TrackEvent.TrackablePage,
        HowToCategoryContract.View {

    private static final String EXTRA_CATEGORY_TITLE = "EXTRA_CATEGORY_TITLE";
    private static final String EXTRA_FIRST_PAGE = "EXTRA_FIRST_PAGE";
    private GridLayoutManager mLayoutManager;
    private Unbinder mUnbinder;

    /**
     * The first page travels as a Parcelable extra, so VideoPage must be Parcelable for putExtra
     * to accept it.
     */
    public static void launch(@NonNull final Context callerContext, @StringRes final int categoriesTitle, @NonNull final VideoPage firstPage) {
        final Intent intent = new Intent(callerContext, HowToCategoryActivity.class);
        intent.putExtra(EXTRA_CATEGORY_TITLE, categoriesTitle);
        intent.putExtra(EXTRA_FIRST_PAGE, firstPage);
        callerContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_with_toolbar);
        // Slides in from the bottom; onBackPressed plays the reverse pair of animations.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        mUnbinder = ButterKnife.bind(this);
        final Intent intent = getIntent();
        // Falls back to the cooking-tips title when the intent carries no title extra.
        final int categoryTitle = intent.getIntExtra(EXTRA_CATEGORY_TITLE, R.string.navigation_cooking_tips);
        initPage(2, categoryTitle);
        if (savedInstanceState == null) {
            // On a fresh start with no first page there is nothing to show, so the screen closes
            // itself.
            if (intent.getParcelableExtra(EXTRA_FIRST_PAGE) == null) {
                onBackPressed();
            } else {
                getPresenter().setFirstPage((VideoPage) intent.getParcelableExtra(EXTRA_FIRST_PAGE));
            }
        } else {
            // setFirstPage runs only on a fresh start; here the saved layout-manager state is
            // parked in the intent so showItems can restore it when it builds the grid.
            getIntent().putExtra("extra_position", (Parcelable) savedInstanceState.getParcelable("extra_position"));
        }
    }

    @Override
    protected void onPostCreate(@Nullable final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mEmptyStateRecyclerView.setBackgroundResource(android.R.color.white);
        mEmptyStateRecyclerView.updateRecyclerViewPadding(getResources().getDimensionPixelSize(R.dimen.how_to_category_recycler_view_padding));
    }

    @Override
    public void showItems() {
        // The adapter and grid are built only once; later calls, such as after a next page
        // arrives, just hide the empty views and refresh.
        if (mAdapter == null) {
            setAdapter(new HowToCategoryAdapter(getPresenter()));
            final int columnCount = getResources().getInteger(R.integer.number_how_to_cookbook_grid_columns);
            mLayoutManager = new GridLayoutManager(this, columnCount);
            final Parcelable linearLayoutManagerState = getIntent().getParcelableExtra("extra_position");
            if (linearLayoutManagerState != null) {
                // The scroll state is restored before the layout manager is attached to the
                // RecyclerView.
                mLayoutManager.onRestoreInstanceState(linearLayoutManagerState);
            }
            mLayoutManager.setSpanSizeLookup(new BaseRecyclerViewSpanSizeLookup(mAdapter, columnCount));
            getRecyclerView().setLayoutManager(mLayoutManager);
            // The value passed grows with the column count, e.g. 2 columns give 2 * 3 + 1 = 7.
            setNextPageLoadingListener(columnCount * 3 + 1);
        }
        mEmptyStateRecyclerView.hideEmptyViews();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void startVideo(@NonNull final Video video) {
        VideoPlayerActivity.start(this, video, getPageName());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    public void onDestroy() {
        // Clearing the adapter means a later showItems call would build a new adapter and grid.
        mAdapter = null;
        mLayoutManager = null;
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // The layout manager exists only after the first showItems call; before that no position
        // is saved.
        if (mLayoutManager != null) {
            outState.putParcelable("extra_position", mLayoutManager.onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public HowToCategoryContract.PresenterMethods createPresenterInstance() {
        final HowToCategoryPresenter presenter = new HowToCategoryPresenter();
        getBaseActivityComponent().inject(presenter);
        return presenter;
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_empty_list;
    }

    @Override
    public String getPageName() {
        return "PAGE_HOW-TO_VIDEOS";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(@NonNull final TrackEvent trackEvent) {
        // Tracks the category by its resolved title string, using the same fallback as onCreate.
        return trackEvent.add("CATEGORY", getString(getIntent().getIntExtra(EXTRA_CATEGORY_TITLE, R.string.navigation_cooking_tips)));
    }
}
