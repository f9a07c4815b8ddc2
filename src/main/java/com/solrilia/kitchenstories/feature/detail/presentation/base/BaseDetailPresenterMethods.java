/*
 * Contract for detail presenters, joining save, comment, tag, recommendation and comments-preview
 * interactions with content loading, sharing, tracking and video start.
 */
package com.solrilia.kitchenstories.feature.detail.presentation.base;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

public interface BaseDetailPresenterMethods extends BasePresenterMethods, BaseSaveableDetailPresenter, BaseCommentableDetailPresenter, BaseTaggedDetailPresenter, ArticleRecommendationPresenterInteractionMethods, CommentsPreviewPresenterInteractionMethods {

    boolean isVideoAvailable();

    void refreshContent();

    boolean isPendingRefresh();

    void onShareClicked();

    void onDetailLoaded();

    void trackPageView();

    void startVideo(Video video, TrackPropertyValue openFrom, boolean autoPlay);

    void loadContent();

    void onResume();

    public static final class DefaultImpls {
        /**
         * Fills in an omitted autoPlay argument: when bit 4 of mask is set, autoPlay becomes
         * false, so mask 4 calls startVideo(video, from, false). A non-null marker throws, so only
         * calls without a super target are served.
         */
        public static void startVideo(BaseDetailPresenterMethods baseDetailPresenterMethods, Video video, TrackPropertyValue trackPropertyValue, boolean autoPlay, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startVideo");
            }
            if ((mask & 4) != 0) {
                autoPlay = false;
            }
            baseDetailPresenterMethods.startVideo(video, trackPropertyValue, autoPlay);
        }
    }
}
