/*
 * Presenter contract for the step bubble, combining video autoplay control with the base presenter
 * calls.
 */
package com.solrilia.kitchenstories.feature.common.presentation.stepbubble;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterInteractionMethods;

public interface PresenterMethods extends VideoAutoPlayPresenterInteractionMethods, BasePresenterMethods {
    /**
     * StepBubblePresenter navigates to the video given to setup here and does nothing when none
     * was set.
     */
    void openVideo();
}
