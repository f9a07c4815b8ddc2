package com.solrilia.kitchenstories.homeconnect.model.appliances;

import unnamed.zg1;

/**
 * Only two constants. HomeAppliance.equals compares them with ==.
 */
@zg1(generateAdapter = false)
public enum HomeApplianceType {
    Oven,
    Unknown;
}
