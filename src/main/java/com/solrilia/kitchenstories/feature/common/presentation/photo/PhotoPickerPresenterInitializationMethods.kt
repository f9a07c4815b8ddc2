/*
 * Settings the owner assigns before use: cropping, the delete option, and the Image receiver.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo

import com.solrilia.kitchenstories.repository.common.model.image.Image

interface PhotoPickerPresenterInitializationMethods {
    var shouldCropImage: Boolean
    var onLocalImageChangeListener: (Image) -> Unit
    var shouldShowDeleteOption: Boolean
}
