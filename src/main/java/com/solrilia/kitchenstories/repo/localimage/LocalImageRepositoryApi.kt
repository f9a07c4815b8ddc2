/*
 * Declares photo-file creation, caching from a bitmap or Uri, gallery export, and the most
 * recently created photo path.
 */
package com.solrilia.kitchenstories.repo.localimage

import android.graphics.Bitmap
import android.net.Uri

import java.io.IOException

interface LocalImageRepositoryApi {
    val lastCreatedPhotoFilePath: String?

    fun createFileForPhotoCapture(): Uri?

    fun saveImageToCache(bitmap: Bitmap): String?
    fun saveImageToCache(imageUri: Uri): String?

    @Throws(IOException::class)
    fun saveImageToGallery(imagePath: String)
}
