/*
 * Shows a single article: two static launchers pack the article, an origin string and an optional
 * cookbook id into intent extras, and createPresenterInstance reads them back to configure and
 * inject the presenter. A deeplink extra, when present, replaces the article, which is then left
 * null. The video autoplay scroll listener is registered once the complete detail is shown, driven
 * again on each post-resume, and released on destroy. The adapter is sized from orientation,
 * tablet and API level, and the view callbacks route to the cookbook chooser, snackbars, a delete
 * dialog and the share manager.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.base.util.APILevelHelper;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.VideoAutoPlayHelper;
import com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookActivity;
import com.solrilia.kitchenstories.mvp.feeddetail.article.adapter.ArticleDetailAdapter;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailActivity;
import com.solrilia.kitchenstories.ui.dialog.StandardDialog;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.util.VideoAutoPlayScrollListener;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

public class ArticleDetailActivity extends BaseDetailActivity<ArticleDetailContract.PresenterMethods, ArticleDetailAdapter> implements ArticleDetailContract.ViewMethods {

    private VideoAutoPlayScrollListener mVideoAutoPlayScrollListener;

    /**
     * Plain start without a shared-element transition; no cookbook id extra is written, so the
     * presenter never gets one from this path.
     */
    public static void launchArticle(Context context, Article article, String openFrom) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("EXTRA_ARTICLE", article);
        intent.putExtra("OPEN_FROM", openFrom);
        context.startActivity(intent);
    }

    public static void launchArticle(Activity activity, Article article, String openFrom,
                                     String openFromCookbookId, View sharedImage, View sharedGradient) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra("EXTRA_ARTICLE", article);
        intent.putExtra("OPEN_FROM", openFrom);
        // The id is written only when non-empty, so createPresenterInstance's null check skips the
        // setter for a missing or empty id.
        if (!FieldHelper.isEmpty(openFromCookbookId)) {
            intent.putExtra("EXTRA_COOKBOOK_ID", openFromCookbookId);
        }
        // With both views, image and gradient are shared under their transition names; otherwise
        // only the image transition name is passed with sharedImage.
        if (sharedImage != null && sharedGradient != null) {
            ViewHelper.startActivityWithSharedElementTransition(activity, intent, new Pair<>(sharedImage, activity.getString(R.string.shared_transition_tile_image)),
                    new Pair<>(sharedGradient, activity.getString(R.string.shared_transition_tile_gradient)));
        } else {
            ViewHelper.startActivityWithSharedElementTransition(activity, intent, activity.getString(R.string.shared_transition_tile_image), sharedImage);
        }
    }

    @Override
    public ArticleDetailContract.PresenterMethods createPresenterInstance() {
        ArticleDetailContract.PresenterMethods presenter = new ArticleDetailPresenter();
        // Both launchers always put extras, so reading them without a null check relies on the
        // intent coming from those launchers or carrying a deeplink.
        Bundle extras = this.getIntent().getExtras();

        Article article = null;
        ActivityData activityData = null;
        // Deeplink and article are exclusive here: with a deeplink the article stays null and the
        // presenter gets only the ActivityData.
        if (extras.containsKey("deeplink")) {
            activityData = extras.getParcelable("deeplink");
        } else {
            article = extras.getParcelable("EXTRA_ARTICLE");
        }
        ((ArticleDetailPresenter) presenter).setData(article, activityData, extras.getString("OPEN_FROM"));

        // The null default makes an absent extra skip the cookbook setter.
        String cookbookId = extras.getString("EXTRA_COOKBOOK_ID", null);
        if (cookbookId != null) {
            ((ArticleDetailPresenter) presenter).setOpenedFromCookbookId(cookbookId);
        }

        getBaseActivityComponent().inject(((ArticleDetailPresenter) presenter));
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // base class's onCreate runs.
        getBaseActivityComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // The listener passed here is null until showCompleteDetail has registered one.
        VideoAutoPlayHelper.onPostResumeAutoPlayActivity(mMainEmptyStateRecyclerView, getPresenter(), mLayoutManager, mVideoAutoPlayScrollListener);
    }

    @Override
    protected void onDestroy() {
        VideoAutoPlayHelper.onDestroyAutoPlayActivity(getPresenter(), mVideoAutoPlayScrollListener);
        // Cleared after the helper is done with it so the destroyed activity keeps no listener
        // reference.
        mVideoAutoPlayScrollListener = null;
        super.onDestroy();
    }

    @Override
    public void showCompleteDetail() {
        super.showCompleteDetail();
        // Without a layout manager no listener is registered, and the field stays null for resume
        // and destroy.
        if (mLayoutManager != null) {
            mVideoAutoPlayScrollListener = VideoAutoPlayHelper.registerScrollListener(mMainRecyclerView, getPresenter(), mLayoutManager);
        }
    }

    @Override
    protected ArticleDetailAdapter getDetailAdapterInstance(int layout) {
        // Example: portrait phone gives nav false and toolbar true, plus status true on API 21 or
        // later; landscape tablet gives all three false.
        boolean showNavBarDrawableSpace = ConfigurationUtils.isLandscapeOrientation(this) && !ConfigurationUtils.isTablet(this);
        boolean showToolbarDrawableSpace = !ConfigurationUtils.isLandscapeOrientation(this) || !ConfigurationUtils.isTablet(this);
        boolean showStatusBarDrawableSpace = APILevelHelper.isAPILevelMinimal(21) && showToolbarDrawableSpace;
        int contentWidth = this.getResources().getDimensionPixelSize(R.dimen.article_content_width);
        // a negative dimension means the content spans the full available width
        boolean fullContentWidth = contentWidth < 0;
        if (fullContentWidth) {
            // Layout 0 uses the full screen width, 1 the screen width minus the side bar, 2 the
            // side bar width alone; any other layout keeps the negative value. With a 1080 px
            // screen and a 300 px side bar, layout 1 gives 780 and layout 2 gives 300.
            switch (layout) {
                case 0:
                    contentWidth = ConfigurationUtils.getScreenSize(this).x;
                    break;
                case 1:
                    contentWidth = ConfigurationUtils.getScreenSize(this).x;
                    contentWidth -= getResources().getDimensionPixelSize(R.dimen.feed_side_bar_size);
                    break;
                case 2:
                    contentWidth = getResources().getDimensionPixelSize(R.dimen.feed_side_bar_size);
                    break;
            }
        }
        // Visible height left after the chosen system bars, minus the bottom badge offset.
        int height = ConfigurationUtils.getDrawableScreenHeight(this, showStatusBarDrawableSpace, showToolbarDrawableSpace, showNavBarDrawableSpace)
                - this.getResources().getDimensionPixelSize(R.dimen.feed_badge_picture_offset_bottom);
        return new ArticleDetailAdapter(getPresenter(), layout, contentWidth, fullContentWidth, height);
    }

    @Override
    public void addToCollection(BaseFeedItem feedItem) {
        // Add and move both use request code 4711 and differ only by origin tag.
        ChooseCookbookActivity.addToCollectionForResult(this, feedItem, "RECIPE_TILE", 4711);
    }

    @Override
    public void showRecommendations() {
        // Redraws the whole list rather than a single item.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendationsLoadedError() {
        // The indefinite snackbar stays until dismissed; its retry action asks the presenter to
        // reload recommendations.
        SnackbarHelper.show(this, R.string.error_message_load_recipe_recommendations, R.string.dialog_retry, Snackbar.LENGTH_INDEFINITE, view -> getPresenter().loadRecommendations());
    }

    @Override
    public void startMove2Collection(BaseFeedItem feedItem, String fromCookbookId) {
        ChooseCookbookActivity.moveToCollectionForResult(this, feedItem, fromCookbookId, "NAV", 4711);
    }

    @Override
    public void showDeleteConfirmation() {
        FragmentManager fm = getSupportFragmentManager();
        // The dialog type identifies this delete confirmation; it reuses the recipe delete texts.
        StandardDialog.launch(fm, StandardDialog.StandardDialogType.ARTICLE_DELETE_COOKBOOK_ITEM, R.string.dialog_delete_recipe_title, R.string.dialog_delete_recipe_text, R.string.dialog_yes,
                R.string.dialog_no);
    }

    @Override
    public void showFeedItemDeletedFromCookbookInfo() {
        SnackbarHelper.show(this, R.string.deleted_from_collection_success);
        // Rebuilds the options menu against the updated state.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void shareArticle(Article article) {
    	// mShareManager is set by the members injector through the base detail activity's helper.
    	mShareManager.shareArticle(article);
    }
}
