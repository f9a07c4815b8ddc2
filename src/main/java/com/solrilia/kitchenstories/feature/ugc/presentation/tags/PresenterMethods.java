/*
 * Presenter actions for the tag screen, each opening selection for one tag group.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {

    void openOccasionTags();

    void openCuisineTags();

    void openDishTypeTags();
}
