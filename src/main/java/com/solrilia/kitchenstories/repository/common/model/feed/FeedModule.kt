/*
 * Sealed base for feed modules; each subtype passes its title up here.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

sealed class FeedModule(
    open val title: String = ""
)
