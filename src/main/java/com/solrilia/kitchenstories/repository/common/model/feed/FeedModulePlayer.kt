/*
 * Feed module holding a video with its own title and an optional recipe; the module title goes to
 * FeedModule.
 */
package com.solrilia.kitchenstories.repository.common.model.feed

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe
import com.solrilia.kitchenstories.repository.common.model.video.Video

data class FeedModulePlayer(
    override val title: String,
    val videoTitle: String,
    val video: Video,
    val recipe: Recipe?
) : FeedModule(title)
