package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import io.reactivex.Observable;

/**
 * Observing packages and refreshing them are separate calls, so callers can trigger
 * refreshPackages without resubscribing.
 */
public interface SubscriptionPackagesUseCaseMethods {
    Observable<ListResource<SubscriptionPackage>> observePackages();

    Object refreshPackages(Continuation<? super Unit> continuation);
}
