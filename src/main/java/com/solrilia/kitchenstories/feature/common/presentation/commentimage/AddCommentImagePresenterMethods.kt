/*
 * Presenter contract for adding images to a comment and handling the returned image Intent for a
 * view of type V.
 */
package com.solrilia.kitchenstories.feature.common.presentation.commentimage

import android.content.Intent

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo

interface AddCommentImagePresenterMethods<in V> {
    fun addCommentImage(
        imageCount: Int = 0
    )

    fun handleImageResult(intent: Intent?, view: V)

    var newCommentNextImageInfo: ImageInfo?
}
