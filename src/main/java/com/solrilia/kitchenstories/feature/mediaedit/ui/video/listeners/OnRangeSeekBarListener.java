package com.solrilia.kitchenstories.feature.mediaedit.ui.video.listeners;

import com.solrilia.kitchenstories.feature.mediaedit.model.ThumbType;

/**
 * Listener that is called when the range seek bar thumbs are moved.
 */
public interface OnRangeSeekBarListener {

    /**
     * Fired once when a thumb is touched; onThumbReleased ends the same gesture.
     */
    void onThumbPressed(ThumbType whichThumb, float currentPercent);

    void onThumbReleased(ThumbType whichThumb, float currentPercent);

    /**
     * maxRange is a boxed Float, so implementations must accept null as well as a value.
     */
    void onThumbRangeChanged(ThumbType whichThumb, float currentPercent, Float maxRange);
}
