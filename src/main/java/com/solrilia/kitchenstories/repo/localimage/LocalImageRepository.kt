/*
 * Creates, caches and publishes images through the file-system data source, turning IOException
 * failures from create and cache calls into null. createFileForPhotoCapture records the new file's
 * absolute path in lastCreatedPhotoFilePath so callers can find the capture later. Gallery export
 * creates a file in external picture storage, copies the image into it, then notifies the gallery.
 */
package com.solrilia.kitchenstories.repo.localimage

import android.graphics.Bitmap
import android.net.Uri

import com.solrilia.kitchenstories.datasource.filesystem.FileSystemDataSourceApi

import java.io.IOException

class LocalImageRepository(val fileSystemDataSource: FileSystemDataSourceApi) : LocalImageRepositoryApi {
    override var lastCreatedPhotoFilePath: String? = null

    override fun createFileForPhotoCapture(): Uri? {
        return try {
            val fileInfo = fileSystemDataSource.createFileInCacheDir()
            // Set only after file creation succeeds, so a failed call keeps the previous path.
            lastCreatedPhotoFilePath = fileInfo.absolutePath
            fileInfo.fileUri
        } catch (e: IOException) {
            // Ignore
            null
        }
    }

    override fun saveImageToCache(bitmap: Bitmap): String? {
        return try {
            fileSystemDataSource.saveBitmapToCache(bitmap)
        } catch (e: Throwable) {
            null
        }
    }

    override fun saveImageToCache(imageUri: Uri): String? {
        return try {
            fileSystemDataSource.cacheFileForUri(imageUri)
        } catch (e: IOException) {
            // Ignore
            null
        }
    }

    @Throws(IOException::class)
    override fun saveImageToGallery(imagePath: String) {
        val dest = createFileInExternalPictureStorage()
        // If no destination could be created, nothing is copied and no error reaches the caller.
        if (dest != null) {
            saveImageToGallery(imagePath, dest)
        }
    }

    fun createFileInExternalPictureStorage(): String? {
        return try {
            fileSystemDataSource.createFileInExternalPictureStorage()
        } catch (e: IOException) {
            null
        }
    }

    @Throws(IOException::class)
    fun saveImageToGallery(sourcePath: String, destinationPath: String) {
        fileSystemDataSource.copyFile(sourcePath, destinationPath)
        fileSystemDataSource.notifyGalleryToDisplayImage(destinationPath)
    }
}
