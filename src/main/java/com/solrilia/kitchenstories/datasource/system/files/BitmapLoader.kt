package com.solrilia.kitchenstories.datasource.system.files

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes the image file at [absoluteFilePath], sampled down by powers of two until it fits into
 * the given size.
 */
class BitmapLoader(private val absoluteFilePath: String) : BitmapLoaderApi {

    override suspend fun loadBitmap(maxWidth: Int, maxHeight: Int): Bitmap? = loadForMaximalSize(maxWidth, maxHeight)

    fun loadForMaximalSize(maxWidth: Int, maxHeight: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(absoluteFilePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / sampleSize > maxWidth || bounds.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2
        }
        return BitmapFactory.decodeFile(absoluteFilePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }
}
