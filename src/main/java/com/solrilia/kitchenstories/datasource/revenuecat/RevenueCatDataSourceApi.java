/*
 * Declares what a purchase data source must offer. Each Continuation-taking method is a Kotlin
 * suspend function that delivers its result through the continuation, while subscription state
 * comes as a Flow.
 */
package com.solrilia.kitchenstories.datasource.revenuecat;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;

public interface RevenueCatDataSourceApi {
   Object getProducts(Continuation<? super List<RevenueCatProduct>> continuation);

   Object purchaseProduct(String productId, Continuation<? super Unit> continuation);

   Object restorePurchases(Continuation<? super Boolean> continuation);

   Object isEligibleForTrial(Continuation<? super Boolean> continuation);

   Object isBillingSupported(Continuation<? super Boolean> continuation);

   /**
    * Returns a stream, so collectors see each later subscription change, not just one value.
    */
   Flow<RevenueCatSubscription> observeSubscription();

   void logIn(String userId);
}
