/*
 * Declares navigation entry points for comment screens. They take feed items, lists of comment
 * images and an origin label, and default arguments let callers leave out the optional feed item,
 * images, image info and result code.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem

interface CommentNavigatorMethods {
    fun showCommentGallery(baseFeedItem: BaseFeedItem, openFrom: String, commentImages: List<CommentImageUiModel>? = null)
    fun showCommentGalleryDetail(
        images: List<CommentImageUiModel>,
        galleryPosition: Int,
        openFrom: String,
        feedItem: BaseFeedItem? = null,
        resultCode: Int? = null
    )

    fun showCommentList(baseFeedItem: BaseFeedItem, imageInfo: ImageInfo? = null, openFrom: String? = null)
}
