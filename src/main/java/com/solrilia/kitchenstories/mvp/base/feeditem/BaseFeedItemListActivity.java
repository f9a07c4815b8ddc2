/*
 * Shows a presenter's feed items as a grid inside an activity that slides in from the bottom and
 * slides back down when Back is pressed. The presenter decides when data is ready by calling
 * showItems, which builds the grid layout and adapter on first use and then refreshes them. The
 * grid's scroll state is saved under "extra_position". After recreation it is copied into the
 * launching intent, which is where initList reads it back. Tile actions forwarded by the presenter
 * become launches of the detail, video, login and YouTube screens, each given this activity as its
 * context.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.base.util.FeedItemTileHelper;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract.BaseFeedItemListPresenterMethods;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract.BaseFeedItemListViewMethods;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewActivity;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewSpanSizeLookup;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailActivity;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.video.Video;

/**
 * Subclasses pick the presenter type; this class owns the adapter and grid, and both stay null
 * until the first showItems call.
 */
public abstract class BaseFeedItemListActivity<P extends BaseFeedItemListPresenterMethods> extends BaseRecyclerViewActivity<P> implements BaseFeedItemListViewMethods {
    protected BaseFeedItemListAdapter mAdapter;
    private GridLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
        if(savedInstanceState != null) {
            // The list is not rebuilt until the presenter calls showItems, and initList only looks
            // in the intent, so the saved grid state is parked there until then.
            getIntent().putExtra("extra_position", (Parcelable) savedInstanceState.getParcelable("extra_position"));
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mEmptyStateRecyclerView.setBackgroundResource(android.R.color.white);
        mEmptyStateRecyclerView.updateRecyclerViewPadding(getResources().getDimensionPixelSize(R.dimen.feed_item_list_recycler_view_padding));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    public void onDestroy() {
        // Dropping both references means any later showItems call goes through initList again and
        // builds a new grid and adapter.
        mAdapter = null;
        mLayoutManager = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 4711 with RESULT_OK and a message extra shows that message in a
        // snackbar; every other result goes to the base class.
        if(requestCode == 4711 && resultCode == android.app.Activity.RESULT_OK && data.hasExtra("activity_result_cookbook_message")) {
            SnackbarHelper.show(this, data.getStringExtra("activity_result_cookbook_message"));
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Before the first showItems there is no grid, so nothing is saved and a restored activity
        // finds no position to apply.
        if(mLayoutManager != null) {
            outState.putParcelable("extra_position", mLayoutManager.onSaveInstanceState());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showItems() {
        if(mAdapter == null) {
            initList();
        }
        mEmptyStateRecyclerView.hideEmptyViews();
        mAdapter.notifyDataSetChanged();
    }

    private void initList() {
        // The column count comes from a resource, so it can differ by screen configuration; it
        // sizes the grid, the span lookup and the paging threshold.
        int numColumns = getResources().getInteger(R.integer.numberGridColumns);
        mLayoutManager = new GridLayoutManager(this, numColumns);
        //Needed in case activity is destroyed while showing list
        Parcelable linearLayoutManagerState = getIntent().getParcelableExtra("extra_position");
        if(linearLayoutManagerState != null) {
            // Restoring before the layout manager is attached lets the grid reopen at the saved
            // scroll position.
            mLayoutManager.onRestoreInstanceState(linearLayoutManagerState);
        }
        getRecyclerView().setLayoutManager(mLayoutManager);

        mAdapter = new BaseFeedItemListAdapter(getPresenter());
        getRecyclerView().setAdapter(mAdapter);
        mLayoutManager.setSpanSizeLookup(new BaseRecyclerViewSpanSizeLookup(mAdapter, numColumns));
        // The paging threshold grows with the grid width: 2 columns give 2 * 3 + 1 = 7, and 3
        // columns give 10.
        setNextPageLoadingListener(numColumns * 3 + 1);
    }

    @Override
    public void showErrorState(ErrorEvent errorEvent) {
        showErrorState(errorEvent, R.string.error_message_load_recipes);
    }

    @Override
    public void showDetails(BaseFeedItem feedItem) {
        View imageView = null;
        View gradientView = null;
        // Shared-element views are only looked up on Lollipop or newer. The tile is found by a tag
        // equal to the item id, and if it is not on screen both views stay null.
        if(APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            View view = mEmptyStateRecyclerView.findViewWithTag(feedItem.getId());
            if(view != null) {
                imageView = ButterKnife.findById(view, R.id.image);
                gradientView = ButterKnife.findById(view, R.id.image_gradient);
            }
        }
        BaseDetailActivity.launchDetail(this, feedItem, "SUB_FEED", null, imageView, gradientView);
    }

    @Override
    public void startVideo(Video video) {
        VideoPlayerActivity.start(this, video, "PAGE_SUB_FEED");
    }

    @Override
    public void startLogin(int loginMode, int signUpCase) {
        LoginActivity.start(this, loginMode, signUpCase);
    }

    @Override
    public void startYouTube(String youtubeId) {
        FeedItemTileHelper.startYouTubeIntent(youtubeId, this, mEmptyStateRecyclerView);
    }

    @Override
    public void scrollToTop() {
        if(mLayoutManager != null) {
            mLayoutManager.scrollToPosition(0);
        }
    }
}
