/*
 * Holds the appliance list of an API answer; Moshi generates its adapter.
 */
package com.solrilia.kitchenstories.homeconnect.model.appliances

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeAppliancesData(val homeappliances: List<HomeAppliance>)
