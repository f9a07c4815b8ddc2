/*
 * Carries the response id of a try-again click in a mutable field.
 */
package com.solrilia.kitchenstories.event;

public class TryAgainClickEvent {

    public int mResponseId;

    public TryAgainClickEvent(int responseId) {
        mResponseId = responseId;
    }

}
