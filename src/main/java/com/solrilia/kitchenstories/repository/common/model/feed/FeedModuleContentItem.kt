/*
 * Sealed base for feed content items; subtypes override title and subtitle, and supply the image
 * through the constructor.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

import com.solrilia.kitchenstories.repository.common.model.image.Image

sealed class FeedModuleContentItem(
    open val title: String,
    open val subtitle: String,
    val image: Image?
)
