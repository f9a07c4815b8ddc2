package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

/**
 * Each item carries its DetailItemType, which is fixed when the item is constructed.
 */
sealed class AdapterItem(val type: DetailItemType)
