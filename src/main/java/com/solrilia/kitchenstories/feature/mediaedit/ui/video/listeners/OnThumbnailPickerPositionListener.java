/*
 * Callback that receives the thumbnail picker's current position as a float.
 */
package com.solrilia.kitchenstories.feature.mediaedit.ui.video.listeners;

public interface OnThumbnailPickerPositionListener {

    void onPositionChanged(float currentPosition);
}
