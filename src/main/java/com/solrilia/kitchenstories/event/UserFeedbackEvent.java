/*
 * Event carrying an int type; the field remains mutable after construction.
 */
package com.solrilia.kitchenstories.event;

public class UserFeedbackEvent {
    public int type;

    public UserFeedbackEvent(int type) {
        this.type = type;
    }

}
