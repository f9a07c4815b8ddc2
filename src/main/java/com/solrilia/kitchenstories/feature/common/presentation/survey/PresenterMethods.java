/*
 * Survey presenter contract that adds nothing beyond BasePresenterMethods.
 */
package com.solrilia.kitchenstories.feature.common.presentation.survey;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
}
