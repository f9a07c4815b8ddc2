/*
 * Carries the recommended articles loaded for one article id, so a listener can match them to the
 * article that asked.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.Article;

import java.util.List;

public class ArticleRecommendationEvent {

    public final String mArticleId;
    public final List<Article> mArticles;

    public ArticleRecommendationEvent(
            String articleId, List<Article> articles) {
        mArticleId = articleId;
        mArticles = articles;
    }

    public static class ArticleRecommendationErrorEvent extends ErrorEvent {
        /**
         * The failure event keeps the same article id as the success event, so a listener can tell
         * which article's request failed.
         */
        public final String mArticleId;

        public ArticleRecommendationErrorEvent(
                String articleId,
                int errorCode) {
            super(R.string.technical_not_set, errorCode);
            mArticleId = articleId;
        }
    }
}
