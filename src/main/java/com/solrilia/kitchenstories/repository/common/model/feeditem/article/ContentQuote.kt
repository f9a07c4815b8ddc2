/*
 * A quote block of an article's content: its text and author.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.article

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentQuote(val text: String, val author: String) : ContentItem()
