/*
 * Pairs a loaded Article with the search query in effect. The failure event holds no data and
 * hands -1 up as its message id.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.article.Article;

public class FeedArticleLoadedEvent {

    public final Article mArticle;
    public final String mSearchQuery;

    public FeedArticleLoadedEvent(final Article article, final String searchQuery) {
        mArticle = article;
        mSearchQuery = searchQuery;
    }

    public static class FailedFeedArticleLoadedEvent extends ErrorEvent {
        public FailedFeedArticleLoadedEvent() {
            super(-1);
        }
    }

}
