/*
 * Profile picture change signal with message id 0. It and its failure variant both have protected
 * constructors, so only subclasses or code in the same package can create them.
 */
package com.solrilia.kitchenstories.base.event;

public class ProfilePictureChangedEvent extends MessageEvent {

    protected ProfilePictureChangedEvent() {
        super(0);
    }

    public static class FailedProfilePictureChangedEvent extends ErrorEvent {
        protected FailedProfilePictureChangedEvent() {
            super(0);
        }
    }
}
