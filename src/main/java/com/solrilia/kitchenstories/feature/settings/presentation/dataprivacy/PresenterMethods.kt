/*
 * Declares the data privacy presenter's operations: refreshing the view's tracking state and
 * changing it.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.dataprivacy

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

interface PresenterMethods : BasePresenterMethods {

	fun updateTrackingEnabledState()

	fun setTrackingEnabled(enabled: Boolean)
}
