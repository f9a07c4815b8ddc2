/*
 * Fragment that lists the user's liked recipes, backed by a new LikedRecipeListPresenter. When a
 * like is removed, it refreshes the adapter and shows an indefinite snackbar. The snackbar's
 * button asks the presenter to undo the unlike. The snackbar is dismissed on pause, and its
 * reference is dropped when the view is destroyed.
 */
package com.solrilia.kitchenstories.mvp.user;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.base.feeditem.BaseFeedItemListFragment;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

public class LikedRecipeListFragment extends BaseFeedItemListFragment<LikedRecipeListPresenter> implements LikedRecipeListContract.ViewMethods {

    private Snackbar mLikeRemovedSnackbar = null;

    @Override
    public LikedRecipeListPresenter getPresenterInstance() {
        return new LikedRecipeListPresenter();
    }

    public static LikedRecipeListFragment create() {
        return new LikedRecipeListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLikeRemovedSnackbar();
    }

    private void hideLikeRemovedSnackbar() {
        // Dismisses only a snackbar that is still shown. In that case the reference is also
        // cleared. A snackbar that is no longer shown stays referenced until onDestroyView.
        if (mLikeRemovedSnackbar != null && mLikeRemovedSnackbar.isShown()) {
            mLikeRemovedSnackbar.dismiss();
            mLikeRemovedSnackbar = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Any visible snackbar was already dismissed in onPause, so dropping the reference here is
        // enough.
        mLikeRemovedSnackbar = null;
        super.onDestroyView();
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_likes_empty_state;
    }

    @Override
    public void showLikeRemoved() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        final FragmentActivity activity = getActivity();
        // Character.toChars turns the code point into chars. This code point is above 0xFFFF, so
        // it becomes a surrogate pair.
        String heartEmoji = new String(Character.toChars(128155));
        String snackbarText = String.format("%s %s", heartEmoji, activity.getText(R.string.undo_unlike_snackbar_text));
        String snackbarButtonText = activity.getText(R.string.undo_unlike_snackbar_button).toString();
        // LENGTH_INDEFINITE keeps the snackbar up until it is dismissed, either in onPause or
        // through its action.
        mLikeRemovedSnackbar = SnackbarHelper.show(getContainer(), snackbarText, snackbarButtonText, Snackbar.LENGTH_INDEFINITE, mOnClickListener);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The presenter is fetched at click time, not when the listener is created.
            getPresenter().undoUnlike();
        }
    };

}
