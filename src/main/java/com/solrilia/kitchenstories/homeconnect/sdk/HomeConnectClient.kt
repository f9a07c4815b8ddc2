package com.solrilia.kitchenstories.homeconnect.sdk

import com.solrilia.kitchenstories.homeconnect.model.appliances.HomeAppliance
import com.solrilia.kitchenstories.homeconnect.model.appliances.HomeApplianceType
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgram
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgramDetail
import com.solrilia.kitchenstories.homeconnect.model.programs.StartProgramRequest

/**
 * The calls the app makes on the Home Connect API for the connected user. They throw a
 * HomeConnectError when the API refuses them.
 */
interface HomeConnectClient {
    fun isConnected(): Boolean

    fun disconnect()

    suspend fun getHomeAppliances(type: HomeApplianceType): List<HomeAppliance>

    suspend fun getAvailablePrograms(haId: String, language: String): List<AvailableProgram>

    suspend fun getProgramOptions(haId: String, language: String, programKey: String): AvailableProgramDetail

    suspend fun startProgram(haId: String, request: StartProgramRequest)
}
