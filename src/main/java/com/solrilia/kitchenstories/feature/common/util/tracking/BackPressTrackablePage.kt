/*
 * Lets a page supply the name used when tracking back presses.
 */
package com.solrilia.kitchenstories.feature.common.util.tracking

interface BackPressTrackablePage {
    fun getBackPressTrackingName(): String
}
