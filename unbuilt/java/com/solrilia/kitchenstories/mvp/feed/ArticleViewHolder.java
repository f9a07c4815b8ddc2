/*
 * Feed row for an article. It inflates the article card, wires the card's tile layout to the
 * presenter once, and on each bind runs the base holder's bind before the tile's own.
 */
package com.solrilia.kitchenstories.mvp.feed;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.feed.article.Article;
import com.solrilia.kitchenstories.mvp.base.ArticleTilePresenter;
import com.solrilia.kitchenstories.ui.widget.ArticleTileLayout;

class ArticleViewHolder extends BaseFeedViewHolder<Article, ArticleTilePresenter> {

    private final ArticleTileLayout mArticleTileLayout;

    public ArticleViewHolder(ViewGroup parent, ArticleTilePresenter feedMvpPresenter) {
        super((LayoutInflater.from(parent.getContext())).inflate(R.layout.list_item_feed_article, parent, false), feedMvpPresenter);
        // The inflated root must be a CardView whose first child is an ArticleTileLayout;
        // otherwise these casts throw.
        mArticleTileLayout = (ArticleTileLayout) ((CardView) itemView).getChildAt(0);
        mArticleTileLayout.setPresenter(feedMvpPresenter);
    }

    @Override
    public void bind(Article item, int position) {
        super.bind(item, position);
        mArticleTileLayout.bind(item, position);
    }
}
