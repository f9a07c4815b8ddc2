/*
 * View-side contract that starts adding an image for an ImageInfo and saves the bitmap from a
 * result Intent, returning a String.
 */
package com.solrilia.kitchenstories.feature.common.presentation.commentimage

import android.content.Intent

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo

interface AddCommentImageViewMethods {
    fun startAddingImage(imageInfo: ImageInfo)

    fun saveImageBitmap(intent: Intent?, nextImageInfo: ImageInfo): String
}
