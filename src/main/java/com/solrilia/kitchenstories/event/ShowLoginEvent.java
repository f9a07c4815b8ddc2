package com.solrilia.kitchenstories.event;

/**
 * send an empty event to show the login screen
 */
public class ShowLoginEvent {
    /**
     * Has no fields; receivers react to the event's type alone.
     */
    public ShowLoginEvent() {
    }
}
