/*
 * Pairs the presenter that a feed tile calls for video playback, likes and details with the view
 * that presenter drives to open YouTube, a video player, login or a detail screen.
 */
package com.solrilia.kitchenstories.mvp.base.feeditem;

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.video.Video;

public interface FeedItemTileContract {
    interface FeedItemTilePresenter {
        void startVideo(BaseFeedItem item);

        /**
         * FeedItemTileLayout checks this return value and treats 10 as a like that was not
         * applied.
         */
        int toggleLike(BaseFeedItem item);

        int getLikeCount(BaseFeedItem item);

        boolean isLiked(BaseFeedItem item);

        void showDetails(BaseFeedItem item);
    }

    interface FeedItemTileView {
        void startYouTube(String videoId);

        void startVideo(Video video);

        void startLogin(int loginMode, int signUpCase);

        void showDetails(BaseFeedItem item);
    }
}
