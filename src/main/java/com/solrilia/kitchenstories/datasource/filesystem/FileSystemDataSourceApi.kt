/*
 * Declares the file operations the data source offers, with paths exchanged as absolute strings.
 * The methods marked Throws can raise IOException, and Kotlin callers are not forced to catch it.
 */
package com.solrilia.kitchenstories.datasource.filesystem

import android.graphics.Bitmap
import android.net.Uri

import java.io.IOException

interface FileSystemDataSourceApi {
    @Throws(IOException::class)
    fun createFileInCacheDir(): LocalFileData
    fun deleteFile(absoluteFilePath: String): Boolean
    fun createBitmapBinary(bitmap: Bitmap): ByteArray
    @Throws(IOException::class)
    fun saveBitmapToCache(bitmap: Bitmap): String
    @Throws(IOException::class)
    fun cacheFileForUri(fileUri: Uri): String
    @Throws(IOException::class)
    fun copyFile(from: String, to: String)
    fun getBitmapLoader(absoluteFilePath: String): BitmapLoaderApi
    fun notifyGalleryToDisplayImage(filePathInGallery: String)
    @Throws(IOException::class)
    fun createFileInExternalPictureStorage(): String
}
