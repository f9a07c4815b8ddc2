package com.solrilia.kitchenstories.base.event;

/**
 * Carries no fields; receiving the event type is the whole signal.
 */
public class DrawerEvent {

    public DrawerEvent() {
    }

}
