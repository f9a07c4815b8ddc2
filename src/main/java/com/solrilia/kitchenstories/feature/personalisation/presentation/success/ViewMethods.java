/*
 * View contract for the recommendations page; it adds nothing to the base view methods.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.success;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {

}
