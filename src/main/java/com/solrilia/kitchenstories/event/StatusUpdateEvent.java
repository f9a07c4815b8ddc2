/*
 * Carries one content-update status code and a progress value, both mutable public ints. Every
 * public factory goes through status(), which creates the event and sets both fields. The two
 * error states set progress to 0, and both done states set it to 100. Only progress() passes its
 * caller's value through unchanged, so progress(42) yields "StatusUpdateEvent(status=3,
 * progress=42)" from toString.
 */
package com.solrilia.kitchenstories.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusUpdateEvent {
    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateStatus {}

    public int updateStatus;
    public int progress;

    /** The content update's states as its subscribers read them: 1 offline without content, 2 fetch failed, 3 progress, 4 done without new data, 5 done. */
    public static StatusUpdateEvent networkError() {
        return status(1, 0);
    }

    public static StatusUpdateEvent fetchError() {
        return status(2, 0);
    }

    public static StatusUpdateEvent progress(int progress) {
        return status(3, progress);
    }

    public static StatusUpdateEvent finishedNoNewData() {
        return status(4, 100);
    }

    public static StatusUpdateEvent finished() {
        return status(5, 100);
    }

    private static StatusUpdateEvent status(int updateStatus, int progress) {
        StatusUpdateEvent event = new StatusUpdateEvent();
        event.updateStatus = updateStatus;
        event.progress = progress;
        return event;
    }

    @Override
    public String toString() {
        return "StatusUpdateEvent(status=" + updateStatus + ", progress=" + progress + ")";
    }

}
