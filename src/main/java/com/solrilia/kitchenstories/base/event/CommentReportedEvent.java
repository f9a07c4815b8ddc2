/*
 * Result of reporting a comment: a message id plus a success flag. The nested error event forwards
 * only a message id.
 */
package com.solrilia.kitchenstories.base.event;

public class CommentReportedEvent extends MessageEvent {
    public final boolean success;

    public CommentReportedEvent(int msgId, boolean success) {
        super(msgId);
        this.success = success;
    }

    public static class CommentReportedErrorEvent extends ErrorEvent {
        public CommentReportedErrorEvent(final int msgId) {
            super(msgId);
        }
    }
}
