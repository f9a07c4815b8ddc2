/*
 * Feed module that links out to a URL, shown with an optional image.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

import com.solrilia.kitchenstories.repository.common.model.image.Image

data class FeedModuleOutgoingLink(
    override val title: String,
    val link: String,
    val image: Image?
) : FeedModule(title)
