/*
 * Shows the recipe header badge, made of a title, a badge image, a watch-now button and a progress
 * placeholder that gives way to the recipe image once loading ends. The constructor sizes and
 * offsets the item with values from the presenter. bind fills in the content on each binding.
 * recipeLoaded is public, so the loaded state can also be switched on apart from bind. A click on
 * watch-now asks the presenter to play the current recipe's video.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

class BadgeHolder extends RecyclerView.ViewHolder {
    private final RecipeDetailContract.PresenterMethods mPresenter;

    @Bind(R.id.details_badge_title) TextView title;
    @Bind(R.id.details_badge_image) ImageView badge;
    @Bind(R.id.details_badge_watch_now) View watchNow;

    @Bind(R.id.details_badge_progressbar) ProgressBar progressBar;
    @Bind(R.id.details_badge_rcp) ImageView rcpImage;
    @Bind(R.id.details_badge_empty_rcp) ImageView emptyRcpImage;

    public BadgeHolder(LayoutInflater inf, ViewGroup p, RecipeDetailContract.PresenterMethods presenter) {
        super(inf.inflate(R.layout.details_badge, p, false));
        mPresenter = presenter;
        // Binding has to come after super has set itemView, because ButterKnife searches itemView
        // for the ids.
        ButterKnife.bind(this, itemView);
        // The cast relies on inflate with a parent producing RecyclerView params. Height comes
        // from the presenter, and the top margin is the layout's own margin plus the badge offset,
        // so 8 px plus an offset of 100 gives 108.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = mPresenter.getBadgeHeight();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin
                + mPresenter.getBadgeOffset(), layoutParams.rightMargin, layoutParams.bottomMargin);
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Only a true is_recipe_loaded is acted on. A false value leaves visibility as it was, so a
     * recycled holder that was already switched to loaded stays loaded.
     */
    public void bind(String recipeTitle, String pkgBadgeUrl, String recipeVideoLink, boolean is_recipe_loaded) {
        ImageLoaderWrapper.loadIfUrlChanged(pkgBadgeUrl, badge);
        title.setText(recipeTitle);
        boolean isVideoLinkAvailable =
                !TextUtils.isEmpty(recipeVideoLink);
        watchNow.setVisibility(isVideoLinkAvailable ? View.VISIBLE : View.GONE);
        if (is_recipe_loaded) {
            recipeLoaded();
        }
    }

    public void recipeLoaded() {
        rcpImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        emptyRcpImage.setVisibility(View.GONE);
    }

    @OnClick(R.id.details_badge_watch_now) public void watchVideo() {
        // Plays the video of the presenter's current recipe, not the recipeVideoLink passed to
        // bind, and passes the fixed string "RECIPE_DETAIL" along with it.
        mPresenter.startVideo(mPresenter.getRecipe().video, "RECIPE_DETAIL");
    }
}
