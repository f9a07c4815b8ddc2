/*
 * Carries the app's own Locale model type, not java.util.Locale.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.common.model.Locale;

public class LocaleChangedEvent {

    public final Locale locale;

    public LocaleChangedEvent(final Locale locale) {
        this.locale = locale;
    }

}
