/*
 * Article tile presenter that opens an article's details, with a flag for whether a transition is
 * applied.
 */
package com.solrilia.kitchenstories.mvp.base;

import com.solrilia.kitchenstories.model.feed.article.Article;

public interface ArticleTilePresenter extends TilePresenter{
    void showDetails(Article article, boolean applyTransition);
}
