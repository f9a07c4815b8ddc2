/*
 * Wraps a public user for display, passing the name, image and description through unchanged and
 * the website through UrlHelper.stripWww. Both subtitles are chosen by user type and fetched from
 * the resource provider lazily, only on first read. Equality and hashing depend only on the user
 * and the current-user flag.
 */
package com.solrilia.kitchenstories.feature.common.presentation.user

import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.util.UrlHelper
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser
import com.solrilia.kitchenstories.ultron.model.user.UserType

class UserInformationViewModel(
        private val resourceProvider: ResourceProviderApi,
        private val user: PublicUser,
        val isCurrentUser: Boolean = false
) {
    val displayName = user.name
    val avatar = user.userImage
    val bio = user.description
    val fullSubTitle: String by lazy {
        // The when has no else, so every UserType value needs a branch before this compiles.
        when (user.type) {
            UserType.contributor -> resourceProvider.getString(R.string.n)
            UserType.community -> resourceProvider.getString(R.string.m)
            UserType.editor -> "${user.occupation} ${resourceProvider.getString(R.string.V)}"
            UserType.partner -> resourceProvider.getString(R.string.p)
            UserType.external -> resourceProvider.getString(R.string.o)
        }
    }

    /**
     * Matches fullSubTitle except for editors, who get a resource string without their occupation
     * in front.
     */
    private val smallSubTitle: String by lazy {
        when (user.type) {
            UserType.contributor -> resourceProvider.getString(R.string.n)
            UserType.community -> resourceProvider.getString(R.string.m)
            UserType.editor -> resourceProvider.getString(R.string.U)
            UserType.partner -> resourceProvider.getString(R.string.p)
            UserType.external -> resourceProvider.getString(R.string.o)
        }
    }
    val profileUrl = UrlHelper.stripWww(user.website)

    /**
     * The resource provider is left out, so equal user and flag mean equal models; hashCode
     * combines the same two fields.
     */
    override fun equals(other: Any?): Boolean = other is UserInformationViewModel
            && this.user == other.user
            && this.isCurrentUser == other.isCurrentUser

    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + isCurrentUser.hashCode()
        return result
    }
}
