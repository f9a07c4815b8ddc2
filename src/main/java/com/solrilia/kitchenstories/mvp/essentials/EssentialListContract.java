/*
 * Pairs the essentials list screen with its presenter: the presenter loads and holds the articles
 * and reports back through the view's methods.
 */
package com.solrilia.kitchenstories.mvp.essentials;

import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.model.ultron.article.Article;

import java.util.List;

public interface EssentialListContract {
    interface EssentialListView {
        void onItemsReceived();

        void hideEmptyViews();

        void showError(ErrorEvent errorEvent);

        void showDetails(int position, Article article);
    }

    interface EssentialListPresenter {
        void onPause();

        void onResume();

        void loadDataIfNeeded();

        void onEssentialsItemClicked(int position);

        /**
         * EssentialListPresenter returns null here until articles arrive, so callers test for
         * null.
         */
        List<Article> getItems();
    }
}
