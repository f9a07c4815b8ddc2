/*
 * Maps profile route strings to navigation endpoints. Three routes open an activity, either
 * directly or as a container activity that hosts a given fragment. The main profile route returns
 * a fragment endpoint instead, and any other string yields null.
 */
package com.solrilia.kitchenstories.feature.profile.navigation

import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpoint
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointFragment
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResolver
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyToolbarActivity
import com.solrilia.kitchenstories.feature.common.ui.framed.FramedContainerActivity
import com.solrilia.kitchenstories.feature.profile.ui.editprofile.EditProfileFragment
import com.solrilia.kitchenstories.feature.profile.ui.main.ProfileFragment
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.PublicUserProfileActivity
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.cookbooks.detail.PublicUserCookbookDetailFragment

class ProfileNavigationResolver : NavigationResolver {
    override fun resolve(to: String): NavigationEndpoint? {
        return when (to) {
            "profile/public" -> NavigationEndpointActivity(PublicUserProfileActivity::class.java)
            "profile/public/cookbook/detail" -> NavigationEndpointActivity(
                    EmptyToolbarActivity::class.java,
                    PublicUserCookbookDetailFragment::class.java
            )
            "profile/edit" -> NavigationEndpointActivity(
                    FramedContainerActivity::class.java,
                    EditProfileFragment::class.java
            )
            "profile/main" -> NavigationEndpointFragment(ProfileFragment::class.java, false)
            else -> null
        }
    }

    companion object
}
