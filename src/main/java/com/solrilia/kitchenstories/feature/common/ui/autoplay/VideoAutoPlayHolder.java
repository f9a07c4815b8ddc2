/*
 * Exposes an item's on-screen view together with the video it displays.
 */
package com.solrilia.kitchenstories.feature.common.ui.autoplay;

import android.view.View;

import com.solrilia.kitchenstories.repository.common.model.video.Video;

public interface VideoAutoPlayHolder {

    View getView();

    Video getVideo();

}
