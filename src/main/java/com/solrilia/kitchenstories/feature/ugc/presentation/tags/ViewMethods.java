/*
 * View side of the tag screen, which receives one prebuilt comma-separated label string for each
 * tag group.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {

    void showSelectedOccasions(String occasions);

    void showSelectedCuisines(String cuisines);

    void showSelectedDishTypes(String dishTypes);
}
