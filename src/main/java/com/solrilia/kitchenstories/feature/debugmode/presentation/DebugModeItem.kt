/*
 * One debug list row: a title string resource, its type, and optional format arguments.
 */
package com.solrilia.kitchenstories.feature.debugmode.presentation

import androidx.annotation.StringRes

data class DebugModeItem @JvmOverloads constructor(@StringRes val title: Int, val type: DebugModeItemType, val titleParams: List<Any>? = null)
