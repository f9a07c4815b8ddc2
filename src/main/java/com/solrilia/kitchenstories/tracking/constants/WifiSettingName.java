/*
 * Three fixed options; ordinal() follows the declared order, WIFI_AND_MOBILE first.
 */
package com.solrilia.kitchenstories.tracking.constants;

public enum WifiSettingName {
    WIFI_AND_MOBILE,
    WIFI_ONLY,
    NEVER
}
