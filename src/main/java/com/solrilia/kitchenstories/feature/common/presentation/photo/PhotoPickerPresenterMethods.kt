/*
 * Merges the base presenter contract with the picker's user actions and setup properties.
 */
package com.solrilia.kitchenstories.feature.common.presentation.photo

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

interface PhotoPickerPresenterMethods : BasePresenterMethods,
    PhotoPickerPresenterInteractionMethods,
    PhotoPickerPresenterInitializationMethods
