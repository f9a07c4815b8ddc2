/*
 * Wraps one result or an error event; the one-argument constructor leaves the error null.
 */
package com.solrilia.kitchenstories.repository.common.model

import com.solrilia.kitchenstories.repository.common.event.ErrorEvent

data class ResultUiModel<out T>(val data: T? = null, val error: ErrorEvent? = null) {
    constructor(o: T) : this(o, null)
}
