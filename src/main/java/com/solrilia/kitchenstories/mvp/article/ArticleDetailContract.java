/*
 * Defines both sides of the article detail screen. The view shows the article, its recommendations
 * and video playback, and it opens other screens. The presenter receives user actions and
 * lifecycle calls and drives loading. Both interfaces extend the recipe tile contract, so recipe
 * tiles inside an article use the same view and presenter pair.
 */
package com.solrilia.kitchenstories.mvp.article;

import android.app.Activity;
import android.os.Bundle;

import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.base.model.ActivityData;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.article.ContentVideo;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.mvp.recipe.RecipeTileContract;

import java.util.List;

public interface ArticleDetailContract {

    interface ArticleDetailView extends RecipeTileContract.RecipeTileView {

        void notifyDataSetChanged();

        void showDetails(MiniRecipe recipe);

        void startVideo(Video video);

        void startYouTube(String videoId);

        void updateRecommendations(List<Article> articles);

        void updateRecommendationsError(ErrorEvent errorEvent);

        void showRecommendation(Article recommendation);

        /**
         * The fragment treats a null argument as a failed load and shows a retry error instead of
         * content.
         */
        void onArticleLoaded(Article article);

        Activity getActivity();
    }

    interface Presenter extends RecipeTileContract.RecipeTilePresenter {
        void showRecommendation(Article recommendation);

        void startVideo(ContentVideo contentVideo);

        void share();

        void feedback();

        void notifyDataSetChanged();

        /**
         * The flag says whether recommendations should be requested; from onCreate and onResume
         * the fragment passes false for essentials or when there is no recommendation list.
         */
        void initDataLoading(boolean shouldLoadRecommendations);

        void onSaveInstanceState(Bundle outState);

        void onPause();

        /**
         * The view is passed in again on every resume, after the matching onPause.
         */
        void onResume(ArticleDetailView articleDetailView);

        ActivityData getActivityData();

        void clearDeeplink();

        int getHeaderImageHeight();

        void reachedArticleEnd();

        /**
         * Receives the fragment's tracking type; the fragment passes 1 on each resume.
         */
        void tryTrackingPage(int intentStartScreen);
    }
}
