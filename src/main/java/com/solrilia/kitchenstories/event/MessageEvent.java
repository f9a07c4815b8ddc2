/*
 * Base for events that carry a string resource id, as AuthEvent, CommentReportedEvent and
 * RatingUploadedEvent pass in.
 */
package com.solrilia.kitchenstories.event;

public class MessageEvent {

    public final int msgId;

    public MessageEvent(int msgId) {
        this.msgId = msgId;
    }
}
