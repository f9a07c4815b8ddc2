package com.solrilia.kitchenstories.repository.common.model.homeconnect

/**
 * The temperatures a program takes, in its unit ("°C" or "°F").
 */
data class HomeConnectProgramTemperatureConstraints(
    val min: Int,
    val max: Int,
    val stepSize: Int,
    val defaultValue: Int,
    val unit: String
)
