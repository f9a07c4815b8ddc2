/*
 * A video block of an article's content with a subtitle; @Parcelize writes the parcel code.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.article

import com.solrilia.kitchenstories.repository.common.model.video.Video
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContentVideo(val video: Video, val subtitle: String) : ContentItem()
