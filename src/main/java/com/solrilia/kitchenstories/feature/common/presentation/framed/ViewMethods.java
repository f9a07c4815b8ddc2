/*
 * View contract for the framed container; adds nothing to the base view contract.
 */
package com.solrilia.kitchenstories.feature.common.presentation.framed;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
}
