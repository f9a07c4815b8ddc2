/*
 * Survey view contract that adds nothing beyond BaseViewMethods.
 */
package com.solrilia.kitchenstories.feature.common.presentation.survey;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
}
