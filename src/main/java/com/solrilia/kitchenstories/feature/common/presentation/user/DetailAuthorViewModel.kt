/*
 * Turns a PublicUser into the display fields of an author detail view. Every field is computed
 * once at construction, using string resources for occupation text.
 */
package com.solrilia.kitchenstories.feature.common.presentation.user

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.provider.ResourceProviderApi
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser
import com.solrilia.kitchenstories.ultron.model.user.UserType

class DetailAuthorViewModel(resourceProvider: ResourceProviderApi, user: PublicUser) {

    val image: Image? = user.userImage
    val name: String = user.name
    /**
     * The when is used as a value and has no else, so every UserType must be listed here. Only
     * community users get a placeholder for an empty occupation. Editors always get the suffix
     * appended with no separator: an empty occupation yields just the suffix.
     */
    val occupation: String = when (user.type) {
        UserType.contributor, UserType.partner, UserType.external -> user.occupation
        UserType.community -> {
            if (user.occupation.isEmpty()) {
                resourceProvider.getString(R.string.default_community_user_occupation_placeholder)
            } else {
                user.occupation
            }
        }
        UserType.editor -> "${user.occupation}${resourceProvider.getString(R.string.recipe_author_occupation_editors_suffix)}"
    }
    val website: String = user.website
}
