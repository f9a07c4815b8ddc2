/*
 * Adds to the base presenter contract the handler called when a tag item is clicked.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {

    void onTagClicked(UgcTagSelectionItem tag);
}
