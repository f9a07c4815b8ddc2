/*
 * Two appliance kinds; no generated Moshi adapter is requested for this enum.
 */
package com.solrilia.kitchenstories.homeconnect.model.appliances;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum HomeApplianceType {
    Oven,
    Unknown;
}
