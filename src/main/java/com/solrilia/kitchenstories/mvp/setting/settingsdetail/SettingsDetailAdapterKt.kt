/*
 * View type codes that getItemViewType returns for the settings detail adapter.
 */
package com.solrilia.kitchenstories.mvp.setting.settingsdetail

internal const val TYPE_ITEM = 0

internal const val TYPE_SUB_HEADER = 1

internal const val TYPE_HEADER = 2

internal const val TYPE_SEPARATOR = 3
