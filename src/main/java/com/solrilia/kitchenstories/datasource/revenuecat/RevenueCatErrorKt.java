/*
 * Converts a RevenueCat SDK PurchasesError into the app's smaller RevenueCatErrorType. It does
 * this by its error code, keeping just three distinct kinds.
 */
package com.solrilia.kitchenstories.datasource.revenuecat;

import com.revenuecat.purchases.PurchasesErrorCode;
import kotlin.jvm.internal.Intrinsics;
import com.revenuecat.purchases.PurchasesError;

public final class RevenueCatErrorKt {
   public static final RevenueCatErrorType toRevenueCatErrorType(PurchasesError error) {
      Intrinsics.checkNotNullParameter(error, "<this>");
      PurchasesErrorCode code = error.getCode();
      RevenueCatErrorType type;
      switch (code) {
         case ProductAlreadyPurchasedError:
            type = RevenueCatErrorType.PRODUCT_ALREADY_PURCHASED;
            break;
         case PurchaseCancelledError:
            type = RevenueCatErrorType.PURCHASE_CANCELLED;
            break;
         case NetworkError:
            type = RevenueCatErrorType.NETWORK_ERROR;
            break;
         // Every code not matched above becomes OTHER, so any error code maps to some type.
         default:
            type = RevenueCatErrorType.OTHER;
      }

      return type;
   }
}
