/*
 * Carries one loaded value or an error; both default to null.
 */
package com.solrilia.kitchenstories.base.model.ui.base

import com.solrilia.kitchenstories.base.event.ErrorEvent

data class ResultUiModel<out T : Any> @JvmOverloads constructor(val data: T? = null, val error: ErrorEvent? = null)
