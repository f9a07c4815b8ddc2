/*
 * Shows the recipes of one cookbook as a feed list. create stores the cookbook id in the
 * arguments, and onCreate reads it and passes it to the presenter; the same id is sent with every
 * detail launch. The empty state plays a Lottie animation when shown, and on pause a visible
 * animation is stopped and rewound. On Lollipop and later, opening a recipe also passes the tapped
 * tile's image and gradient views to the detail launch.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListFragment;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailActivity;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public class CookbookRecipeListFragment extends BaseFeedItemListFragment<CookbookRecipeListPresenter> implements CookbookRecipeListContract.ViewMethods {
    public static final String TAG = CookbookRecipeListFragment.class.getName();

    private String mCookbookId;
    /**
     * Cached after the first successful lookup; while it is null, each call searches the list
     * again.
     */
    private LottieAnimationView mEmptyStateAnim;

    @Override
    public CookbookRecipeListPresenter createPresenterInstance() {
        CookbookRecipeListPresenter presenter = new CookbookRecipeListPresenter();
        getBaseFragmentComponent().inject(presenter);
        return presenter;
    }

    public static CookbookRecipeListFragment create(String cookbookId) {
        // The Bundle is sized for the single argument it holds.
        Bundle args = new Bundle(1);
        args.putString("EXTRA_COOKBOOK_ID", cookbookId);
        CookbookRecipeListFragment fragment = new CookbookRecipeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by create and hands it to the presenter.
        mCookbookId = getArguments().getString("EXTRA_COOKBOOK_ID");
        getPresenter().setPresenterData(mCookbookId);
    }

    @Override
    public String getOpenFromTrackingName() {
        return "COOKBOOK";
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_cookbook_empty_state;
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        // The animation is started after the base class's own empty-state handling has run.
        playEmptyStateAnimation();
    }

    private void playEmptyStateAnimation() {
        LottieAnimationView emptyStateAnim = findEmptyStateAnim();
        if (emptyStateAnim != null) {
            emptyStateAnim.playAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resetEmptyStateAnimation();
    }

    private void resetEmptyStateAnimation() {
        LottieAnimationView emptyStateAnim = findEmptyStateAnim();
        // Only a visible animation is paused and set back to progress 0, so the next
        // showEmptyState plays it from the start.
        if (emptyStateAnim != null && ViewHelper.isVisible(emptyStateAnim)) {
            emptyStateAnim.pauseAnimation();
            emptyStateAnim.setProgress(0f);
        }
    }

    private LottieAnimationView findEmptyStateAnim() {
        if (mEmptyStateAnim == null) {
            // The search is limited to the recycler view that hosts the empty state, not the whole
            // fragment view.
            mEmptyStateAnim = (LottieAnimationView) mEmptyStateRecyclerView.findViewById(R.id.cookbook_detail_empty_state_anim);
        }
        return mEmptyStateAnim;
    }

    @Override
    protected int getNumberOfColumns() {
        return getResources().getInteger(R.integer.number_likes_cookbooks_feed_item_list_columns);
    }

    @Override
    protected boolean shouldHideLikeCountText() {
        // Like counts stay visible on tablets and are hidden on other devices.
        return !ConfigurationUtils.isTablet(getContext());
    }

    @Override
    public void showDetails(BaseFeedItem feedItem) {
        View tileImageView = null;
        View tileGradientView = null;

        // Below API 21 the tile views are not looked up, so both stay null.
        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            // A tile is found by a view tag equal to the item's id; if no such view exists, for
            // example because the tile is off screen, both views stay null.
            View viewWithTag = mEmptyStateRecyclerView.findViewWithTag(feedItem.getId());
            if (viewWithTag != null) {
                tileImageView = ButterKnife.findById(viewWithTag, R.id.image);
                tileGradientView = ButterKnife.findById(viewWithTag, R.id.image_gradient);
            }
        }

        BaseDetailActivity.launchDetail(getActivity(), feedItem, getOpenFromTrackingName(), mCookbookId, tileImageView, tileGradientView);
    }

}
