/*
 * Turns cookbook route strings into navigation endpoints that name the screen class to open. The
 * detail route becomes a fragment endpoint, the choose route becomes a dialog endpoint for the
 * bottom sheet, and the edit route becomes an activity endpoint.
 */
package com.solrilia.kitchenstories.feature.cookbooks.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointDialog
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.cookbooks.ui.choosecookbook.ChooseCookbookBottomSheetDialogFragment
import com.solrilia.kitchenstories.feature.cookbooks.ui.detail.CookbookDetailFragment
import com.solrilia.kitchenstories.feature.cookbooks.ui.edit.CookbookEditActivity

class CookbooksNavigationResolver : NavigationResolver {

    override fun resolve(to: String): NavigationEndpoint? {
        // Routes match only by exact, case-sensitive string equality, so a route with a trailing
        // slash, an extra segment or different casing falls to else and yields null.
        return when (to) {
            "cookbook/detail" -> NavigationEndpointFragment(CookbookDetailFragment::class.java)
            "cookbook/choose" -> NavigationEndpointDialog(ChooseCookbookBottomSheetDialogFragment::class.java)
            "cookbook/edit" -> NavigationEndpointActivity(CookbookEditActivity::class.java)
            else -> null
        }
    }
}
