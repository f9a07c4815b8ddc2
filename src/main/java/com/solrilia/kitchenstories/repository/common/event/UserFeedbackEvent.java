/*
 * Event holding an int type; the field is not final, so code holding the event can change it.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class UserFeedbackEvent {

    public int type;

    public UserFeedbackEvent(int type) {
        this.type = type;
    }
}
