/*
 * Parcelable article block holding a list of content images, empty by default.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.article

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentImageCollection(val images: List<ContentImage> = listOf()) : ContentItem()
