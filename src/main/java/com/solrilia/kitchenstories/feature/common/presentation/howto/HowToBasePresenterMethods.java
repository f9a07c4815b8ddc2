/*
 * Presenter contract shared by how-to screens for reacting to a tapped video.
 */
package com.solrilia.kitchenstories.feature.common.presentation.howto;

import com.solrilia.kitchenstories.repository.common.model.video.Video;

public interface HowToBasePresenterMethods {
    void onVideoClicked(Video video);
}
