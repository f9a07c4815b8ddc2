package com.solrilia.kitchenstories.di;

import org.greenrobot.eventbus.EventBus;

public final class EventBusModule {
  /**
   * Declares no fields; all state lives in the default instance installed below.
   */
  public EventBusModule() {
    // Configures the default instance before it is first requested
    EventBus.builder()
        .addIndex(new com.solrilia.kitchenstories.modules.KSEventBusIndex()) // the older generation's subscribers
        .logNoSubscriberMessages(false)
        .sendNoSubscriberEvent(false)
        .installDefaultEventBus();
  }

  /**
   * Relies on the constructor having installed the default before this is called.
   */
  public EventBus getEventBus() {
    return EventBus.getDefault();
  }
}
