/*
 * Serializable wrapper holding one AlgoliaVideo under the property video.
 */
package com.solrilia.kitchenstories.datasource.algolia.model.video

import kotlinx.serialization.Serializable

@Serializable
data class AlgoliaVideoResult(
    val video: AlgoliaVideo
)
