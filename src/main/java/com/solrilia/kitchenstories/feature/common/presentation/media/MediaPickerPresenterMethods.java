/*
 * Full media picker presenter contract, joining the base presenter calls with the interaction and
 * initialization methods.
 */
package com.solrilia.kitchenstories.feature.common.presentation.media;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface MediaPickerPresenterMethods extends BasePresenterMethods,
        MediaPickerPresenterInteractionMethods,
        MediaPickerPresenterInitializationMethods {
}
