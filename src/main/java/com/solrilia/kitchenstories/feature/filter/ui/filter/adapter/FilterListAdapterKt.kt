/*
 * Numeric view types shared by FilterListAdapter's getItemViewType and onCreateViewHolder; each
 * must stay distinct so that every row maps to exactly one holder kind.
 */
@file:JvmName("FilterListAdapterKt")

package com.solrilia.kitchenstories.feature.filter.ui.filter.adapter

internal const val FILTER_LIST_HEADER_ITEM_TYPE = 0

internal const val FILTER_LIST_GRID_ITEM_TYPE = 1

internal const val FILTER_LIST_CHECKBOX_ITEM_TYPE = 2

internal const val FILTER_LIST_SWITCH_ITEM_TYPE = 3

internal const val FILTER_LIST_EXPAND_BUTTON_TYPE = 4

internal const val FILTER_LIST_SEPARATOR_ITEM_TYPE = 5
