/*
 * Translates recipe-manager route strings into navigation endpoints. The main and preview routes
 * open EmptyContainerActivity hosting InAppBrowserFragment or RecipeManagerPreviewFragment. The
 * paywall and purchase-success routes yield fragment endpoints.
 */
package com.solrilia.kitchenstories.feature.recipemanager.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity
import com.solrilia.kitchenstories.feature.recipemanager.ui.browser.InAppBrowserFragment
import com.solrilia.kitchenstories.feature.recipemanager.ui.paywall.PaywallFragment
import com.solrilia.kitchenstories.feature.recipemanager.ui.preview.RecipeManagerPreviewFragment
import com.solrilia.kitchenstories.feature.recipemanager.ui.purchasesuccess.PurchaseSuccessFragment

class RecipeManagerNavigationResolver : NavigationResolver {
    /**
     * Matching is exact, so any other string, including a differently cased variant, yields null.
     * Only purchase-success passes addToBackStack = false; the paywall relies on the constructor's
     * default for that flag.
     */
    override fun resolve(to: String): NavigationEndpoint? = when (to) {
        "recipe-manager/main" -> NavigationEndpointActivity(
            EmptyContainerActivity::class.java,
            InAppBrowserFragment::class.java
        )

        "recipe-manager/preview" -> NavigationEndpointActivity(
            EmptyContainerActivity::class.java,
            RecipeManagerPreviewFragment::class.java
        )

        "recipe-manager/paywall" -> NavigationEndpointFragment(
            PaywallFragment::class.java
        )

        "recipe-manager/purchase-success" -> NavigationEndpointFragment(
            PurchaseSuccessFragment::class.java, addToBackStack = false
        )

        else -> null
    }

    companion object
}
