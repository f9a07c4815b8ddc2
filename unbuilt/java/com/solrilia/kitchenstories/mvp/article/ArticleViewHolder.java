/*
 * Holds one article tile in a feed list. It inflates the article item layout into the parent
 * without attaching it, then connects the tile layout inside the card to the presenter so tile
 * actions reach it.
 */
package com.solrilia.kitchenstories.mvp.article;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.mvp.feed.BaseFeedViewHolder;
import com.solrilia.kitchenstories.ui.widget.ArticleTileLayout;

public class ArticleViewHolder extends BaseFeedViewHolder<Article, ArticleTileContract.ArticleTilePresenter> {

    public ArticleViewHolder(ViewGroup parent, ArticleTileContract.ArticleTilePresenter presenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_feed_article, parent, false), presenter);
        // Assumes the inflated root is a CardView whose first child is the ArticleTileLayout;
        // mTileLayout is inherited from the base holder.
        mTileLayout = (ArticleTileLayout) ((CardView) itemView).getChildAt(0);
        mTileLayout.setPresenter(presenter);
    }
}
