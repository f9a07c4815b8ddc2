/*
 * Reports the saved image file as a string, or through the nested error subclass that saving an
 * image failed.
 */
package com.solrilia.kitchenstories.event;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.R;

public class ImageSavedEvent {
    public static class FailedSavedImageEvent extends ErrorEvent {

        public FailedSavedImageEvent() {
            super(R.string.error_message_image_saving);
        }
    }

    public final String mImageFile;

    public ImageSavedEvent(@NonNull String imageFile) {

        mImageFile = imageFile;
    }
}
