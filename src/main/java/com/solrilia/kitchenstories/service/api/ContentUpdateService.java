/*
 * Contract for starting a content refresh, optionally delayed, and for switching the content
 * language.
 */
package com.solrilia.kitchenstories.service.api;

import com.solrilia.kitchenstories.model.Locale;
import com.solrilia.kitchenstories.service.base.CustomService;

public interface ContentUpdateService extends CustomService {

    void startUpdate(boolean withDelay);

    void updateLanguage(Locale newLocale);
}
