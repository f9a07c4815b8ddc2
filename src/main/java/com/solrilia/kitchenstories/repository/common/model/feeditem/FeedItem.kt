package com.solrilia.kitchenstories.repository.common.model.feeditem

import android.os.Parcelable
import com.solrilia.kitchenstories.repository.common.model.base.Tag
import com.solrilia.kitchenstories.repository.common.model.image.Image
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser
import com.solrilia.kitchenstories.ultron.model.base.PublishingState

/**
 * A recipe or an article, as the feed, the search and the user's lists show them.
 */
abstract class FeedItem : Parcelable {
    abstract val id: String
    abstract val title: String
    abstract val author: PublicUser
    abstract val image: Image?
    abstract val likeCount: Int
    abstract val commentsCount: Int
    abstract val commentImagesCount: Int
    abstract val tags: List<Tag>

    /** The item's tags, as the tile's labels read them. */
    val baseTags: List<Tag>
        get() = tags
    abstract val contentId: String
    abstract val slug: String
    abstract val url: String
    abstract val publishState: PublishingState
}
