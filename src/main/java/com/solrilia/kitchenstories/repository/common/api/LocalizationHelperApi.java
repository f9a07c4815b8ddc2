/*
 * Answers whether the language and the region are each supported.
 */
package com.solrilia.kitchenstories.repository.common.api;

public interface LocalizationHelperApi {
  boolean isLanguageSupported();

  boolean isRegionSupported();
}
