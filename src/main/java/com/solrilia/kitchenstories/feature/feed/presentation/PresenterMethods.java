/*
 * Declares the contract the feed screen calls into: lifecycle and paging calls, like-state and
 * position queries for feed items, and click, show and tracking events that carry module and item
 * positions. By extending four shared interfaces, any implementation must also provide base
 * presenter, video autoplay interaction, poll result and horizontal scroll container behaviour.
 * FeedPresenter_Factory wires such a presenter to repositories, a navigator and two tracking
 * helpers.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ToggleLikeResult;
import com.solrilia.kitchenstories.feature.common.presentation.horizontalscroll.HorizontalScrollContainerPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.feature.feed.presentation.poll.PollResultPresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleOutgoingLink;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModulePlayer;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleYoutubePlayer;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public interface PresenterMethods extends BasePresenterMethods, VideoAutoPlayPresenterInteractionMethods, PollResultPresenterMethods, HorizontalScrollContainerPresenterMethods {

    /**
     * Besides the module and its position, the caller passes the YouTubePlayerView that played and
     * whether it is now playing, so one method covers both play and pause reports.
     */
    void onYoutubeVideoPlayed(FeedModuleYoutubePlayer module, int modulePosition, YouTubePlayerView view, boolean isPlaying);

    int getItemPosition(FeedItem recipe);

    ToggleLikeResult toggleLike(FeedItem recipe);

    void onModuleShown(int modulePosition);

    UserInformationViewModel getUserInformation(FeedItem recipe);

    void onResume();

    void onContentItemClicked(FeedModuleContentItem article);

    void onVideoClicked(Video video);

    void onContentItemTracked(FeedModuleContentItem article, int modulePosition, int itemPosition);

    void onOutgoingLinkClicked(FeedModuleOutgoingLink outgoingLinkModule, int modulePositon);

    void onAuthorClicked(FeedModuleAuthorItem author, int modulePositon, int itemPosition);

    void onRefresh();

    boolean isItemLiked(FeedItem recipe);

    void onLoadMore();

    void onPlayerClicked(FeedModulePlayer module, int position);

}
