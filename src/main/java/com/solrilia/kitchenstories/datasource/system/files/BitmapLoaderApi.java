package com.solrilia.kitchenstories.datasource.system.files;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;

/**
 * Suspending call: the result Bitmap arrives through the continuation, and the returned Object is
 * either that result or a suspension marker.
 */
public interface BitmapLoaderApi {
    Object loadBitmap(int maxWidth, int maxHeight, Continuation<? super Bitmap> continuation);
}
