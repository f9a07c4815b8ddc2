package com.solrilia.kitchenstories.feature.settings.presentation.dataprivacy

import com.solrilia.kitchenstories.feature.common.presentation.BaseContract

/**
 * Callbacks the data privacy presenter uses on its screen.
 */
interface ViewMethods : BaseContract.BaseViewMethods {

	/**
	 * True means tracking is enabled.
	 */
	fun setRadioButtonState(state: Boolean)
}
