/*
 * Event carrying a loaded feed article plus the search query it was loaded for; the nested failure
 * event passes -1 to ErrorEvent as its only argument.
 */
package com.solrilia.kitchenstories.repository.common.event;

import com.solrilia.kitchenstories.ultron.model.article.Article;

public class FeedArticleLoadedEvent {

    public final Article mArticle;
    public final String mSearchQuery;

    public FeedArticleLoadedEvent(Article article, String searchQuery) {
        mArticle = article;
        mSearchQuery = searchQuery;
    }

    public static class FailedFeedArticleLoadedEvent extends ErrorEvent {
        public FailedFeedArticleLoadedEvent() {
            super(-1);
        }
    }

}
