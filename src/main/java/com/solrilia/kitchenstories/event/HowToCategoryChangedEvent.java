/*
 * Carries the video page of a changed how-to category. Its failure event keeps only an error code
 * with the technical_not_set message.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.videos.VideoPage;

public class HowToCategoryChangedEvent {

    public final VideoPage mPage;

    public HowToCategoryChangedEvent( final VideoPage page){
        this.mPage = page;
    }

    public static class HowToCategoryChangedFailedEvent extends ErrorEvent{

        public HowToCategoryChangedFailedEvent(final int errorCode){
            super(R.string.technical_not_set, errorCode);
        }}
}
