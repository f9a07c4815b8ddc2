package com.solrilia.kitchenstories.repository.common.cache;

import unnamed.Action1;
import unnamed.Unit;

public interface CacheInvalidationDispatcherApi {
  /**
   * Listeners cannot be removed; once added, they receive every later reason.
   */
  void addListener(Action1<? super CacheInvalidationReason, Unit> invalidationCall);
}
