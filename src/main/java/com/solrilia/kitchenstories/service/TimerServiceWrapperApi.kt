package com.solrilia.kitchenstories.service

import io.reactivex.Observable

/**
 * Starts, binds and stops the cooking timer's service, and shows its notification and alarm.
 */
interface TimerServiceWrapperApi {
    fun bindTimerService()

    fun showTimerNotification()

    fun showFinishedAlarm()

    fun stopTimerService()

    fun cancelTimerNotification()

    /** onTimerServiceReady runs once the service is connected. */
    fun startTimerService(timeInMillis: Long, onTimerServiceReady: () -> Unit)

    /** The milliseconds left, every second down to zero; null while no service is connected. */
    fun getRemainingTime(): Observable<Long>?
}
