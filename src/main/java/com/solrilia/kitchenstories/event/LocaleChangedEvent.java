/*
 * Carries the app's own model Locale, not java.util.Locale.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.model.Locale;

public class LocaleChangedEvent {

  public final Locale locale;

  public LocaleChangedEvent(Locale locale) {
    this.locale = locale;
  }

}
