/*
 * Holds one outcome as optional data, an error event and a throwable, all defaulting to null.
 */
package com.solrilia.kitchenstories.repository.common.model.base

import com.solrilia.kitchenstories.repository.common.event.ErrorEvent

data class ResultUiModel<T : Any> @JvmOverloads constructor(
    val data: T? = null,
    val errorEvent: ErrorEvent? = null,
    val error: Throwable? = null
)
