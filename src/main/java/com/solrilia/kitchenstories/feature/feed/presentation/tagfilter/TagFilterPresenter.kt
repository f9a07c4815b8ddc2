/*
 * Binds BasePresenter to ViewMethods, adding only the constructor-supplied tracking API; all other
 * behavior is inherited.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.tagfilter

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter
import com.solrilia.kitchenstories.tracking.TrackingApi

class TagFilterPresenter(override val tracking: TrackingApi) : BasePresenter<ViewMethods>(),
	PresenterMethods
