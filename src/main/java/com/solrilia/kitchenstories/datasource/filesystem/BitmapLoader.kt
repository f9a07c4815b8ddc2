package com.solrilia.kitchenstories.datasource.filesystem

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Decodes the image file at [absoluteFilePath], sampled down by powers of two as far as both sides
 * stay at least the requested size.
 */
class BitmapLoader(private val absoluteFilePath: String) : BitmapLoaderApi {

    override fun loadForMinimalSize(width: Int, height: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(absoluteFilePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        return BitmapFactory.decodeFile(absoluteFilePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
    }
}
