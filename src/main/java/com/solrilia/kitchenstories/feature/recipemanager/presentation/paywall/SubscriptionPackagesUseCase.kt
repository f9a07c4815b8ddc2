/*
 * Holds subscription packages in a state flow that starts as Loading. It fetches them from the
 * repository lazily and keeps successful results ordered by subscription length.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall

import com.solrilia.kitchenstories.common.model.ListResource
import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.subscription.SubscriptionPackage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart

class SubscriptionPackagesUseCase(private val subscriptionRepository: SubscriptionRepositoryApi) :
    SubscriptionPackagesUseCaseMethods {

    private val packagesState = MutableStateFlow<ListResource<SubscriptionPackage>>(ListResource.Loading())

    private suspend fun getPackagesSortedBySubscriptionPeriod() {
        val packages = subscriptionRepository.getSubscriptionPackages()
        // Only a Success is sorted. Any other result, such as an error, is published unchanged.
        packagesState.value = if (packages is ListResource.Success) sortBySubscriptionPeriod(packages) else packages
    }

    /**
     * Longest period comes first. For example, packages of 7, 365 and 30 days end up ordered 365,
     * 30, 7.
     */
    private fun sortBySubscriptionPeriod(packages: ListResource.Success<SubscriptionPackage>) =
        packages.copy(data = packages.data.sortedByDescending { it.subscriptionPeriod.days })

    // packages are only fetched on first collection while still loading
    override fun observePackages(): Flow<ListResource<SubscriptionPackage>> = packagesState.onStart {
        if (packagesState.value is ListResource.Loading) getPackagesSortedBySubscriptionPeriod()
    }

    /**
     * Fetches again whatever the current state is. Collectors keep seeing the previous value until
     * the new result is stored.
     */
    override suspend fun refreshPackages() = getPackagesSortedBySubscriptionPeriod()
}
