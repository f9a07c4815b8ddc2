/*
 * Marker view interface adding nothing to BaseViewMethods for the newsletter opt-in screen.
 */
package com.solrilia.kitchenstories.feature.common.presentation.newsletter

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods

interface ViewMethods : BaseViewMethods
