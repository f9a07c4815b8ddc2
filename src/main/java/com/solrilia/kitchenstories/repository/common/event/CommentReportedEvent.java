/*
 * Event types for the outcome of reporting a comment: a message event that also carries a success
 * flag, and a nested error event that holds only a message resource.
 */
package com.solrilia.kitchenstories.repository.common.event;

public class CommentReportedEvent extends MessageEvent {

    public final boolean success;

    public CommentReportedEvent(int messageResource, boolean success) {
        super(messageResource);
        this.success = success;
    }

    public static class CommentReportedErrorEvent extends ErrorEvent {

        public CommentReportedErrorEvent(int messageResource) {
            super(messageResource);
        }
    }
}
