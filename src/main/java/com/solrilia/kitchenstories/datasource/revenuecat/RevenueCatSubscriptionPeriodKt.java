/*
 * Converts a RevenueCat SDK PackageType into the app's RevenueCatSubscriptionPeriod. Six package
 * types map one-to-one by length, and three more map to ANNUAL, so a lifetime or custom package
 * reaches callers as an annual one.
 */
package com.solrilia.kitchenstories.datasource.revenuecat;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import com.revenuecat.purchases.PackageType;

public final class RevenueCatSubscriptionPeriodKt {
   public static final RevenueCatSubscriptionPeriod toRevenueCatSubscriptionPeriod(PackageType periodType) {
      // A null argument fails here, before the switch could throw on it.
      Intrinsics.checkNotNullParameter(periodType, "<this>");
      RevenueCatSubscriptionPeriod period;
      switch (periodType) {
         // Periods without a direct counterpart are treated as annual
         case UNKNOWN:
         case CUSTOM:
         case LIFETIME:
         case ANNUAL:
            period = RevenueCatSubscriptionPeriod.ANNUAL;
            break;
         // Each remaining case maps a package type to the period of the same name, for example
         // SIX_MONTH to SIX_MONTH.
         case SIX_MONTH:
            period = RevenueCatSubscriptionPeriod.SIX_MONTH;
            break;
         case THREE_MONTH:
            period = RevenueCatSubscriptionPeriod.THREE_MONTH;
            break;
         case TWO_MONTH:
            period = RevenueCatSubscriptionPeriod.TWO_MONTH;
            break;
         case MONTHLY:
            period = RevenueCatSubscriptionPeriod.MONTHLY;
            break;
         case WEEKLY:
            period = RevenueCatSubscriptionPeriod.WEEKLY;
            break;
         // Reached only by a PackageType constant not listed in any case above, which makes the
         // conversion throw rather than return a period.
         default:
            throw new NoWhenBranchMatchedException();
      }

      return period;
   }
}
