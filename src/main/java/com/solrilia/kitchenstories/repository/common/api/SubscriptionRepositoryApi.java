/*
 * Declares the subscription store. Each Object-returning method is a Kotlin suspend function seen
 * from Java. It takes a Continuation last and returns either its value or the coroutine suspension
 * marker.
 */
package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;
import com.solrilia.kitchenstories.repository.common.model.subscription.UserSubscriptionInfo;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;

public interface SubscriptionRepositoryApi {
  boolean isSubscribed();

  Object getSubscriptionPackages(Continuation<? super ListResource<SubscriptionPackage>> continuation);

  Object purchaseSubscription(String packageId, Continuation<? super Resource<Unit>> continuation);

  Object hasActiveSubscription(Continuation<? super Resource<Boolean>> continuation);

  Object checkSubscriptionEligibility(Continuation<? super Boolean> continuation);

  void clearSubscriptionCache();

  /**
   * A StateFlow always holds a current value, so an observer gets the latest subscribed state at
   * once and then each change.
   */
  StateFlow<Boolean> observeSubscribed();

  StateFlow<UserSubscriptionInfo> observeSubscriptionInfo();
}
