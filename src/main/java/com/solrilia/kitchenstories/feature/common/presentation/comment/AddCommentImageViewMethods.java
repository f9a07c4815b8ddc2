/*
 * View contract the comment image flow uses to show an ImageInfo and to resolve a file path for it
 * from an Intent.
 */
package com.solrilia.kitchenstories.feature.common.presentation.comment;

import android.content.Intent;

import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;

public interface AddCommentImageViewMethods {
    void displayImage(ImageInfo imageInfo);

    String getImagePath(Intent intent, ImageInfo imageInfo);
}
