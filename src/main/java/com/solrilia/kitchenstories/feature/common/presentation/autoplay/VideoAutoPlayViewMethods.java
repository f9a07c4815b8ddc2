/*
 * Marker view type for autoplay screens, adding nothing to BaseViewMethods.
 */
package com.solrilia.kitchenstories.feature.common.presentation.autoplay;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface VideoAutoPlayViewMethods extends BaseViewMethods {}
