/*
 * User actions: opening the add-image options and handling the chosen option.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo

import com.solrilia.kitchenstories.feature.common.AddImageOption

interface PhotoPickerPresenterInteractionMethods {
    fun onChangeImage()
    fun onAddImageOptionChosen(chosenOption: AddImageOption)
}
