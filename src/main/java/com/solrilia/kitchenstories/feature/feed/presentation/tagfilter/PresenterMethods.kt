/*
 * Declares this package's presenter contract, adding nothing to BasePresenterMethods.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.tagfilter

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

interface PresenterMethods : BasePresenterMethods
