/*
 * Carries a user feedback kind as a plain integer code that stays mutable after creation.
 */
package com.solrilia.kitchenstories.base.event;

public class UserFeedbackEvent {
    public int type;

    public UserFeedbackEvent(int type) {
        this.type = type ;
    }
}
