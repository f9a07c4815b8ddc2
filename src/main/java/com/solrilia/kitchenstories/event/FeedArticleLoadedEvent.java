/*
 * Carries a loaded article together with the search query it belongs to. Its failure event uses
 * technical_not_set and has no error code or query.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.Article;

public class FeedArticleLoadedEvent {

    public final Article mArticle;
    public final String mSearchQuery;

    public FeedArticleLoadedEvent(Article article, String searchQuery) {
        mArticle = article;
        mSearchQuery = searchQuery;
    }

    public static class FailedFeedArticleLoadedEvent extends ErrorEvent {

        public FailedFeedArticleLoadedEvent() {
            super(R.string.technical_not_set);
        }
    }
}
