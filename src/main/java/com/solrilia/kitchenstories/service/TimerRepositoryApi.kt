package com.solrilia.kitchenstories.service

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The one cooking timer of the app: it runs in a service, counts down, and can show its progress
 * as a notification while the app is in the background.
 */
interface TimerRepositoryApi {
    /** Whether a timer runs now; the current value is the state. */
    val timerRunningState: BehaviorSubject<Boolean>

    /** Whether the timer's notification shows. */
    val notificationVisibleState: BehaviorSubject<Boolean>

    /** Emits true once a running timer reaches zero. */
    val timerHasExpired: Observable<Boolean>

    /** The milliseconds left on the running timer. */
    val timerCountDown: Observable<Long>

    fun isTimerRunning(): Observable<Boolean>

    fun startTimer(timeInMillis: Long)

    fun stopTimer()

    /** Shows the timer as a notification once the app goes to the background. */
    fun requestTimerNotification()

    fun cancelNotificationRequest()

    fun dismissNotification()

    /** Stops the timer and its notification and forgets its state. */
    fun clear()
}
