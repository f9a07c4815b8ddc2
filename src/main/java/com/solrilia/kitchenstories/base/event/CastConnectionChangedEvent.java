/*
 * Cast connection state event. It can only be built through connect() or disconnect(), and its
 * private state is read through isConnected().
 */
package com.solrilia.kitchenstories.base.event;

public class CastConnectionChangedEvent {

    public static final int CONNECTED = 1;
    public static final int DISCONNECTED = 2;

    private final int mState;

    public static CastConnectionChangedEvent connect() {
        return new CastConnectionChangedEvent(CONNECTED);
    }

    public static CastConnectionChangedEvent disconnect() {
        return new CastConnectionChangedEvent(DISCONNECTED);
    }

    private CastConnectionChangedEvent(final int state) {
        mState = state;
    }

    /**
     * True for CONNECTED; an event from disconnect() holds DISCONNECTED and gives false.
     */
    public boolean isConnected() {
        return mState == CONNECTED;
    }
}
