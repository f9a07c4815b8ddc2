/*
 * Reports whether a comment report succeeded, with a message id; a nested error event carries only
 * a message id.
 */
package com.solrilia.kitchenstories.event;

public class CommentReportedEvent extends MessageEvent {

    public final boolean success;

    public CommentReportedEvent(int msgId, boolean success) {
        super(msgId);
        this.success = success;
    }

    public static class CommentReportedErrorEvent extends ErrorEvent {

        public CommentReportedErrorEvent(int msgId) {
            super(msgId);
        }
    }
}
