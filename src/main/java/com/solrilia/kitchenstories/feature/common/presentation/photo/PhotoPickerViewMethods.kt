/*
 * Callbacks the picker presenter uses for its options dialog and for cropping, gallery and storage
 * messages.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods

interface PhotoPickerViewMethods : BaseViewMethods {
    fun showAddImageOptionsDialog(shouldShowDeleteOption: Boolean)
    fun showImageCroppingError()
    fun showGalleryFeatureNotWorking()
    fun showStorageAccessError()
}
