/*
 * Handles the actions a feed tile offers: liking, saving to a collection and playing a video.
 * Likes and collection saves need a logged-in user; otherwise the view is asked to start login.
 * Likes and video starts post TrackEvent events. Vimeo and cn videos go to the view's own player,
 * and YouTube videos go to the view by remote_id. startYouTubeIntent opens the YouTube standalone
 * player when an activity can handle its intent.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ErrorEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;
import com.solrilia.kitchenstories.model.ultron.base.MiniRecipe;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.base.VideoService;
import com.solrilia.kitchenstories.mvp.base.feeditem.FeedItemTileContract;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FeedItemTileHelper {

    /**
     * Returns false for a null item or service instead of performing a lookup.
     */
    public static boolean isLiked(BaseFeedItem feedItem, UserContentService userContentService) {
        return ((feedItem != null) && (userContentService != null) && userContentService.isLikedItem(feedItem.id));
    }

    /**
     * Returns 1 when a like was added, 0 when one was removed, and 10 when nothing changed. The 10
     * case covers a null item or view and a user who was sent to login.
     */
    public static int toggleLike(BaseFeedItem feedItem, FeedItemTileContract.FeedItemTileView view, UserContentService userContentService, boolean userIsLoggedIn, String trackingFrom) {
        int likeStatus = 10;
        if ((feedItem != null) && (view != null)) {
            if (userIsLoggedIn) {
                if (userContentService.isLikedItem(feedItem.id)) {
                    likeStatus = 0;
                    userContentService.deleteLike(feedItem);
                } else {
                    likeStatus = 1;
                    userContentService.saveLike(feedItem);
                }
                // Tracking runs only for logged-in toggles and records the direction taken from
                // likeStatus.
                TrackEvent.event("LIKE_RECIPE_BUTTON")
                        .add("OPEN_FROM", trackingFrom)
                        .addFeedItem(feedItem)
                        .add("ACTION", ((likeStatus == 1) ? "ADD_FAVORITE" : "REMOVE_FAVORITE"))
                        .post();
            } else {
                view.startLogin(1, R.string.sign_in_message_like_recipe);
            }
        } else
            Timber.w("feedItem or view is null for togglingFavoriteStatus");
        return likeStatus;
    }

    /**
     * Only a missing item reports an error to the user, through an ErrorEvent on the default
     * EventBus; a missing view is only logged.
     */
    public static void addFeedItemToCollection(BaseFeedItem feedItem, BaseDetailContract.BaseDetailViewMethods view, boolean userIsLoggedIn) {
        if (view == null) {
            Timber.w("view is null in addFeedItemToCollection");
        } else if (feedItem == null) {
            EventBus.getDefault().post(new ErrorEvent(R.string.error_message_save_to_cookbook));
            Timber.w("feed item is null for adding to collection");
        } else if (userIsLoggedIn) {
            view.addToCollection(feedItem);
        } else {
            view.startLogin(1, R.string.sign_in_message_add_to_collection);
        }
    }

    public static void startVideo(BaseFeedItem feedItem, FeedItemTileContract.FeedItemTileView view, String trackingFrom) {
        if ((feedItem == null) || (view == null)) {
            Timber.w("no video was available or view is null");
        } else {
            Video video = null;
            // Only MiniRecipe and Article items carry a video. Any other item type leaves video
            // null and is logged as invalid.
            if (feedItem instanceof MiniRecipe)
                video = ((MiniRecipe) feedItem).video;
            else if (feedItem instanceof Article)
                video = ((Article) feedItem).getVideo();
            if ((video != null) && !FieldHelper.isEmpty(video.video_url)) {
                // The boolean result is dropped, so a service other than vimeo, cn or youtube does
                // nothing here.
                startVideo(video, view, trackingFrom);
            } else {
                Timber.w("invalid video");
            }
        }
    }

    /**
     * Returns true only when the video went to the view under one of the three known services.
     * Unknown services and null arguments return false and post no tracking.
     */
    public static boolean startVideo(Video video, FeedItemTileContract.FeedItemTileView view, String trackingFrom) {
        boolean hasVideo = false;
        if ((video == null) || (view == null)) {
            Timber.w("no video was available or view is null");
        } else {
            if ((video.service == VideoService.vimeo) || // allways native play if we have vimeo videos
                    (video.service == VideoService.cn)) {
                view.startVideo(video);
                hasVideo = true;
            } else if (video.service == VideoService.youtube) {
                view.startYouTube(video.remote_id);
                hasVideo = true;
            }
        }

        // When hasVideo is true, video is non-null, so the tracking below can read it.
        if (hasVideo) {
            TrackEvent.event("BUTTON_VIDEO_PLAY")
                    .addVideo(video)
                    .add("OPEN_FROM", trackingFrom)
                    .post();

            if (video.service == VideoService.youtube) {
                TrackEvent.postPage(TrackEvent.pageEvent("PAGE_VIDEO_PLAYER")
                        .addVideo(video));
            }
        }

        return hasVideo;
    }

    /**
     * queryIntentActivities with MATCH_DEFAULT_ONLY lists the activities able to take the intent.
     * Starting an intent no activity can handle throws ActivityNotFoundException, so an empty
     * result shows a snackbar instead.
     */
    public static void startYouTubeIntent(String video_id, Activity context, View presentingView) {
        Intent intent = YouTubeStandalonePlayer.createVideoIntent(context, "YOUR_YOUTUBE_API_KEY", video_id);
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        if (FieldHelper.isNotEmpty(list)) {
            context.startActivity(intent);
        } else {
            SnackbarHelper.show(presentingView, R.string.error_message_no_youtube_player);
        }
    }
}
