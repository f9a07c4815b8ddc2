/*
 * Holds the preview header data: the title image, a flag telling whether it is absent, and the
 * title. A fallback string replaces the title when the given one is empty.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewTopViewModel {
    private final Image image;
    private final boolean imageMissing;
    private final String title;

    public PreviewTopViewModel(Image image, String title, ResourceProviderApi resourceProvider) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.image = image;
        // Only an empty string triggers the fallback; a title made of spaces, such as " ", is kept
        // as given.
        this.title = title.length() == 0 ? resourceProvider.getString(R.string.A) : title;
        // Derived once from image, so the flag always agrees with getImage for the object's
        // lifetime.
        this.imageMissing = this.image == null;
    }

    public final Image getImage() {
        return this.image;
    }

    public final boolean isImageMissing() {
        return this.imageMissing;
    }

    public final String getTitle() {
        return this.title;
    }
}
