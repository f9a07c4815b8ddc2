package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem

/**
 * Navigation calls for comment screens. The optional arguments default to null, so callers pass
 * only what they have.
 */
interface CommentNavigatorMethods {
    fun showCommentGallery(item: BaseFeedItem, title: String, images: List<CommentImageUiModel>? = null)
    fun showCommentGalleryDetail(
        images: List<CommentImageUiModel>,
        index: Int,
        title: String,
        baseFeedItem: BaseFeedItem? = null,
        imagePosition: Int? = null
    )

    fun showCommentList(item: BaseFeedItem, imageInfo: ImageInfo? = null, eventPlacement: String? = null)
}
