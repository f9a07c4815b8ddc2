/*
 * This repository wraps the Home Connect client. It lists ovens, lists an appliance's programs and
 * their options, and starts a program, converting between client and app models through
 * HomeConnectMapper. Calls that return text pass a language derived from the stored app locale,
 * with "en" as the fallback argument to the locale helper. Appliances are addressed by the haId
 * string that getOvens' results provide to later calls.
 */
package com.solrilia.kitchenstories.repo.homeconnect

import com.solrilia.kitchenstories.common.model.Result
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi
import com.solrilia.kitchenstories.homeconnect.model.appliances.HomeApplianceType
import com.solrilia.kitchenstories.homeconnect.model.programs.StartProgramRequest
import com.solrilia.kitchenstories.homeconnect.sdk.HomeConnectClient
import com.solrilia.kitchenstories.homeconnect.util.HomeConnectLocaleHelper
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.homeconnect.HomeConnectMapper
import com.solrilia.kitchenstories.repository.common.model.homeconnect.HomeConnectOven
import com.solrilia.kitchenstories.repository.common.model.homeconnect.HomeConnectProgram
import com.solrilia.kitchenstories.repository.common.model.homeconnect.HomeConnectProgramOptions
import com.solrilia.kitchenstories.repository.common.model.homeconnect.StartHomeConnectProgram
import timber.log.Timber

/**
 * Every call catches any Throwable, logs it and returns Result.failure instead of throwing, so
 * callers must check the Result.
 */
class HomeConnectRepository(
    private val homeConnectClient: HomeConnectClient,
    private val preferences: KitchenPreferencesApi
) : HomeConnectRepositoryApi {

    /**
     * Unlike the suspend calls, isConnected and disconnect are not wrapped, so anything the client
     * throws reaches the caller.
     */
    override fun isConnected(): Boolean = homeConnectClient.isConnected()

    override fun disconnect() {
        homeConnectClient.disconnect()
    }

    /**
     * Only the Oven type is requested, and a mapping failure on any single appliance fails the
     * whole list.
     */
    override suspend fun getOvens(): Result<List<HomeConnectOven>> = try {
        Result.success(
            homeConnectClient
                .getHomeAppliances(HomeApplianceType.Oven)
                .map {
                    HomeConnectMapper.toHomeConnectOven(it)
                }
        )
    } catch (e: Throwable) {
        Timber.e(e, "Loading ovens failed")
        Result.failure(e)
    }

    override suspend fun getPrograms(applianceHaId: String): Result<List<HomeConnectProgram>> = try {
        // A missing locale becomes an empty tag, which is passed to the helper together with "en".
        val appLanguageTag = preferences.locale?.code.orEmpty()

        Result.success(
            homeConnectClient
                .getAvailablePrograms(applianceHaId, HomeConnectLocaleHelper.getSupportedLanguage(appLanguageTag, "en"))
                .map { HomeConnectMapper.toHomeConnectProgram(it) }
        )
    } catch (e: Throwable) {
        Timber.e(e, "Fetching available programs failed")
        Result.failure(e)
    }

    override suspend fun getProgramOptions(
        applianceHaId: String,
        programKey: String,
    ): Result<HomeConnectProgramOptions> = try {
        val appLanguageTag = preferences.locale?.code.orEmpty()

        // The program key is passed as the third argument, after the resolved language.
        val programDefinition = homeConnectClient
            .getProgramOptions(applianceHaId, HomeConnectLocaleHelper.getSupportedLanguage(appLanguageTag, "en"), programKey)
        Result.success(HomeConnectMapper.toHomeConnectProgramOptions(programDefinition))
    } catch (e: Throwable) {
        Timber.e(e, "Fetching available program options failed")
        Result.failure(e)
    }

    override suspend fun startProgram(
        applianceHaId: String,
        startProgram: StartHomeConnectProgram,
    ): Result<Unit> = try {
        // Mapping sits inside the try, so a mapping failure also becomes Result.failure.
        val startProgramRequest: StartProgramRequest = HomeConnectMapper.toStartProgramRequest(startProgram)
        homeConnectClient.startProgram(applianceHaId, startProgramRequest)
        // Success here only means the client call returned without throwing.
        Result.success(Unit)
    } catch (e: Throwable) {
        Timber.e(e, "Starting oven program failed")
        Result.failure(e)
    }
}
