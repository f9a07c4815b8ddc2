/*
 * Carries a Cast connection state as an int code, 1 for connect and 2 for disconnect. isConnected
 * is true only for 1, so any other constructor value reads as disconnected.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class CastConnectionChangedEvent {

    public final int mState;

    public CastConnectionChangedEvent(int state) {
        this.mState = state;
    }

    public static CastConnectionChangedEvent connect() {
        return new CastConnectionChangedEvent(1);
    }

    public static CastConnectionChangedEvent disconnect() {
        return new CastConnectionChangedEvent(2);
    }

    public boolean isConnected() {
        return mState == 1;
    }
}
