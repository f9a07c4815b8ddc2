package com.solrilia.kitchenstories.feature.mediaedit.ui.image;

/**
 * Declares no fields or methods; only the implicit no-argument constructor exists.
 */
public final class ImageCropperActivity_MembersInjector {
}
