/*
 * Converts between the Ultron API cookbook model and the repository Cookbook. toCookbook maps the
 * optional cover image and every gallery image through ImageMapperKt, keeps the title, id and
 * recipe count, and leaves a missing cover as null. The reverse mapping is lossy.
 */
package com.solrilia.kitchenstories.repository.common.model.user;

import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.image.ImageMapperKt;
import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.solrilia.kitchenstories.ultron.model.user.UltronCookbook;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class UltronCookbookMapperKt {
    public static final Cookbook toCookbook(UltronCookbook cookbook) {
        Intrinsics.checkNotNullParameter(cookbook, "<this>");
        String title = cookbook.getTitle();
        String id = cookbook.getId();
        UltronImage image = cookbook.getImage();
        Image coverImage = image == null ? null : ImageMapperKt.mapUltronImage(image);
        Iterable<UltronImage> images = cookbook.getImages();
        // Presizes the list to the source's size when it is a Collection, and to 10 otherwise.
        ArrayList<Image> mappedImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
        for (UltronImage item : images) {
            mappedImages.add(ImageMapperKt.mapUltronImage(item));
        }
        return new Cookbook(title, id, coverImage, mappedImages, cookbook.getRecipesCount());
    }

    /**
     * Sends only the id and title. The result has no cover image, an empty image list and a recipe
     * count of 0, so mapping the result back would not restore the original images or count.
     */
    public static final UltronCookbook toUltronCookbook(Cookbook cookbook) {
        Intrinsics.checkNotNullParameter(cookbook, "<this>");
        // mask 28 leaves the remaining constructor arguments at their defaults
        return new UltronCookbook(cookbook.getId(), cookbook.getTitle(), null, kotlin.collections.CollectionsKt.emptyList(), 0);
    }
}
