/*
 * Provides the liked-items tab of the profile screen, while its presenter owns the list data. When
 * the presenter removes an unliked item, showLikeRemoved refreshes the adapter and shows an
 * indefinite snackbar whose action calls the presenter's undoUnlike. When the list becomes empty,
 * a Lottie animation inside the empty-state view is played. Leaving the screen dismisses the
 * snackbar and rewinds the animation, so neither carries over to the next visit.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListFragment;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

public class LikedFeedItemListFragment extends BaseFeedItemListFragment<LikedFeedItemListPresenter> implements LikedRecipeListContract.ViewMethods {

    /**
     * Kept so onPause can dismiss the undo snackbar, because an indefinite snackbar otherwise
     * stays until its action is pressed.
     */
    private Snackbar mLikeRemovedSnackbar = null;
    /**
     * Routes the snackbar's undo action to the presenter, which restores the remembered item.
     */
    private View.OnClickListener mOnClickListener = view -> getPresenter().undoUnlike();
    /**
     * Cached result of findEmptyStateAnim, dropped in onDestroyView because it belongs to the
     * destroyed view tree.
     */
    private LottieAnimationView mEmptyStateAnim;

    @Override
    public LikedFeedItemListPresenter createPresenterInstance() {
        LikedFeedItemListPresenter result = new LikedFeedItemListPresenter();
        // Injection must happen before the presenter is returned, since its data calls go through
        // the injected mUserContentService.
        getBaseFragmentComponent().inject(result);
        return result;
    }

    /**
     * Factory used by ProfileAdapter for the second tab.
     */
    public static LikedFeedItemListFragment create() {
        return new LikedFeedItemListFragment();
    }

    public LikedFeedItemListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Dismissing here means the undo offer is not left on screen after the user leaves the
        // page.
        hideLikeRemovedSnackbar();
        resetEmptyStateAnimation();
    }

    private void hideLikeRemovedSnackbar() {
        // A snackbar that is no longer shown keeps its reference until the next showLikeRemoved or
        // onDestroyView.
        if (mLikeRemovedSnackbar != null && mLikeRemovedSnackbar.isShown()) {
            mLikeRemovedSnackbar.dismiss();
            mLikeRemovedSnackbar = null;
        }
    }

    @Override
    public void onDestroyView() {
        // View references are cleared before the base class tears the view down, so the next view
        // gets a fresh lookup.
        mLikeRemovedSnackbar = null;
        mEmptyStateAnim = null;
        super.onDestroyView();
    }

    @Override
    public String getOpenFromTrackingName() {
        return "LIKES";
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_likes_empty_state;
    }

    @Override
    protected int getNumberOfColumns() {
        // Read from resources so the column count can differ per device configuration.
        return getResources().getInteger(R.integer.number_likes_cookbooks_feed_item_list_columns);
    }

    @Override
    protected boolean shouldHideLikeCountText() {
        // Like counts are hidden on phones and shown only on tablets.
        return !ConfigurationUtils.isTablet(getContext());
    }

    @Override
    public void showLikeRemoved() {
        // The presenter has already removed the item from the shared list, so the adapter is told
        // to redraw before the snackbar appears.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

        FragmentActivity activity = getActivity();
        // The code point is above 0xFFFF, so Character.toChars yields a surrogate pair; "%s %s"
        // gives that character, a space, then the localized text.
        String snackbarText = String.format("%s %s", new String(Character.toChars(0x1F49B)), activity.getText(R.string.undo_unlike_snackbar_text));
        String button = activity.getText(R.string.undo_unlike_snackbar_button).toString();

        mLikeRemovedSnackbar = SnackbarHelper.show(getContainer(), snackbarText, button, Snackbar.LENGTH_INDEFINITE, mOnClickListener);
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        // Played after the base class has shown the empty-state view, so the lookup can find it.
        playEmptyStateAnimation();
    }

    private void playEmptyStateAnimation() {
        LottieAnimationView emptyStateAnim = findEmptyStateAnim();
        if (emptyStateAnim != null) {
            emptyStateAnim.playAnimation();
        }
    }

    private void resetEmptyStateAnimation() {
        LottieAnimationView emptyStateAnim = findEmptyStateAnim();
        // Only a visible animation is rewound; progress 0 makes the next playAnimation start from
        // the first frame.
        if (emptyStateAnim != null && ViewHelper.isVisible(emptyStateAnim)) {
            emptyStateAnim.pauseAnimation();
            emptyStateAnim.setProgress(0);
        }
    }

    private LottieAnimationView findEmptyStateAnim() {
        if (mEmptyStateAnim == null) {
            // Looks only inside mEmptyStateRecyclerView, so this returns null until the
            // empty-state layout holding that id exists, and stays null-tolerant for callers.
            mEmptyStateAnim = (LottieAnimationView) mEmptyStateRecyclerView.findViewById(R.id.likes_empty_state_anim);
        }
        return mEmptyStateAnim;
    }
}
