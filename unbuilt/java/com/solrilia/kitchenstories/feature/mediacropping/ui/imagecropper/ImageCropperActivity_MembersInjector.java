package com.solrilia.kitchenstories.feature.mediacropping.ui.imagecropper;

import dagger.MembersInjector;

/**
 * Dagger's members-injection contract for ImageCropperActivity.
 */
public final class ImageCropperActivity_MembersInjector implements MembersInjector<ImageCropperActivity> {
}
