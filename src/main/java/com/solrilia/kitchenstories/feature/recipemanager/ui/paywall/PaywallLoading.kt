/*
 * A single shared loading row of the paywall list.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.paywall

internal class PaywallLoading private constructor() : PaywallListItem(null) {
    companion object {
        @JvmField
        val INSTANCE = PaywallLoading()
    }
}
