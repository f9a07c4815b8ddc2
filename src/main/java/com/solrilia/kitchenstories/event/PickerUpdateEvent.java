/*
 * Immutable message pairing a picked value with the id of the caller it belongs to.
 */
package com.solrilia.kitchenstories.event;

public class PickerUpdateEvent {
    public final int mCallerId;
    public final int mValue;

    public PickerUpdateEvent(int callerId, int value) {
        mCallerId = callerId;
        mValue = value;
    }
}
