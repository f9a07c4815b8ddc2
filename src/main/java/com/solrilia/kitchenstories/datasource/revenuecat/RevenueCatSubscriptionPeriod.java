/*
 * Subscription lengths the app models, listed from longest to shortest.
 */
package com.solrilia.kitchenstories.datasource.revenuecat;

public enum RevenueCatSubscriptionPeriod {
   ANNUAL,
   SIX_MONTH,
   THREE_MONTH,
   TWO_MONTH,
   MONTHLY,
   WEEKLY
}
