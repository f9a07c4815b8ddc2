package com.solrilia.kitchenstories.feature.detail.ui.base.adapter

/**
 * Each item carries its DetailItemType, which is fixed when the item is constructed. Open to the
 * Java item classes, which a sealed class would refuse.
 */
abstract class AdapterItem(open val type: DetailItemType)
