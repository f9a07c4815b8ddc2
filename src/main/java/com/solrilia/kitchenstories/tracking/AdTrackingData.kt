package com.solrilia.kitchenstories.tracking

/** What an ad event tracks about the ad that was shown or clicked. */
data class AdTrackingData(
    val adUnitId: String,
    val adHeaderText: String,
    val advertiserName: String
)
