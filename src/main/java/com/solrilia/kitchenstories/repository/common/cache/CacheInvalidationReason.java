/*
 * Each value is emitted by CacheInvalidationDispatcher, for a locale, measure-unit, login or
 * logout change.
 */
package com.solrilia.kitchenstories.repository.common.cache;

public enum CacheInvalidationReason {
  LOCALE_CHANGED,
  METRICS_CHANGED,
  USER_LOGIN,
  USER_LOGOUT
}
