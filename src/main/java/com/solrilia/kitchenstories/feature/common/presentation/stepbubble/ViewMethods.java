/*
 * View contract for the step bubble: the autoplay video view calls, plus showing either a video or
 * an unavailable state.
 */
package com.solrilia.kitchenstories.feature.common.presentation.stepbubble;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayViewMethods;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

public interface ViewMethods extends VideoAutoPlayViewMethods, BaseViewMethods {
    /**
     * Called by StepBubblePresenter on resume when a video has been set.
     */
    void showVideo(Video video);

    /**
     * Shown on resume when no video was set.
     */
    void showVideoUnavailable();
}
