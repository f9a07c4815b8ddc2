/*
 * Defines the two image type codes, with an IntDef annotation that lets lint check int parameters
 * marked @ImageType.
 */
package com.solrilia.kitchenstories.base.util.bitmap;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
public interface ImageHelperConstants {

    int IMAGE_TYPE_STD_CAMERA = 1;
    int IMAGE_TYPE_COMMENT = 2;

    @IntDef({IMAGE_TYPE_STD_CAMERA, IMAGE_TYPE_COMMENT})
    @Retention(RetentionPolicy.SOURCE)
    @interface ImageType {
    }

}
