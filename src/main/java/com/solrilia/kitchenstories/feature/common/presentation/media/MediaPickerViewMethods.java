/*
 * View contract a media picker presenter drives: progress, camera and gallery launch, add-media
 * options, permission rationale, empty state and video trimmer.
 */
package com.solrilia.kitchenstories.feature.common.presentation.media;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

import kotlin.jvm.internal.Intrinsics;

public interface MediaPickerViewMethods extends BaseViewMethods {
    void hideProgress();

    void openCamera();

    void openGallery();

    void showAddMediaOptions(boolean showDelete, boolean showVideoOptions);

    void showPermissionRationale();

    void showEmptyState();

    void showVideoTrimmer();

    /**
     * Holds default bodies for onShown and onHidden that only check the receiver is non-null and
     * do nothing else.
     */
    final class DefaultImpls {
        public static void onShown(MediaPickerViewMethods $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }

        public static void onHidden(MediaPickerViewMethods $this) {
            Intrinsics.checkNotNullParameter($this, "this");
        }
    }
}
