/*
 * Registers a callback that receives the reason whenever caches must be invalidated.
 */
package com.solrilia.kitchenstories.repository.common.cache;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface CacheInvalidationDispatcherApi {
  void addListener(Function1<? super CacheInvalidationReason, Unit> invalidationCall);
}
