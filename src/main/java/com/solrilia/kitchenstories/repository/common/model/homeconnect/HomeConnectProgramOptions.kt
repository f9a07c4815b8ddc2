package com.solrilia.kitchenstories.repository.common.model.homeconnect

/**
 * The temperature and duration a program can be started with.
 */
data class HomeConnectProgramOptions(
    val temperature: HomeConnectProgramTemperatureConstraints,
    val duration: HomeConnectProgramDurationConstraints
)
