/*
 * Declares the single view callback that shows the stored tracking state.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.dataprivacy

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods

interface ViewMethods : BaseViewMethods {

	fun setRadioButtonState(state: Boolean)
}
