/*
 * Presenter actions called by the cropper view: cancel, or hand back the cropped bitmap, which may
 * be null.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.image;

import android.graphics.Bitmap;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface ImageCropperPresenterMethods extends BasePresenterMethods {
    void onCancel();
    void onImageCropped(Bitmap bitmap);
}
