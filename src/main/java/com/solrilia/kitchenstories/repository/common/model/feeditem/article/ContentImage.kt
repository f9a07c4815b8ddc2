/*
 * An image block of an article's content, with source and subtitle and an optional link;
 * @Parcelize writes the parcel code.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.article

import com.solrilia.kitchenstories.repository.common.model.image.Image
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentImage(
    val image: Image,
    val imageSource: String,
    val subtitle: String,
    val link: String?
) : ContentItem()
