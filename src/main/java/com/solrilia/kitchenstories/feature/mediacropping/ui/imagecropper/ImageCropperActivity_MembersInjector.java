package com.solrilia.kitchenstories.feature.mediacropping.ui.imagecropper;

/**
 * Dagger's members injector for ImageCropperActivity.
 */
public final class ImageCropperActivity_MembersInjector {
}
