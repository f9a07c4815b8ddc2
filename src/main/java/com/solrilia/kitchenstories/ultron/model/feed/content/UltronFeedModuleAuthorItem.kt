/*
 * A feed module item carrying an optional public user as author, null when absent.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content

import com.solrilia.kitchenstories.ultron.model.user.UltronPublicUser
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronFeedModuleAuthorItem(
    val author: UltronPublicUser? = null)
