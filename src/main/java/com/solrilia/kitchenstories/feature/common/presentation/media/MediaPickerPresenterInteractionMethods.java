/*
 * User actions a media picker presenter handles: choosing an add-media option and pressing back.
 */
package com.solrilia.kitchenstories.feature.common.presentation.media;

import com.solrilia.kitchenstories.feature.common.AddMediaOption;

public interface MediaPickerPresenterInteractionMethods {
    void onAddMediaOptionSelected(AddMediaOption option);

    void onBackPressed();
}
