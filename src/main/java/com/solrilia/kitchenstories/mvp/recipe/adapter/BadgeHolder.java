/*
 * Builds the header row of the recipe detail list: a parallax image, a watch-now button shown only
 * when a video id is given, and a progress bar that gives way to another image once the recipe has
 * loaded. The row height is set once in the constructor from the recipe type and the device's
 * orientation and size. A tap on watch now asks the presenter to start the recipe's video.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.recipe.RecipeType;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.widget.KSImageView;

class BadgeHolder extends RecyclerView.ViewHolder {

    private final RecipeDetailContract.Presenter mPresenter;

    @BindView(R.id.details_badge_watch_now) View mWatchNow = null;
    @BindView(R.id.details_badge_progressbar) ProgressBar mProgressBar = null;
    @BindView(R.id.details_badge_rcp) ImageView mRcpImage = null;
    @BindView(R.id.image) KSImageView mParallaxImage = null;

    public BadgeHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.Presenter presenter, Context context) {
        super(inflater.inflate(R.layout.details_recipe_badge, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        setItemViewHeight(context);
        itemView.invalidate();
    }

    private void setItemViewHeight(final Context context) {
        // Expects the RecyclerView layout params that the inflate with a parent gives the row.
        final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        MiniRecipe recipe;
        // Falls back to the mini recipe while the full recipe is not valid, so the height can be
        // chosen before loading ends.
        if (mPresenter.hasValidRecipe()) {
            recipe = mPresenter.getRecipe();
        } else {
            recipe = mPresenter.getMiniRecipe();
        }

        // How-to recipes in portrait, or on a tablet in either orientation, get the quad image;
        // every other case uses the presenter's header height.
        if (recipe.type == RecipeType.howto
                && (!ConfigurationUtils.isLandscapeOrientation(context)
                || ConfigurationUtils.isTablet(context))) {
            // How-Tos are quadruple format - but only on tablets or portrait
            mParallaxImage.setOrientation("quad");

            if (ConfigurationUtils.isLandscapeOrientation(context) && ConfigurationUtils.isTablet(context)) {
                // For example, a 1600 px tall screen gives a 1360 px row.
                layoutParams.height = Math.round(Screen.getScreenHeight() * 0.85f);
            } else {
                // Posted because the row's width is only known after measuring; the height then
                // matches that width.
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        layoutParams.height = Math.round(itemView.getMeasuredWidth()); // all How-Tos 1:1
                    }
                });
            }
        } else {
            layoutParams.height = mPresenter.getHeaderImageHeight();
        }
    }

    public void bind(String image, String videoId, boolean isLoaded) {
        mParallaxImage.loadUrl(image, true);

        // A null or empty video id hides the watch-now button.
        if (TextUtils.isEmpty(videoId)) {
            mWatchNow.setVisibility(View.GONE);
        } else {
            mWatchNow.setVisibility(View.VISIBLE);
        }
        if (isLoaded) {
            recipeLoaded();
        }
    }

    /**
     * Can be called on its own once loading ends, without a full bind.
     */
    public void recipeLoaded() {
        mRcpImage.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.details_badge_watch_now)
    public void watchVideo() {
        // Each step is checked because the full recipe or its video may be missing.
        if (mPresenter != null && mPresenter.getRecipe() != null && mPresenter.getRecipe().video != null) {
            mPresenter.startVideo(mPresenter.getRecipe().video, "RECIPE_DETAIL");
        }
    }
}
