/*
 * Declares the view calls for video editing: showing and hiding loading, rendering a trim or
 * thumbnail view model, moving the trim thumbs and showing a playback position.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.video;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void hideLoading();

    void showLoading();

    void showViewModel(VideoEditViewModel viewModel);

    void updateTrimThumbs(float currentLeftThumbPosition, float currentRightThumbPosition);

    void showPlaybackPosition(long position);
}
