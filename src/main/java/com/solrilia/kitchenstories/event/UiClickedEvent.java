/*
 * Immutable event carrying a single int id set at construction.
 */
package com.solrilia.kitchenstories.event;

public class UiClickedEvent {

    public final int mId;

    public UiClickedEvent(int id) {
        mId = id;
    }
}
