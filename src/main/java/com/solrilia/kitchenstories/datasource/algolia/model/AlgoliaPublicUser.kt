/*
 * Describes a public user profile decoded with kotlinx.serialization, where id, name and the
 * new_type key are required and missing optional fields decode as null.
 */
package com.solrilia.kitchenstories.datasource.algolia.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaPublicUser(
    val id: String,
    val name: String,
    @SerialName("new_type")
    val type: String,
    val occupation: String? = null,
    @SerialName("image")
    val userImage: AlgoliaImage? = null,
    val description: String? = null,
    @SerialName("banner_image")
    val bannerImage: AlgoliaImage? = null
)
