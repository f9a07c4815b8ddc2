/*
 * Presenter contract for attaching an image to a comment: add an image given a count, read the
 * current image, and preview one. DefaultImpls lets a caller pass a bit mask so that a count of
 * zero is used in place of the given one.
 */
package com.solrilia.kitchenstories.feature.common.presentation.comment;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;

public interface AddCommentImagePresenterMethods {
    void addCommentImage(int imageCount);

    final class DefaultImpls {
        // Applies the default argument imageCount = 0 when bit 0 of the mask is set
        public static void addCommentImage(AddCommentImagePresenterMethods methods, int imageCount, int mask, Object marker) {
            // A non-null marker makes the call throw UnsupportedOperationException before any
            // argument is looked at.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addCommentImage");
            }
            if ((mask & 1) != 0) {
                imageCount = 0;
            }
            methods.addCommentImage(imageCount);
        }
    }

    ImageInfo getCommentImage();

    void showImagePreview(ImageInfo imageInfo);
}
