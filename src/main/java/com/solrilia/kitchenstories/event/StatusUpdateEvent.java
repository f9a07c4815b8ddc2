package com.solrilia.kitchenstories.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusUpdateEvent {
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateStatus {}

    /**
     * Both fields are public and mutable, so a poster fills them in after construction.
     */
    public int updateStatus;
    public int progress;

    public static StatusUpdateEvent progress(int progress) {
        StatusUpdateEvent event = new StatusUpdateEvent();
        event.progress = progress;
        return event;
    }

    @Override
    public String toString() {
        return "StatusUpdateEvent(status=" + updateStatus + ", progress=" + progress + ")";
    }

}
