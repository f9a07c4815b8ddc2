package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;

import unnamed.a30;
import unnamed.iq3;
import unnamed.ru0;

/**
 * Observing packages and refreshing them are separate calls, so callers can trigger
 * refreshPackages without resubscribing.
 */
public interface SubscriptionPackagesUseCaseMethods {
    ru0<ListResource<SubscriptionPackage>> observePackages();

    Object refreshPackages(a30<? super iq3> continuation);
}
