/*
 * Carries a non-null RevenueCatErrorType as a throwable. Because it extends Error, a catch of
 * Exception does not catch it.
 */
package com.solrilia.kitchenstories.datasource.revenuecat;

import kotlin.jvm.internal.Intrinsics;

public final class RevenueCatError extends Error {
   private final RevenueCatErrorType type;

   public RevenueCatError(RevenueCatErrorType type) {
      super();
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
   }

   public final RevenueCatErrorType getType() {
      return this.type;
   }
}
