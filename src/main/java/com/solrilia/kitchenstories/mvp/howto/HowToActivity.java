/*
 * Shows a grid feed of how-to videos, with a filter list in the right-hand drawer, and drives both
 * through one HowToPresenter. onCreate injects dependencies, binds views, creates and injects the
 * presenter, hands it any deeplinked video, then builds the grid and the filter view. The
 * presenter reports back through the HowToView callbacks such as updateFeed, showError and
 * startVideo. HowToAdapter and HowToFilterListAdapter send user actions to that same presenter.
 * FeedScrollListener asks for the next page near the end of the grid, and it can only ask again
 * after updateFeed clears its mIsLoading flag.
 */
package com.solrilia.kitchenstories.mvp.howto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.DrawerEvent;
import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.model.ultron.UltronModels;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.videos.VideoPage;
import com.solrilia.kitchenstories.mvp.howto.filter.HowToFilterListAdapter;
import com.solrilia.kitchenstories.mvp.search.SearchActivity;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.util.PauseOnScrollListener;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;
import com.solrilia.kitchenstories.ui.widget.stickylist.DividerDecoration;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersDecoration;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class HowToActivity extends NavDrawerActivity implements TrackEvent.TrackablePage, HowToContract.HowToView {

    /**
     * Shared with FeedScrollListener, which reads the item count and last visible position from it
     * to decide when to page.
     */
    GridLayoutManager mLayoutManager;
    HowToAdapter mAdapter;
    HowToContract.Presenter mPresenter;

    @BindView (R.id.empty_state_recycler_view)
    EmptyStateRecyclerView mEmptyRecyclerViewWrapper;

    private View mFilterView;
    private HowToFilterListAdapter mFilterAdapter;

    @Inject
    ShareManager mSharingHelper;

    /**
     * Inner list of mEmptyRecyclerViewWrapper, assigned in onCreate after view binding and set to
     * null again in onDestroy; the lifecycle methods check it for null.
     */
    RecyclerView mRecyclerView;
    private FeedScrollListener mFeedScrollListener;

    @BindView(R.id.reset_filter)
    View mResetFilter;

    private Unbinder mUnbinder;

    //------------------------------------------------------------------------------------------------------------------------------
    // context stuff
    //------------------------------------------------------------------------------------------------------------------------------

    public static void launchFromNavDrawer (Context activity) {
        Intent intent = new Intent(activity, HowToActivity.class);
        // Read back by getOpenFrom, so page tracking can tell this launch came from the navigation
        // drawer.
        intent.putExtra("OPEN_FROM", "NAV");
        // NEW_TASK together with CLEAR_TASK replaces the existing task, so this activity becomes
        // its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    //------------------------------------------------------------------------------------------------------------------------------
    // lifecycle stuff
    //------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject field mSharingHelper through HowToActivity$$InjectAdapter, which also
        // injects the NavDrawerActivity members.
        mObjectGraph.inject(this);
        setContentView(R.layout.activity_sortable_list);
        // Must follow setContentView so the bound ids exist; mEmptyRecyclerViewWrapper is used a
        // few lines below.
        mUnbinder = ButterKnife.bind(this);

        initPage(3, R.string.navigation_cooking_tips);

        mRecyclerView = mEmptyRecyclerViewWrapper.getRecyclerView();
        // Created before initHowToList and initFilterView, because both adapters are constructed
        // with this presenter.
        mPresenter = new HowToPresenter(this);

        mObjectGraph.inject(mPresenter);

        // On a first launch the deeplink comes from the intent; on recreation it comes from the
        // state that onSaveInstanceState wrote, so the single video is requested again. Both paths
        // pass possibly-null data, which initHowToVideoFromDeeplink ignores.
        if (savedInstanceState == null) {
            if (getIntent().hasExtra("deeplink")) {
                ActivityData activityData = getIntent().getParcelableExtra("deeplink");
                initHowToVideoFromDeeplink(activityData);
            }
        } else {
            ActivityData activityData = savedInstanceState.getParcelable("deeplink");
            initHowToVideoFromDeeplink(activityData);
        }

        // The grid must exist first, because initFilterView inflates the filter layout against
        // mRecyclerView.
        initHowToList();
        initFilterView();
        // 0: drawer unlocked
        setRightDrawerLockMode(0, mFilterView);

        setNavigationSelection(2);
    }

    private void initFilterView () {
        // attachToRoot is false, so mRecyclerView only supplies layout parameters; the view is
        // later handed to the right drawer through setRightDrawerLockMode.
        mFilterView = getLayoutInflater().inflate(R.layout.fragment_filter, mRecyclerView, false);

        RecyclerView list = ButterKnife.findById(mFilterView, R.id.list);

        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mFilterAdapter = new HowToFilterListAdapter(mPresenter);
        mFilterAdapter.init();
        list.setAdapter(mFilterAdapter);

        StickyRecyclerHeadersDecoration stickyRecyclerHeadersDecoration = new StickyRecyclerHeadersDecoration(mFilterAdapter);
        list.addItemDecoration(stickyRecyclerHeadersDecoration);

        list.addItemDecoration(new DividerDecoration(this, 18, 0));

    }

    private void initHowToVideoFromDeeplink(ActivityData activityData){
        if(activityData != null){
            // The loading indicator stays up until updateFeed replaces it with the list or an
            // empty view.
            mEmptyRecyclerViewWrapper.showLoadingIndicator();
            mPresenter.setSingleVideoToBeLoaded(activityData);
        }
    }

    private void initHowToList () {
        mAdapter = new HowToAdapter(mPresenter);

        // Column count comes from resources, so it can differ between screen configurations.
        final int columnCount = getResources().getInteger(R.integer.number_how_to_cookbook_grid_columns);

        mRecyclerView.addOnScrollListener(new PauseOnScrollListener(false, false, 50.0F));

        mLayoutManager = new GridLayoutManager(this, columnCount);

        // The trailing loading row (type 2) fills a whole row, and each video (type 1) takes one
        // column. With 2 columns, 5 videos and a loader, there are two full rows of videos, then
        // the fifth video alone, and the loader wraps onto its own row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize (int position) {
                switch (mAdapter.getItemViewType(position)) {
                    // span count to size grid columns properly
                    case 2:
                        return columnCount;
                    case 1:
                        return 1;
                    default:
                        return -1;
                }
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Paging starts about three rows before the end. With 2 columns the offset is 2 * 3 + 1 =
        // 7.
        mFeedScrollListener = new FeedScrollListener(columnCount * 3 + 1);
        mRecyclerView.addOnScrollListener(mFeedScrollListener);

        // No page has been delivered yet, so the count is 0 and the loading indicator shows until
        // the first updateFeed.
        if (mAdapter.getItemCount() < 1) {
            mEmptyRecyclerViewWrapper.showLoadingIndicator();
        }
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        // Inflate the main; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_how_to_grid, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed () {
        // Back closes an open drawer first. Otherwise it selects drawer item 1 instead of
        // finishing, and it only falls back to the default behaviour when there is no drawer
        // fragment.
        if (mNavigationDrawerFragment != null && mNavigationDrawerFragment.isDrawerOpen()) {
            mNavigationDrawerFragment.closeDrawer();
        } else if (mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment.selectItem(1, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        // The drawer toggle gets the first chance to consume the item.
        if (mNavigationDrawerFragment.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.action_feedback:
                mSharingHelper.applicationFeedback();
                return true;
            case R.id.action_search:
                SearchActivity.launch(this);
                return true;
            case R.id.action_filter:
                openRightDrawer();
                return true;
            case R.id.action_tell_friend:
                mSharingHelper.tellFriend();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public String getPageName () {
        return "PAGE_HOW-TO_VIDEOS";
    }

    @Override
    public String getOpenFrom () {
        // Null unless the launch intent carried the extra, as launchFromNavDrawer does.
        return getIntent().getStringExtra("OPEN_FROM");
    }

    //------------------------------------------------------------------------------------------------------------------------------
    // event stuff
    //------------------------------------------------------------------------------------------------------------------------------

    @SuppressWarnings("unused")
    @Subscribe
    public void onDrawerEvent (DrawerEvent event) {
        // Gravity.END is the right drawer that holds the filter list; a page view is tracked only
        // when it opens.
        if (event.gravity == Gravity.END && event.isOpened) {
            TrackEvent.pageviewPost("PAGE_HOWTO_FILTER");
        }
    }

    @Override
    public void onPause () {
        super.onPause();

        mPresenter.onPause();

        if (mRecyclerView != null) {
            // Detached while paused so scrolling cannot trigger loadNextPage; onResume reattaches
            // it.
            mRecyclerView.removeOnScrollListener(mFeedScrollListener);
        }
    }

    @Override
    public void onResume () {
        super.onResume();

        mPresenter.onResume(this);

        if (mRecyclerView != null) {
            // Removing before adding keeps the listener registered once, including on the first
            // resume after initHowToList has already added it.
            mRecyclerView.removeOnScrollListener(mFeedScrollListener);
            mRecyclerView.addOnScrollListener(mFeedScrollListener);
        }
    }


    @Override
    public void onDestroy () {
        if (mRecyclerView != null) {
            // Also drops the PauseOnScrollListener added in initHowToList.
            mRecyclerView.clearOnScrollListeners();
            mRecyclerView = null;
        }
        mFeedScrollListener = null;
        mAdapter = null;
        mFilterAdapter = null;
        mFilterView = null;
        mLayoutManager = null;

        // Runs HowToActivity_ViewBinding.unbind, which clears the bound views and the reset-filter
        // click listener.
        mUnbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.reset_filter)
    public void resetFilter () {
        mPresenter.resetFilter();
    }

    @Override
    public void showResetFilter (boolean visible) {
        mResetFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateFeed (VideoPage page, boolean hasActiveFilter) {
        mAdapter.updatePage(page);

        // The indicator is visible after a first load, a deeplink or a full reload, so the new
        // feed is shown from its first item instead of an old scroll position.
        if (mEmptyRecyclerViewWrapper.isLoadingIndicatorVisible()) {
            mEmptyRecyclerViewWrapper.getRecyclerView().scrollToPosition(0);
        }

        // A null page or empty data shows the empty-list layout; the adapter then reports 0 items,
        // or only the loading row when a next link exists.
        if (page == null || FieldHelper.isEmpty(page.data)) {
            mEmptyRecyclerViewWrapper.showEmptyList(R.layout.list_item_empty_list);
        } else {
            mEmptyRecyclerViewWrapper.hideEmptyViews();
        }

        // Lets FeedScrollListener request another page; without this reset paging would stop after
        // the first request.
        mFeedScrollListener.mIsLoading = false;
    }

    @Override
    public void startVideo (Video video) {
        // Converts the feed's Video into the player's Video model and passes this page's name as
        // the source.
        VideoPlayerActivity.start(this, UltronModels.toUltronModel(video, com.solrilia.kitchenstories.ultron.model.video.Video.class), "PAGE_HOW-TO_VIDEOS");
    }

    @Override
    public void notifyDataSetChanged () {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initFilterAdapter () {
        mFilterAdapter.init();
    }

    @Override
    public void setHeaderSubText (String text) {
        // No-op, we don't have a subtext in the header
    }

    @Override
    public void showError (ErrorEvent errorEvent) {
        // With error flag 4 the whole list is replaced by a retry view, and flag 2 picks the
        // connection message over the retry-later one. Any other error keeps the loaded items and
        // offers an indefinite snackbar that retries only the next page.
        if (errorEvent.hasError(4)) {
            mEmptyRecyclerViewWrapper.showError(errorEvent.hasError(2) ? R.string.error_connection_error : R.string
                                                        .error_retry_later, new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    mPresenter.reloadFeed();
                    // Showing the indicator again makes the next updateFeed scroll back to the
                    // top.
                    mEmptyRecyclerViewWrapper.showLoadingIndicator();
                }
            });
        } else {
            SnackbarHelper.show(this, R.string.error_message_could_not_load_next_feed, R.string.network_error_retry, Snackbar.LENGTH_INDEFINITE, new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    mPresenter.loadNextPage();
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState (Bundle outState) {
        // Only a deeplinked video is saved; onCreate restores it from the "deeplink" key.
        if (mPresenter.getActivityData() != null) {
            outState.putParcelable("deeplink", mPresenter.getActivityData());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showLoadingScreen () {
        mEmptyRecyclerViewWrapper.showLoadingIndicator();
    }

    /**
     * Checks only when the scroll state changes, not on every scroll step, so onScrolled adds
     * nothing beyond the base class.
     */
    private class FeedScrollListener extends RecyclerView.OnScrollListener {

        private final int mStartLoadingOffset;

        int mTotalItemCount;
        int lastVisibleItemIndex;
        boolean mIsLoading = false;

        public FeedScrollListener (int startLoadingOffset) {
            super();
            mStartLoadingOffset = startLoadingOffset;
        }

        @Override
        public void onScrolled (RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged (RecyclerView recyclerView, int newState) {
            mTotalItemCount = mLayoutManager.getItemCount();
            lastVisibleItemIndex = mLayoutManager.findLastVisibleItemPosition();

            // With offset 7 and 20 items (the loading row included), a load starts once position
            // 13 or later is visible. A list of 7 or fewer items never pages from here.
            if (!mIsLoading && mTotalItemCount > mStartLoadingOffset && lastVisibleItemIndex >= mTotalItemCount - mStartLoadingOffset) {
                // Set before the request so further state changes issue no duplicate loads until
                // updateFeed clears it.
                mIsLoading = true;

                mPresenter.loadNextPage();
            }
        }
    }
}
