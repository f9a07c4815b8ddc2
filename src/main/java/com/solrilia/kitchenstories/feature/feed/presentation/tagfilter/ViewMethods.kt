/*
 * Declares this package's view contract, adding nothing to BaseViewMethods.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.tagfilter

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods

interface ViewMethods : BaseViewMethods
