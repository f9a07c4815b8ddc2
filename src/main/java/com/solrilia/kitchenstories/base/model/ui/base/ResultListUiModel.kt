/*
 * Carries a loaded list, an error, or neither; the one-argument constructor sets only the error.
 */
package com.solrilia.kitchenstories.base.model.ui.base

import com.solrilia.kitchenstories.base.event.ErrorEvent

class ResultListUiModel<out T : Any> @JvmOverloads constructor(val data: List<T>? = null, val error: ErrorEvent? = null) {
    constructor(error: ErrorEvent?) : this(null, error)
}
