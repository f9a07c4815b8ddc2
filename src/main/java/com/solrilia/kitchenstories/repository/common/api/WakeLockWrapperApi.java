/*
 * Acquires and releases a wake lock, either plainly or tied to a target object.
 */
package com.solrilia.kitchenstories.repository.common.api;

public interface WakeLockWrapperApi {
  void acquire();

  void acquireFor(Object target);

  void release();

  void releaseFor(Object target);
}
