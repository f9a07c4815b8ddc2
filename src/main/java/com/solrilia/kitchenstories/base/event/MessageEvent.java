/*
 * Base event holding a message id. Subclasses here pass -1 or 0 when they have no message to give.
 */
package com.solrilia.kitchenstories.base.event;

public class MessageEvent {

    public final int msgId;

    public MessageEvent(final int msgId) {
        this.msgId = msgId;
    }
}
