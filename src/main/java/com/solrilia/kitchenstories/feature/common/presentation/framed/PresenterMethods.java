/*
 * Presenter contract for the framed container; adds nothing to the base contract.
 */
package com.solrilia.kitchenstories.feature.common.presentation.framed;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
}
