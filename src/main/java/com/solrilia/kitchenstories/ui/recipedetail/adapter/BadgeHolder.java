/*
 * The header row of the recipe detail list. The constructor binds the views and sizes the row to
 * fill the screen below the action bar: it sets the height from getBadgeHeight and pushes the top
 * margin down by the action bar height. bind loads the badge image and sets the title. It shows
 * the watch-now view only when a video link exists; clicking that view starts VideoPlayerActivity
 * and posts a tracking event. recipeLoaded hides the progress bar and the empty placeholder, shows
 * the recipe image and replaces the title with the loaded recipe's title.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.app.Activity;
import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.video.VideoPlayerActivity;
import com.solrilia.kitchenstories.util.APILevelHelper;

class BadgeHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.details_badge_title) TextView title;
    @Bind(R.id.details_badge_image) ImageView badge;
    @Bind(R.id.details_badge_watch_now) View watchNow;
    @Bind(R.id.details_badge_progressbar) ProgressBar progressBar;
    @Bind(R.id.details_badge_rcp) ImageView rcpImage;
    @Bind(R.id.details_badge_empty_rcp) ImageView emptyRcpImage;

    public BadgeHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The item view must already carry RecyclerView.LayoutParams, as it does when inflated
        // with the list as its parent; otherwise the cast or the field access fails.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = getBadgeHeight(activity);
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + getBadgeOffset(activity),
                layoutParams.rightMargin, layoutParams.bottomMargin);
        itemView.setLayoutParams(layoutParams);
    }

    public void bind(final Activity activity, final String recipeId, String recipeTitle, String pkgBadgeUrl, final String recipeVideoLink){
        ImageLoaderWrapper.loadIfUrlChanged(pkgBadgeUrl, badge);
        title.setText(recipeTitle);

        if (TextUtils.isEmpty(recipeVideoLink)) {
            watchNow.setVisibility(View.GONE);
        } else {
            watchNow.setVisibility(View.VISIBLE);
            // A new listener is set on each bind, so it captures the current activity, recipe id
            // and link. When there is no link the view is only hidden.
            watchNow.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    VideoPlayerActivity.start(activity, recipeVideoLink, recipeId, "PAGE_RECIPE_DETAIL");
                    TrackEvent.event("BUTTON_VIDEO_PLAY")
                            .add("VIDEO_ID", recipeVideoLink)
                            .add("SOURCE_ID", recipeId)
                            .add("OPEN_FROM", "RECIPE_DETAIL")
                            .post();
                }
            });
        }
    }

    public void recipeLoaded(UnifiedRecipe recipe){
        rcpImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        emptyRcpImage.setVisibility(View.GONE);
        title.setText(recipe.getTitle());
    }

    private int getBadgeOffset(Activity activity) {
        return ConfigurationUtils.getActionBarHeight(activity);
    }

    /**
     * Screen height minus the action bar, and minus the status bar too below API 21.
     */
    private int getBadgeHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        int statusBarHeight = ConfigurationUtils.getStatusBarHeight(activity);
        int statusBarSize = 0;
        if (APILevelHelper.isAPILevelMinimal(21))
            statusBarSize = ConfigurationUtils.getStatusBarHeight(activity);
        // Example with a screen height of 1920, a status bar of 75 and an action bar of 168: on
        // API 21 and later the two status bar terms cancel, giving 1920 - 168 = 1752; on older
        // levels the result is 1920 - (75 + 168) = 1677.
        return screenSize.y - (statusBarHeight - statusBarSize + getBadgeOffset(activity));
    }
}
