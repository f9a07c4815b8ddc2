/*
 * Handles the app's file work: it writes bitmaps and copied streams into uniquely named JPEG files
 * under a subfolder of the app cache, deletes single files or whole trees, and creates photo files
 * in a public DCIM folder. Every cache file comes from createRandomCacheFile, so
 * saveBitmapToCache, cacheFileForUri and createFileInCacheDir share one directory and one naming
 * scheme. Paths travel as absolute strings. createFileInCacheDir also adds a FileProvider content
 * URI, and notifyGalleryToDisplayImage registers a finished file with MediaStore.
 */
package com.solrilia.kitchenstories.datasource.filesystem

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.solrilia.kitchenstories.common.di.ApplicationContext

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

private const val APP_IMAGE_TEMP_PATH = ".KSStandardImages"
private const val FILE_EXTENSION = ".jpg"

class FileSystemDataSource(@ApplicationContext val applicationContext: Context) :
    FileSystemDataSourceApi {

    override fun deleteFile(absoluteFilePath: String): Boolean {
        return deleteFileRecursively(File(absoluteFilePath))
    }

    /**
     * Children are deleted before the directory itself because deleting a directory succeeds only
     * once it is empty. Child results are ignored, so the return value reflects requestedFile
     * alone, and it is false when that file does not exist.
     */
    fun deleteFileRecursively(requestedFile: File): Boolean {
        if (requestedFile.isDirectory) {
            requestedFile.listFiles()?.forEach { deleteFileRecursively(it) }
        }
        return requestedFile.exists() && requestedFile.delete()
    }

    /**
     * Encodes at full JPEG quality entirely in memory, without touching disk.
     */
    override fun createBitmapBinary(bitmap: Bitmap): ByteArray {
        return ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.toByteArray()
        }
    }

    /**
     * Writes the bitmap at JPEG quality 75 to a fresh cache file and then recycles it, so the
     * caller must not draw or reuse the bitmap after this returns.
     */
    @Suppress("MagicNumber")
    @Throws(IOException::class)
    override fun saveBitmapToCache(bitmap: Bitmap): String {
        val randomCacheFile = createRandomCacheFile()
        FileOutputStream(randomCacheFile).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, it)
            it.flush()
            bitmap.recycle()
        }
        return randomCacheFile.absolutePath
    }

    /**
     * Copies whatever the content resolver yields for the URI into a new cache file in 1024-byte
     * chunks, so later code can work with a plain path instead of the URI.
     */
    @Suppress("MagicNumber")
    @Throws(IOException::class)
    override fun cacheFileForUri(fileUri: Uri): String {
        val cacheFile = createRandomCacheFile()
        applicationContext.contentResolver.openInputStream(fileUri)?.use { inputStream ->
            FileOutputStream(cacheFile, false).use {
                val buffer = ByteArray(1024)
                var bytesRead = inputStream.read(buffer)
                // read returns -1 at end of stream, which ends the loop.
                while (bytesRead > 0) {
                    it.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer)
                }
            }
        }
        return cacheFile.absolutePath
    }

    /**
     * Overwrites the target with the source's bytes using the same chunk loop. A missing source
     * throws FileNotFoundException before the target is opened, so no target file is created in
     * that case.
     */
    @Suppress("MagicNumber")
    @Throws(IOException::class)
    override fun copyFile(from: String, to: String) {
        FileInputStream(File(from)).use { inputStream ->
            FileOutputStream(File(to)).use {
                val buffer = ByteArray(1024)
                var bytesRead = inputStream.read(buffer)
                while (bytesRead > 0) {
                    it.write(buffer, 0, bytesRead)
                    bytesRead = inputStream.read(buffer)
                }
            }
        }
    }

    /**
     * Makes sure the cache subfolder exists, then lets createTempFile build a unique name from the
     * UUID prefix, extra random digits and the .jpg suffix.
     */
    @Throws(IOException::class)
    fun createRandomCacheFile(): File {
        val standardImagedir = File(applicationContext.cacheDir, APP_IMAGE_TEMP_PATH)
        if (standardImagedir.exists().not()) {
            standardImagedir.mkdirs()
        }

        val cacheFile =
            File.createTempFile(UUID.randomUUID().toString(), FILE_EXTENSION, standardImagedir)
        return cacheFile
    }

    /**
     * Pairs the new cache file's path with a FileProvider content URI that can be shared with
     * other apps in place of the raw path.
     */
    @Throws(IOException::class)
    override fun createFileInCacheDir(): LocalFileData {
        val cacheFile = createRandomCacheFile()
        val fileUri = FileProvider.getUriForFile(applicationContext,
            "com.solrilia.kitchenstories.release.fileprovider",
            cacheFile)
        return LocalFileData(cacheFile.absolutePath, fileUri)
    }

    /**
     * Returns a new BitmapLoader bound to the path; no file is read here.
     */
    override fun getBitmapLoader(absoluteFilePath: String): BitmapLoaderApi {
        return BitmapLoader(absoluteFilePath)
    }

    /**
     * Inserts a MediaStore image row whose DATA column holds the path and whose DATE_TAKEN is the
     * current time, so gallery apps can list the file.
     */
    @Suppress("MagicNumber")
    override fun notifyGalleryToDisplayImage(filePathInGallery: String) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.DATA, filePathInGallery)
        }
        applicationContext.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues)
    }

    @Throws(IOException::class)
    override fun createFileInExternalPictureStorage(): String {
        // The timestamp prefix uses the pattern yyyyMMdd_HHmmss, and createTempFile adds random
        // digits before .jpg, so two photos taken within the same second still get distinct names
        // in DCIM/Kitchen Stories.
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir =
            Environment.getExternalStoragePublicDirectory("${Environment.DIRECTORY_DCIM}/Kitchen Stories")
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        val photoFile = File.createTempFile("KS_$timeStamp", /* prefix */
            ".jpg", /* suffix */
            storageDir           /* directory */
        )
        return photoFile.absolutePath
    }
}
