/*
 * View contract for the legal notice screen; it adds nothing to the base view.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {}
