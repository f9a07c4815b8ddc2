/*
 * Static helpers that tile and detail views call to toggle likes, save feed items to a collection
 * and start video playback. Each helper checks for null input first, and signed-out users are sent
 * to the login screen through the view. Like toggling reads and writes the like state through
 * UserContentService, then posts a tracking event for the change. Video start goes from a feed
 * item to its Video, then by service to either the view's own player or YouTube, with tracking
 * only when a player was started. startYouTubeIntent then launches the standalone YouTube player.
 */
package com.solrilia.kitchenstories.base.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ErrorEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.mvp.base.feeditem.FeedItemTileContract;
import com.solrilia.kitchenstories.mvp.feeddetail.base.BaseDetailContract;
import com.solrilia.kitchenstories.service.api.UserContentService;
import com.solrilia.kitchenstories.ui.signup.LoginActivity;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ultron.model.article.Article;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;
import com.solrilia.kitchenstories.ultron.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.video.VideoService;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FeedItemTileHelper {

  /**
   * False whenever the item or the service is null, so callers may pass either without checking
   * first.
   */
  public static boolean isLiked(BaseFeedItem feedItem, UserContentService userContentService) {
    return feedItem != null && userContentService != null && userContentService.isLikedItem(feedItem.getId());
  }

  // returns 1 when liked, 0 when unliked and 10 when nothing was toggled
  public static int toggleLike(BaseFeedItem feedItem, FeedItemTileContract.FeedItemTileView view, UserContentService userContentService, boolean isSignedIn,
      String actionTitle) {
    // Starts at 10 so both no-toggle paths, the null guard and the signed-out login redirect,
    // return it unchanged.
    int action = 10;
    if (feedItem != null && view != null) {
      if (isSignedIn) {
        // userContentService is dereferenced only on this signed-in path, so it must be non-null
        // here. The current like state picks the direction: a liked item is deleted and 0 is
        // returned, an unliked one is saved and 1 is returned.
        if (userContentService.isLikedItem(feedItem.getId())) {
          userContentService.deleteLike(feedItem);
          action = 0;
        } else {
          userContentService.saveLike(feedItem);
          action = 1;
        }

        // Posted only after a real toggle, so action is 0 or 1 here and ACTION is ADD_FAVORITE for
        // a new like, REMOVE_FAVORITE otherwise.
        TrackEvent.event("LIKE_RECIPE_BUTTON").add("OPEN_FROM", actionTitle)
            .addFeedItem(feedItem)
            .add("ACTION",
                action == 1 ? "ADD_FAVORITE" : "REMOVE_FAVORITE")
            .post();
      } else {
        view.startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_LIKE);
      }
    } else {
      Timber.w("feedItem or view is null for togglingFavoriteStatus");
    }
    return action;
  }

  public static void addFeedItemToCollection(BaseFeedItem feedItem, BaseDetailContract.BaseDetailViewMethods view, boolean isSignedIn) {
    // Checks run in this order: a null view only logs, even when the item is null too, while a
    // null item with a live view posts an ErrorEvent so the user sees a save error.
    if (view == null) {
      Timber.w("view is null in addFeedItemToCollection");
    } else if (feedItem == null) {
      EventBus.getDefault().post(new ErrorEvent(R.string.error_message_save_to_cookbook));
      Timber.w("feed item is null for adding to collection");
    } else if (isSignedIn) {
      view.addToCollection(feedItem);
    } else {
      view.startLogin(LoginActivity.LOGIN_MODE, LoginActivity.SIGN_UP_CASE_SAVE_TO_COOKBOOK);
    }
  }

  public static void startVideo(BaseFeedItem feedItem, FeedItemTileContract.FeedItemTileView view, String openFrom) {
    Video video = null;
    if (feedItem != null && view != null) {
      // Only recipes and articles carry a video; any other feed item type leaves video null and
      // ends in the invalid-video log.
      if (feedItem instanceof BaseRecipe) {
        video = ((BaseRecipe) feedItem).getVideo();
      } else if (feedItem instanceof Article) {
        video = ((Article) feedItem).getVideo();
      }
      // The Video overload does not look at the URL, so this emptiness check applies only to calls
      // that start from a feed item; the overload's boolean result is not used here.
      if (video != null && !FieldHelper.isEmpty(video.getVideoUrl())) {
        startVideo(video, view, openFrom);
      } else {
        Timber.w("invalid video");
      }
    } else {
      Timber.w("no video was available or view is null");
    }
  }

  public static boolean startVideo(Video video, FeedItemTileContract.FeedItemTileView view, String openFrom) {
    boolean hasVideo = false;
    if (video != null && view != null) {
      // Vimeo and cn videos play in the view's own player, YouTube ones are handed over by remote
      // id; any other service leaves hasVideo false, so nothing starts and no tracking is posted.
      if (video.getService() == VideoService.vimeo || video.getService() == VideoService.cn) {
        hasVideo = true;
        view.startVideo(video);
      } else if (video.getService() == VideoService.youtube) {
        hasVideo = true;
        view.startYouTube(video.getRemoteId());
      }
      if (hasVideo) {
        TrackEvent.event("BUTTON_VIDEO_PLAY").addVideo(video).add("OPEN_FROM", openFrom).post();
        // YouTube playback additionally posts a page event for the video player page.
        if (video.getService() == VideoService.youtube) {
          TrackEvent.postPage(TrackEvent.pageEvent("PAGE_VIDEO_PLAYER").addVideo(video));
        }
      }
    } else {
      Timber.w("no video was available or view is null");
    }
    return hasVideo;
  }

  public static void startYouTubeIntent(String youtubeId, Activity context, View snackBarContainer) {
    Intent intent = YouTubeStandalonePlayer.createVideoIntent(context, "YOUR_YOUTUBE_API_KEY", youtubeId);
    PackageManager packageManager = context.getPackageManager();
    // MATCH_DEFAULT_ONLY keeps only activities able to take this implicit intent; with none,
    // startActivity would throw ActivityNotFoundException, so a snackbar is shown instead.
    List<ResolveInfo> videoIntents = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    if (FieldHelper.isNotEmpty(videoIntents)) {
      context.startActivity(intent);
    } else {
      SnackbarHelper.show(snackBarContainer, R.string.error_message_no_youtube_player);
    }
  }
}
