/*
 * Shows a presenter's feed items as a grid inside a fragment, inflating an empty-state recycler
 * container. As in the activity variant, showItems builds the grid and adapter on first use. Here,
 * though, the scroll state lives in a field. It is captured when the view is destroyed and
 * restored when the grid is rebuilt. It is written to the saved state from the live grid, or from
 * that field when no grid exists. Subclasses supply the column count, whether like counts are
 * hidden, and the tracking name for opening details.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.base.util.FeedItemTileHelper;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract.BaseFeedItemListPresenterMethods;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListContract.BaseFeedItemListViewMethods;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewFragment;
import com.solrilia.kitchenstories.mvp.base.recyclerview.BaseRecyclerViewSpanSizeLookup;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailActivity;
import com.solrilia.kitchenstories.mvp.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.video.Video;

public abstract class BaseFeedItemListFragment<P extends BaseFeedItemListPresenterMethods> extends BaseRecyclerViewFragment<P> implements BaseFeedItemListViewMethods {
    protected BaseFeedItemListAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Last known grid scroll state; it outlives the grid itself so a rebuilt view or a recreated
     * fragment can resume at the same position.
     */
    private Parcelable mLayoutManagerState;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.empty_recyclerview_container, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) {
            // Restores the state saved under "extra_position" so initList can apply it once the
            // presenter shows items.
            mLayoutManagerState = savedInstanceState.getParcelable("extra_position");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyStateRecyclerView.setBackgroundResource(android.R.color.white);
        mEmptyStateRecyclerView.updateRecyclerViewPadding(getResources().getDimensionPixelSize(R.dimen.feed_item_list_recycler_view_padding));
    }

    @Override
    public void onDestroyView() {
        if(mLayoutManager != null) {
            // Captured before the grid is dropped, since onSaveInstanceState may run later, when
            // only this field remains.
            mLayoutManagerState = mLayoutManager.onSaveInstanceState();
        }
        mAdapter = null;
        mLayoutManager = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(mLayoutManager != null) {
            // When no list exists, such as after onDestroyView, the last known grid state is
            // saved instead.
            outState.putParcelable("extra_position", mLayoutManager.onSaveInstanceState());
        } else if(mLayoutManagerState != null) {
            outState.putParcelable("extra_position", mLayoutManagerState);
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
        int numberOfColumns = getNumberOfColumns();
        mLayoutManager = new GridLayoutManager(getActivity(), numberOfColumns);
        //Needed in case activity is destroyed while showing list
        if(mLayoutManagerState != null) {
            mLayoutManager.onRestoreInstanceState(mLayoutManagerState);
        }
        getRecyclerView().setLayoutManager(mLayoutManager);

        mAdapter = new BaseFeedItemListAdapter(getPresenter());
        // The flag must be set before the adapter binds any tile, because it is applied inside
        // each bind.
        if(shouldHideLikeCountText()) {
            mAdapter.setHideLikeCountText(true);
        }
        getRecyclerView().setAdapter(mAdapter);
        mLayoutManager.setSpanSizeLookup(new BaseRecyclerViewSpanSizeLookup(mAdapter, numberOfColumns));
        // The paging threshold grows with the column count: 2 columns give 2 * 3 + 1 = 7.
        setNextPageLoadingListener(numberOfColumns * 3 + 1);
    }

    @Override
    public void showErrorState(ErrorEvent errorEvent) {
        showErrorState(errorEvent, R.string.error_message_load_recipes);
    }

    protected abstract boolean shouldHideLikeCountText();

    protected abstract int getNumberOfColumns();

    @Override
    public void showDetails(BaseFeedItem feedItem) {
        // A detached fragment has no activity, so nothing is launched in that case.
        FragmentActivity activity = getActivity();
        if(activity != null) {
            View imageView = null;
            View gradientView = null;
            // Shared-element views are looked up only on Lollipop or newer, and only when the tile
            // tagged with the item id is on screen; otherwise null views are passed.
            if(APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
                View view = mEmptyStateRecyclerView.findViewWithTag(feedItem.getId());
                if(view != null) {
                    imageView = ButterKnife.findById(view, R.id.image);
                    gradientView = ButterKnife.findById(view, R.id.image_gradient);
                }
            }
            // The subclass's tracking name is passed to launchDetail as the open-from name.
            BaseDetailActivity.launchDetail(activity, feedItem, getOpenFromTrackingName(), null, imageView, gradientView);
        }
    }

    public abstract String getOpenFromTrackingName();

    @Override
    public void startVideo(Video video) {
        VideoPlayerActivity.start(getActivity(), video, "PAGE_SUB_FEED");
    }

    @Override
    public void startLogin(int loginMode, int signUpCase) {
        LoginActivity.start(getActivity(), loginMode, signUpCase);
    }

    @Override
    public void startYouTube(String youtubeId) {
        if(getActivity() != null) {
            FeedItemTileHelper.startYouTubeIntent(youtubeId, getActivity(), mEmptyStateRecyclerView);
        }
    }

    @Override
    public void scrollToTop() {
        if(mLayoutManager != null) {
            mLayoutManager.scrollToPosition(0);
        }
    }
}
