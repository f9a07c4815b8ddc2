/*
 * Pairs a tile presenter, which handles video and detail taps on an article tile, with a tile view
 * that plays video in-app or by YouTube id.
 */
package com.solrilia.kitchenstories.mvp.article;

import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.base.Video;

public interface ArticleTileContract {

    interface ArticleTilePresenter {
        void startVideo(Article article);

        void showDetails(Article article);
    }

    interface ArticleTileView {
        void startVideo(Video video, String parallax, String imagePair);

        void startYouTube(String id);
    }

}
