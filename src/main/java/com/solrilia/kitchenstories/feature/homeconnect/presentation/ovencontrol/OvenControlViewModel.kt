/*
 * Drives an oven-control screen. It holds the chosen oven, program, temperature and duration,
 * loads programs and their options from the Home Connect repository, and publishes a UI state, a
 * loading flag and one-shot error messages as flows. Control starts with initOvens, which picks
 * the first oven and loads its programs. A successful program load chains into loading that
 * program's options, which fill the temperature and duration ranges. Picker choices arrive through
 * onPickerValueSelected, and onSendCommandButtonClicked sends the current selection as a start
 * request.
 */
package com.solrilia.kitchenstories.feature.homeconnect.presentation.ovencontrol

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrilia.kitchenstories.common.ResourceProviderApi
import com.solrilia.kitchenstories.common.model.Result
import com.solrilia.kitchenstories.common.util.MathHelperKt
import com.solrilia.kitchenstories.common.util.NumberHelper
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.homeconnect.R
import com.solrilia.kitchenstories.homeconnect.util.HomeConnectError
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi
import com.solrilia.kitchenstories.repository.common.model.homeconnect.HomeConnectOven
import com.solrilia.kitchenstories.repository.common.model.homeconnect.HomeConnectProgram
import com.solrilia.kitchenstories.repository.common.model.homeconnect.StartHomeConnectProgram
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit

/**
 * initOvens must run before the column getters, trackPage, selections or sending, since ovens and
 * selectedOven are lateinit and reading them earlier throws UninitializedPropertyAccessException.
 */
internal class OvenControlViewModel(private val homeConnectRepository: HomeConnectRepositoryApi, private val resourceProvider: ResourceProviderApi, private val tracking: TrackingApi, private val navigator: NavigatorMethods, private val homeConnectErrorFormatter: HomeConnectErrorFormatterApi) : ViewModel() {
    private lateinit var ovens: List<HomeConnectOven>
    private lateinit var selectedOven: HomeConnectOven
    private var programs = emptyList<HomeConnectProgram>()
    private var selectedProgram: HomeConnectProgram? = null
    private var temperatures = emptyList<Int>()
    /**
     * Stays 0 until options load, so temperatureColumn reports index -1 while 0 is not among the
     * temperatures.
     */
    private var selectedTemperature = 0
    /**
     * Replaced by the unit from the loaded temperature option.
     */
    private var temperatureUnit = "\u00b0F"
    /**
     * Whole-hour values for the hours picker column, not minutes; the minutes column is always
     * 0..59.
     */
    private var durations = emptyList<Int>()
    /**
     * Kept at minute precision and combined from the hours and minutes columns in selectDuration.
     */
    private var selectedDuration: Duration = 0.minutes
    /**
     * Gates the temperature and duration texts and both flags in the UI state; set only by
     * loadProgramOptions.
     */
    private var optionsAvailable = false
    private val uiState = MutableStateFlow(OvenControlUiState("", "", "", "", false, false))
    /**
     * The resource is filled with a literal "%d", so the result is itself a format string that
     * updateUiState fills with the minute count.
     */
    private val minutesString: String by lazy { resourceProvider.getString(R.string.home_connect_minutes_format, "%d") }
    private val loading = MutableStateFlow(false)
    /**
     * With no replay or buffer, a message emitted while nothing collects is dropped.
     */
    private val errorMessages = MutableSharedFlow<String>()
    val ovenColumn: PickerColumn
        get() {
            val items = ovens.map { it.name }
            // indexOf relies on equality; -1 means the selected oven is not in the list.
            val selectedIndex = ovens.indexOf(selectedOven)
            return PickerColumn(items, selected = selectedIndex)
        }
    val programColumn: PickerColumn
        get() {
            val items = programs.map { it.name }
            // A null selectedProgram yields -1, so no row is selected.
            val selectedIndex = programs.indexOf(selectedProgram)
            return PickerColumn(items, selected = selectedIndex)
        }
    val temperatureColumn: PickerColumn
        get() {
            // Each entry pairs a value with the unit, for example 180 and "°C" give "180 °C".
            val items = temperatures.map { "$it $temperatureUnit" }
            val selectedIndex = temperatures.indexOf(selectedTemperature)
            return PickerColumn(items, selected = selectedIndex)
        }
    /**
     * The hours column spans durations.first() to durations.last() and throws if durations is
     * empty, which it is after an options failure. For example, with the hours column starting
     * at 0, 95 minutes selects hours index 1 and minutes index 35.
     */
    val durationColumns: Pair<PickerColumn?, PickerColumn?>
        get() = Pair(
            PickerColumn(
                name = resourceProvider.getString(R.string.home_connect_hours_label),
                values = NumberHelper.toStringList((durations.first()..durations.last())),
                selected = selectedDuration.toInt(DurationUnit.MINUTES) / 60 - durations.first()
            ),
            PickerColumn(
                name = resourceProvider.getString(R.string.home_connect_minutes_label),
                values = NumberHelper.toStringList(0..59),
                selected = selectedDuration.toInt(DurationUnit.MINUTES) % 60
            )
        )
    val uiStateFlow: StateFlow<OvenControlUiState>
        get() = uiState
    val loadingFlow: StateFlow<Boolean>
        get() = loading
    val errorMessagesFlow: SharedFlow<String>
        get() = errorMessages

    /**
     * Picks a message and a tracking event by the failure type: start-program issues use the
     * formatter and their code, stale authorization asks for a relogin, and anything else is
     * generic.
     */
    private suspend fun handleSendCommandError(failure: Result.Failure) {
        val error = failure.reason
        if (error is HomeConnectError.StartProgramIssue) {
            errorMessages.emit(homeConnectErrorFormatter.formatStartProgramIssue(error))
            // A null message is tracked as an empty string.
            tracking.track(TrackEvent.Companion.ovenConnectionFailedNotification(error.code, error.message ?: ""))
        } else if (error is HomeConnectError.StaleAuthorization) {
            errorMessages.emit(resourceProvider.getString(R.string.home_connect_error_authorization_expired))
            tracking.track(TrackEvent.Companion.hcAccountBrokenReloginNotification())
        } else {
            errorMessages.emit(resourceProvider.getString(R.string.home_connect_error_generic))
            tracking.track(TrackEvent.Companion.ovenConnectionFailedNotification("", ""))
        }
    }

    /**
     * Runs in viewModelScope. The loading flag covers only the getPrograms call, not the options
     * request that follows.
     */
    private fun loadAppliancePrograms() {
        viewModelScope.launch {
            // Without a connection it reports expired authorization and returns before touching
            // the loading flag, the lists or the UI state.
            if (!homeConnectRepository.isConnected()) {
                errorMessages.emit(resourceProvider.getString(R.string.home_connect_error_authorization_expired))
                return@launch
            }
            loading.value = true
            val result = homeConnectRepository.getPrograms(selectedOven.id)
            loading.value = false
            when (result) {
                is Result.Success -> {
                    programs = result.value
                    selectedProgram = programs.firstOrNull()
                    // Starts its own coroutine, so the updateUiState call below runs first with
                    // the previous options; loadProgramOptions refreshes the state again once
                    // options arrive.
                    loadProgramOptions()
                }
                is Result.Failure -> {
                    programs = emptyList()
                    selectedProgram = null
                    errorMessages.emit(resourceProvider.getString(R.string.home_connect_error_generic))
                }
            }
            updateUiState()
        }
    }

    private fun loadProgramOptions() {
        // Without a program there are no options to request.
        val program = selectedProgram ?: return

        viewModelScope.launch {
            when (val result =
                homeConnectRepository.getProgramOptions(selectedOven.id, program.key)) {
                is Result.Success -> {
                    val options = result.value
                    optionsAvailable = true
                    temperatures = MathHelperKt.rangeWithStep(
                        options.temperature.min,
                        options.temperature.max,
                        options.temperature.stepSize
                    )
                    // If the default is not one of the stepped values, temperatureColumn reports
                    // index -1.
                    selectedTemperature = options.temperature.defaultValue
                    temperatureUnit = options.temperature.unit

                    // Durations are cut down to whole hours; for example, a 0-minute minimum and a
                    // 23h 59m maximum become hours 0 to 23.
                    durations = MathHelperKt.rangeWithStep(
                        options.duration.minDuration.toInt(DurationUnit.HOURS),
                        options.duration.maxDuration.toInt(DurationUnit.HOURS),
                        options.duration.stepSize
                    )

                    selectedDuration = options.duration.defaultDuration
                }
                is Result.Failure -> {
                    // Clearing both ranges makes the temperature and duration texts empty and sets
                    // both flags false.
                    optionsAvailable = false
                    durations = emptyList()
                    temperatures = emptyList()
                    errorMessages.emit(resourceProvider.getString(R.string.home_connect_error_generic))
                }
            }
            updateUiState()
        }
    }

    /**
     * Choosing the oven that is already selected neither tracks nor reloads.
     */
    private fun selectOven(index: Int) {
        val oven = ovens[index]
        if (oven != selectedOven) {
            tracking.track(TrackEvent.Companion.ovenControlClickedNotification())
            selectedOven = oven
            loadAppliancePrograms()
        }
    }

    private fun selectProgram(index: Int) {
        val program = programs[index]
        if (program != selectedProgram) {
            tracking.track(TrackEvent.Companion.ovenControlClickedNotification())
            selectedProgram = program
            loadProgramOptions()
            // Shows the new program name at once with the old options; loadProgramOptions updates
            // the state again when its request finishes.
            updateUiState()
        }
    }

    private fun selectTemperature(index: Int) {
        val temperature = temperatures[index]
        if (temperature != selectedTemperature) {
            tracking.track(TrackEvent.Companion.ovenControlClickedNotification())
            selectedTemperature = temperature
            updateUiState()
        }
    }

    /**
     * selectedHours is a row index into the hours column, so it is shifted by the first hour
     * value. With hours starting at 2, row 1 and 30 minutes give 3 * 60 + 30 = 210 minutes.
     */
    private fun selectDuration(selectedHours: Int, selectedMinutes: Int) {
        // don't allow a value of zero
        val hours = selectedHours + (durations.firstOrNull() ?: 0)
        // The zero check uses the shifted hours, so 0 hours and 0 minutes become 1 minute.
        val newDuration = (if (hours + selectedMinutes == 0) 1 else (hours * 60) + selectedMinutes).minutes
        if (newDuration != selectedDuration) {
            tracking.track(TrackEvent.Companion.ovenControlClickedNotification())
            selectedDuration = newDuration
            updateUiState()
        }
    }

    /**
     * Rebuilds the whole snapshot from the current fields. The fifth flag needs both a program and
     * options; the sixth needs options only.
     */
    private fun updateUiState() {
        uiState.value = OvenControlUiState(
            selectedOven.name,
            selectedProgram?.name ?: "",
            if (optionsAvailable) {
                "$selectedTemperature $temperatureUnit"
            } else {
                ""
            },
            if (optionsAvailable) {
                // For example, 95 minutes puts 95 into the "%d" slot.
                minutesString.format(selectedDuration.toInt(DurationUnit.MINUTES))
            } else {
                ""
            },
            selectedProgram != null && optionsAvailable,
            optionsAvailable
        )
    }

    fun initOvens(ovens: List<HomeConnectOven>) {
        // Only the first call takes effect, so later calls with another list neither replace the
        // ovens nor reload programs.
        if (!::ovens.isInitialized) {
            this.ovens = ovens
            // An empty list throws NoSuchElementException here.
            selectedOven = ovens.first()
            updateUiState()
            loadAppliancePrograms()
        }
    }

    fun trackPage() {
        // Brands and vibs are comma-joined in the same oven order, so their positions match.
        val brands = ovens.joinToString(",") { it.brand }
        val vibs = ovens.joinToString(",") { it.vib }
        tracking.track(
            TrackEvent.Companion.ovenControlPage(brands, vibs)
        )
    }

    fun onPickerValueSelected(type: BottomSheetPickerType, index: Int, unselectedIndex: Int) {
        when (type) {
            BottomSheetPickerType.APPLIANCE -> selectOven(index)
            BottomSheetPickerType.PROGRAM -> selectProgram(index)
            BottomSheetPickerType.TEMPERATURE -> selectTemperature(index)
            // For the timer, index is the hours row and unselectedIndex is the minutes row.
            BottomSheetPickerType.TIMER -> selectDuration(index, unselectedIndex)
            else -> throw IllegalArgumentException("Invalid BottomSheetPickerType: $type")
        }
    }

    fun onSendCommandButtonClicked() {
        // Sending needs a program; without one the click does nothing.
        val program = selectedProgram ?: return

        viewModelScope.launch {
            if (!homeConnectRepository.isConnected()) {
                errorMessages.emit(resourceProvider.getString(R.string.home_connect_error_authorization_expired))
                return@launch
            }
            // The loading flag covers only the startProgram call.
            loading.value = true
            val result =
                homeConnectRepository.startProgram(
                    selectedOven.id,
                    StartHomeConnectProgram(
                        program,
                        selectedTemperature,
                        selectedDuration,
                        temperatureUnit
                    )
                )
            loading.value = false
            when (result) {
                is Result.Success -> {
                    // With no activity, no snackbar is shown, but success is still tracked.
                    navigator.getActivity()?.showSnackBar(
                        message = resourceProvider.getString(R.string.home_connect_program_started)
                    )
                    tracking.track(
                        TrackEvent.Companion.ovenConnectionSuccessfulNotification(
                            brand = selectedOven.brand,
                            vib = selectedOven.vib,
                            program = program.key,
                            durationMillis = selectedDuration.inWholeMilliseconds,
                            temperature = selectedTemperature
                        )
                    )
                }
                is Result.Failure -> {
                    handleSendCommandError(result)
                }
            }
        }
    }
}
