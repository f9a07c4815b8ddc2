/*
 * Int codes for the chosen image: previous server image, one of three standard images, a new
 * camera photo, or none.
 */
package com.solrilia.kitchenstories.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ImageSelectionType {

    int PREVIOUS_SERVER_IMAGE = 0;
    int STD_IMAGE_1 = 1;
    int STD_IMAGE_2 = 2;
    int STD_IMAGE_3 = 3;
    int NEW_CAMERA_IMAGE = -1;
    //unselected / delete image
    int NONE = -2;

    /**
     * Source retention only, so the annotation is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SelectionType {}
}
