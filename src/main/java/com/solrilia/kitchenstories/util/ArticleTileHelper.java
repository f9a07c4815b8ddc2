/*
 * Starts video playback for an article tile by trying the video attached directly to the article
 * first, then each video-type content block in list order, and stopping at the first one that
 * starts. The public method only chooses candidates. A private helper picks the player from the
 * video's service and posts tracking events for each attempt.
 */
package com.solrilia.kitchenstories.util;

import com.solrilia.kitchenstories.common.util.FieldHelper;

import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.ultron.article.Article;
import com.solrilia.kitchenstories.model.ultron.article.Content;
import com.solrilia.kitchenstories.model.ultron.article.ContentType;
import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.model.ultron.base.VideoService;
import com.solrilia.kitchenstories.mvp.article.ArticleTileContract;

import java.util.List;

import timber.log.Timber;

public class ArticleTileHelper {
    public static void startVideo(Article article, final ArticleTileContract.ArticleTileView articleTileView) {
        if (article == null || articleTileView == null) {
            Timber.w("article or feed view is null");
            return;
        }

        // The article-level video wins; if it is missing or its service is not recognised, the
        // content blocks are searched instead.
        if (article.videoFromAlgolia != null) {
            //if there is a video returned in the algolia JSON, we need to try opening it first
            if (startVideoInternal(article.videoFromAlgolia, articleTileView, article.id)) {
                return;
            }
        }

        if (!FieldHelper.isEmpty(article.content)) {
            final List<Content> contents = article.content;
            for (Content content : contents) {
                if (content.type == ContentType.video && content.video != null) {
                    // A block whose video fails to start returns false here, so the loop moves on
                    // to the next video block rather than giving up.
                    if (startVideoInternal(content.video.video, articleTileView, article.id)) {
                        return;
                    }
                }
            }
        }
    }

    private static boolean startVideoInternal(Video video, ArticleTileContract.ArticleTileView articleTileView, String id) {
        boolean startedVideo = false;
        if (video == null || articleTileView == null) {
            Timber.w("no video was available or view is null");
            return false;
        }

        // Vimeo and cn videos go to the in-app player with the article id; YouTube is opened by
        // its remote id. Any other service starts nothing and leaves the result false.
        if (video.service == VideoService.vimeo || video.service == VideoService.cn) {
            articleTileView.startVideo(video, id, null);
            startedVideo = true;
        } else if (video.service == VideoService.youtube) {
            articleTileView.startYouTube(video.remote_id);
            startedVideo = true;
        }

        // The play event is posted for every non-null video, even when no player was started, so
        // only the return value tells whether playback began.
        TrackEvent.event("BUTTON_VIDEO_PLAY")
                .addVideo(video)
                .add("OPEN_FROM", "ARTICLE_DETAIL")
                .post();

        // Only YouTube adds a player page view, since it has no in-app player screen here to
        // record one.
        if (video.service == VideoService.youtube) {
            TrackEvent.pageviewPost(TrackEvent.pageEvent("PAGE_VIDEO_PLAYER")
                    .addVideo(video));
        }

        return startedVideo;
    }
}
