package com.solrilia.kitchenstories.datasource.system.files

import android.graphics.Bitmap

/**
 * Suspending call: the result Bitmap arrives when the loader resumes.
 */
interface BitmapLoaderApi {
    suspend fun loadBitmap(maxWidth: Int, maxHeight: Int): Bitmap?
}
