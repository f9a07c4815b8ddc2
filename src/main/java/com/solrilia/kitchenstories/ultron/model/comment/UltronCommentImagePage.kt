/*
 * One page of comment images. links and data become an empty PageLinks and an empty list when the
 * JSON leaves them out.
 */
package com.solrilia.kitchenstories.ultron.model.comment

import com.solrilia.kitchenstories.ultron.model.base.Page
import com.solrilia.kitchenstories.ultron.model.base.PageLinks
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UltronCommentImagePage(
        override val links: PageLinks = PageLinks(),
        override val data: List<UltronCommentImage> = emptyList()
) : Page<UltronCommentImage>
