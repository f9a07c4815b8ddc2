/*
 * Event carrying one final int id for a UI click.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class UiClickedEvent {

    public final int mId;

    public UiClickedEvent(int id) {
        mId = id;
    }
}
