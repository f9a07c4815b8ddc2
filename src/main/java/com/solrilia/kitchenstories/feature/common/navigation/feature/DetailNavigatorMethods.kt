/*
 * Declares the call that opens the detail screen for a feed item, given a tracking property value
 * and an optional id.
 */
package com.solrilia.kitchenstories.feature.common.navigation.feature

import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem

interface DetailNavigatorMethods {
    fun showDetail(item: BaseFeedItem, propertyValue: TrackPropertyValue, optionalId: String? = null)
}
