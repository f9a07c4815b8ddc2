/*
 * Reports a cast connection change as a private state code: connect() stores 1, disconnect()
 * stores 2, and isConnected() is true only for 1.
 */
package com.solrilia.kitchenstories.event;

public class CastConnectionChangedEvent {

    private final int mState;

    /**
     * Private, so the state can only be 1 or 2.
     */
    private CastConnectionChangedEvent(int state) {
        mState = state;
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
