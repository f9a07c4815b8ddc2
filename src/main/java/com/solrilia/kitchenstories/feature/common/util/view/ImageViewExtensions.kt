@file:JvmName("ImageViewExtensionsCalls")

// Kotlin forms of the extension functions that ImageViewExtensionsKt (a Java class) holds as
// static methods: Kotlin code calls them as extensions, and Kotlin sees no Java static method as
// one. Defaults as in their $default forms.
package com.solrilia.kitchenstories.feature.common.util.view

import android.widget.ImageView
import com.solrilia.kitchenstories.repository.common.model.comment.CommentImageUiModel
import com.solrilia.kitchenstories.repository.common.model.image.Image

fun ImageView.loadImage(
    image: Image?,
    cornerRadiusRes: Int = -1,
    onSuccess: (() -> Unit)? = null,
    smartImageUrl: Boolean = true,
    showPlaceholderOnError: Boolean = true
) = ImageViewExtensionsKt.loadImage(this, image, cornerRadiusRes, onSuccess, smartImageUrl, showPlaceholderOnError)

fun ImageView.loadCommentImage(
    commentImage: CommentImageUiModel?,
    cornerRadiusRes: Int = -1,
    onSuccess: (() -> Unit)? = null,
    smartImageUrl: Boolean = true,
    showPlaceholderOnError: Boolean = true
) = ImageViewExtensionsKt.loadCommentImage(this, commentImage, cornerRadiusRes, onSuccess, smartImageUrl, showPlaceholderOnError)

fun ImageView.loadPlaceholder() = ImageViewExtensionsKt.loadPlaceholder(this)

fun ImageView.clearImage() = ImageViewExtensionsKt.clearImage(this)
