/*
 * A plain text block of an article's content; @Parcelize writes the parcel code.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.article

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentText(val text: String) : ContentItem()
