/*
 * Contract for loading a bitmap for a requested width and height, or null.
 */
package com.solrilia.kitchenstories.datasource.filesystem

import android.graphics.Bitmap

interface BitmapLoaderApi {
    fun loadForMinimalSize(width: Int, height: Int): Bitmap?
}
