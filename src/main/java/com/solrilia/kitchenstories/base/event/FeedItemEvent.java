package com.solrilia.kitchenstories.base.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The feed item list events' common names: FeedItemType marks the int that says which list an event
 * is about (1: the user's likes).
 */
public class FeedItemEvent {

    @Retention(RetentionPolicy.SOURCE)
    public @interface FeedItemType {
    }
}
