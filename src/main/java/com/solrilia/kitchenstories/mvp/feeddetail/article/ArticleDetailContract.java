/*
 * Defines what the article detail screen and its presenter offer each other. The presenter
 * combines base detail, saving, comments, tags, video autoplay and recommendations, and adds URL
 * clicks and article access; the view combines detail, autoplay, feed tile, saveable and
 * recommendation views, and adds sharing.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.article;

import com.solrilia.kitchenstories.mvp.base.autoplay.VideoAutoPlayContract;
import com.solrilia.kitchenstories.mvp.base.feeditem.FeedItemTileContract;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.ultron.model.article.Article;

public interface ArticleDetailContract {

    interface PresenterMethods<V extends BaseDetailContract.BaseDetailViewMethods> extends BaseDetailContract.BaseDetailPresenterMethods<V>, BaseDetailContract.BaseSaveableDetailPresenter, BaseDetailContract.BaseCommentableDetailPresenter, BaseDetailContract.BaseTaggedDetailPresenter, VideoAutoPlayContract.VideoAutoPlayPresenterMethods, BaseDetailContract.BaseRecommendationDetailPresenter {
        void onClickUrl(String url, boolean isArticleUrl);

        /**
         * Opened from a deeplink, the activity passes no article, so the presenter has to obtain
         * it some other way.
         */
        Article getArticle();
    }

    interface ViewMethods extends BaseDetailContract.BaseDetailViewMethods, VideoAutoPlayContract.VideoAutoPlayViewMethods, FeedItemTileContract.FeedItemTileView, BaseDetailContract.BaseSaveableDetailView, BaseDetailContract.BaseRecommendationDetailView {
        /**
         * The activity implements this by passing the article straight to its share manager.
         */
        void shareArticle(Article article);
    }

}
