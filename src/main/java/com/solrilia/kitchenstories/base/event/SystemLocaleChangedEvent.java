/*
 * Signal with no fields that the system locale changed, unlike LocaleChangedEvent, which carries a
 * Locale.
 */
package com.solrilia.kitchenstories.base.event;

public class SystemLocaleChangedEvent {
    public SystemLocaleChangedEvent() {}
}
