/*
 * Converts Home Connect appliances, programs and program details into the app's models, and turns
 * a chosen program back into a start request. Options are looked up by fixed keys. A missing step
 * size becomes 1, and default values arrive as plain numbers that are narrowed to Int. Durations
 * become Duration values built from whole seconds and are sent back as seconds.
 */
package com.solrilia.kitchenstories.repository.common.model.homeconnect

import com.solrilia.kitchenstories.homeconnect.model.appliances.HomeAppliance
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgram
import com.solrilia.kitchenstories.homeconnect.model.programs.AvailableProgramDetail
import com.solrilia.kitchenstories.homeconnect.model.programs.ProgramOptionKey
import com.solrilia.kitchenstories.homeconnect.model.programs.ProgramOptions
import com.solrilia.kitchenstories.homeconnect.model.programs.StartProgramOption
import com.solrilia.kitchenstories.homeconnect.model.programs.StartProgramRequest
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

/**
 * Between the Home Connect API's models and the app's: durations travel as seconds, temperatures
 * in the program's own unit.
 */
object HomeConnectMapper {
    /**
     * These keys are looked up in toHomeConnectProgramOptions; a program whose options use other
     * keys fails there.
     */
    private const val TEMPERATURE = "Cooking.Oven.Option.SetpointTemperature"
    private const val DURATION = "BSH.Common.Option.Duration"

    fun toHomeConnectOven(appliance: HomeAppliance) =
        HomeConnectOven(appliance.id, appliance.name, appliance.brand, appliance.vib)

    fun toHomeConnectProgram(program: AvailableProgram) = HomeConnectProgram(program.key, program.name)

    /**
     * Throws when the program offers no temperature or no duration: such a program cannot be
     * started from the oven control.
     */
    fun toHomeConnectProgramOptions(detail: AvailableProgramDetail): HomeConnectProgramOptions {
        val temperature = detail.option(TEMPERATURE)
        val duration = detail.option(DURATION)
        // For example, a temperature option with min 30, max 250, no step size and default 180.0
        // gives 30 to 250 in steps of 1 with default 180. A duration max of 3600 becomes one hour.
        return HomeConnectProgramOptions(
            HomeConnectProgramTemperatureConstraints(
                temperature.constraints.min,
                temperature.constraints.max,
                temperature.constraints.stepSize ?: 1,
                (temperature.constraints.defaultValue as Number).toInt(),
                temperature.unit
            ),
            HomeConnectProgramDurationConstraints(
                duration.constraints.min.seconds,
                duration.constraints.max.seconds,
                (duration.constraints.defaultValue as Number).toInt().seconds,
                duration.constraints.stepSize ?: 1
            )
        )
    }

    /**
     * The temperature is sent in the unit the user selected, and the duration goes back as whole
     * seconds, labelled "seconds".
     */
    fun toStartProgramRequest(startProgram: StartHomeConnectProgram) = StartProgramRequest(
        startProgram.program.key,
        listOf(
            StartProgramOption(ProgramOptionKey.SetpointTemperature, startProgram.temperature, startProgram.selectedTemperatureUnit),
            StartProgramOption(ProgramOptionKey.Duration, startProgram.time.toInt(DurationUnit.SECONDS), "seconds")
        )
    )

    /**
     * Takes the first option with the key, so any later duplicate is ignored. The exception names
     * both the program and the missing key.
     */
    private fun AvailableProgramDetail.option(key: String): ProgramOptions =
        options.firstOrNull { it.key == key } ?: throw IllegalArgumentException("Program $name offers no $key")
}
