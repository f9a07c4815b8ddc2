package com.solrilia.kitchenstories.event;

/**
 * Event to notify the System Locale has changed
 */
public class SystemLocaleChangedEvent {
    /**
     * Has no data; the event type itself is the signal.
     */
    public SystemLocaleChangedEvent() {
        // intentionally empty
    }

}
