/*
 * Contract for subscription packages: observePackages returns a Flow of ListResource-wrapped
 * package lists, and refreshPackages is a suspending call that takes a Continuation and completes
 * with Unit.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

public interface SubscriptionPackagesUseCaseMethods {
    Flow<ListResource<SubscriptionPackage>> observePackages();

    Object refreshPackages(Continuation<? super Unit> continuation);
}
