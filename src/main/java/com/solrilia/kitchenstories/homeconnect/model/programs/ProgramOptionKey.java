/*
 * Maps the dotted option key strings in JSON to short constants through their @Json names. Unknown
 * has no name and is the fallback that HomeConnectMoshiBuilder assigns to any unmatched key.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum ProgramOptionKey {
    @Json(name = "Cooking.Oven.Option.SetpointTemperature")
    SetpointTemperature,
    @Json(name = "BSH.Common.Option.Duration")
    Duration,
    @Json(name = "Cooking.Oven.Option.FastPreHeat")
    FastPreHeat,
    @Json(name = "BSH.Common.Option.StartInRelative")
    StartInRelative,
    Unknown
}
