package com.solrilia.kitchenstories.repository.common.event;

/**
 * Message event, base class for events identified by an event type.
 */
public class MessageEvent {

  /**
   * Fixed at construction; subclasses pass it through super().
   */
  public final int eventType;

  public MessageEvent(int eventType) {
    this.eventType = eventType;
  }
}
