package com.solrilia.kitchenstories.di;

import unnamed.ScreenStateHolder;

public final class EventBusModule {
  /**
   * Declares no fields; all state lives in the default instance installed below.
   */
  public EventBusModule() {
    // Configures the default instance before it is first requested
    ScreenStateHolder.builder()
        .logNoSubscriberMessages(false)
        .sendNoSubscriberEvent(false)
        .installDefault();
  }

  /**
   * Relies on the constructor having installed the default before this is called.
   */
  public ScreenStateHolder getEventBus() {
    return ScreenStateHolder.getDefault();
  }
}
