/*
 * Defines the sealed set of paywall rows; the three data classes here carry a header image or a
 * package view model, and their generated equals drives the adapter's content comparison.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall

import com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall.SubscriptionPackageViewModel
import com.solrilia.kitchenstories.repository.common.model.image.Image

internal sealed class PaywallListItem {
    /** For the rows written in Java, which pass null as Kotlin's constructor marker. */
    protected constructor(marker: Any?)
}

internal data class PaywallHeaderImage(val image: Image?) : PaywallListItem(null)

internal data class PaywallPromoPackage(val viewModel: SubscriptionPackageViewModel) : PaywallListItem(null)

internal data class PaywallSubscriptionPackage(val viewModel: SubscriptionPackageViewModel) : PaywallListItem(null)
