/*
 * Holds a list result or an error event; each secondary constructor sets one and leaves the other
 * null.
 */
package com.solrilia.kitchenstories.repository.common.model

import com.solrilia.kitchenstories.repository.common.event.ErrorEvent

class ResultListUiModel<out T>(val data: List<T>? = null, val error: ErrorEvent? = null) {
    constructor(list: List<T>) : this(list, null)
    constructor(event: ErrorEvent) : this(null, event)
}
