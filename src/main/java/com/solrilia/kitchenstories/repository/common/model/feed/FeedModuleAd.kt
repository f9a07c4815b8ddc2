package com.solrilia.kitchenstories.repository.common.model.feed

/**
 * The place in the feed where an ad of the given ad unit is shown.
 */
data class FeedModuleAd(val adUnitId: String) : FeedModule()
