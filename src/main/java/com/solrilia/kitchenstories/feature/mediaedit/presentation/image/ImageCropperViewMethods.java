/*
 * View contract driven by the cropper presenter. setImage is called on each resume with the image
 * to crop.
 */
package com.solrilia.kitchenstories.feature.mediaedit.presentation.image;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

public interface ImageCropperViewMethods extends BaseViewMethods {
    void setImage(Image image);
}
