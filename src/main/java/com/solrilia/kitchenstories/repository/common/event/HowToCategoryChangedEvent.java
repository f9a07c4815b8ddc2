/*
 * Event carrying the VideoPage of a how-to category after a change; its failure event passes -1
 * and a caller-chosen string resource to ErrorEvent.
 */
package com.solrilia.kitchenstories.repository.common.event;

import android.support.annotation.StringRes;

import com.solrilia.kitchenstories.ultron.model.video.VideoPage;

public class HowToCategoryChangedEvent {

    public final VideoPage mPage;

    public HowToCategoryChangedEvent(VideoPage page) {
        mPage = page;
    }

    public static class HowToCategoryChangedFailedEvent extends ErrorEvent {
        public HowToCategoryChangedFailedEvent(@StringRes int dynamicErrorMessage) {
            super(-1, dynamicErrorMessage);
        }
    }
}
