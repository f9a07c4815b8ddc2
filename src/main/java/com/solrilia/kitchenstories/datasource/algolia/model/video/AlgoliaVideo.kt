/*
 * Describes one recipe video decoded by kotlinx.serialization, mapping the JSON keys url, image
 * and title onto the properties videoUrl, previewImage and videoTitle.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.video

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only width and height may be absent, and then they stay null; each other key must be present or
 * decoding fails.
 */
@Serializable
data class AlgoliaVideo(
    val id: String,
    @SerialName("content_id") val contentId: String,
    @SerialName("url") val videoUrl: String,
    @SerialName("image") val previewImage: AlgoliaImage,
    @SerialName("title") val videoTitle: String,
    val duration: Int,
    @SerialName("width") val width: Int? = null,
    @SerialName("height") val height: Int? = null
)
