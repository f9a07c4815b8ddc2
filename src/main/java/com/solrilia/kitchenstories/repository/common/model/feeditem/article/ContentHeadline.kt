/*
 * A headline block of an article's content, with level and text.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.article

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentHeadline(val level: Int, val text: String) : ContentItem()
