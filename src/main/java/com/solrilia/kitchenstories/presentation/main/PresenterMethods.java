package com.solrilia.kitchenstories.presentation.main;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

/**
 * Presenter contract for the main package, adding nothing beyond BasePresenterMethods.
 */
public interface PresenterMethods extends BasePresenterMethods {
}
