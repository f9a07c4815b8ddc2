/*
 * Runs a caller-supplied bitmap load on a background thread, then shows a non-null result in an
 * image view that is held only weakly.
 */
package com.solrilia.kitchenstories.feature.common.bitmap;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

@Deprecated
public class BitmapWorkerTask extends AsyncTask<Integer, Void, Bitmap> {

    /**
     * Weak so the running task does not keep a discarded view alive, which means the view may be
     * gone by the time onPostExecute runs.
     */
    private final WeakReference<ImageView> imageViewRef;
    private final BitmapLoadingCall loader;

    public interface BitmapLoadingCall {
        Bitmap load();
    }

    public BitmapWorkerTask(ImageView imageView, BitmapLoadingCall loader) {
        this.imageViewRef = new WeakReference<>(imageView);
        this.loader = loader;
    }

    @Override
    protected Bitmap doInBackground(Integer... params) {
        // The Integer params are ignored; the callback alone decides what is loaded.
        return loader.load();
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            ImageView imageView = imageViewRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmap);
                // Cleared after the bitmap is set, so an earlier background no longer draws behind
                // it.
                imageView.setBackground(null);
            }
        }
    }
}
