/*
 * Converts image models from two sources into the shared Image type, and both paths build it
 * through Image.Companion.fromUrl.
 */
package com.solrilia.kitchenstories.repository.common.model.image;

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaImage;
import com.solrilia.kitchenstories.ultron.model.base.UltronImage;

import kotlin.jvm.internal.Intrinsics;

public final class ImageMapperKt {
    public static final Image mapUltronImage(UltronImage ultronImage) {
        Intrinsics.checkNotNullParameter(ultronImage, "<this>");
        return Image.Companion.fromUrl(ultronImage.getUrl(), ultronImage.getId(), ultronImage.getWidth(), ultronImage.getHeight());
    }

    /**
     * Only the url is read from the Algolia image; the id is passed as an empty string and width
     * and height as zero.
     */
    public static final Image mapAlgoliaImage(AlgoliaImage algoliaImage) {
        Intrinsics.checkNotNullParameter(algoliaImage, "<this>");
        // Only the url is given; id, width and height use their defaults (mask 14)
        return Image.Companion.fromUrl(algoliaImage.getUrl(), "", 0, 0);
    }
}
