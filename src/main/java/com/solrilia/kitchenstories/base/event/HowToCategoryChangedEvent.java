/*
 * Carries the VideoPage for a changed how-to category. The failure event forwards -1 and a message
 * id to ErrorEvent.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.video.VideoPage;

public class HowToCategoryChangedEvent {

    public final VideoPage mPage;

    public HowToCategoryChangedEvent(final VideoPage feedPage) {
        mPage = feedPage;
    }

    public static class HowToCategoryChangedFailedEvent extends ErrorEvent {

        public HowToCategoryChangedFailedEvent(final int msgId) {
            super(-1, msgId);
        }

    }

}
