/*
 * Holds the single cooking timer's state and drives the service through the wrapper. startTimer
 * resets any running timer, publishes the start value and asks the wrapper to start the service.
 * Once the service is ready, it subscribes to the remaining time: each tick goes to
 * timerCountDown, an error stops the timer, and completion runs onTimerFinished. The running and
 * notification-visible subjects also act as guards, so stopTimer and dismissNotification do
 * something only while their value is true. notificationRequested keeps a request made before a
 * timer starts, so the notification shows once the service is ready.
 */
package com.solrilia.kitchenstories.service

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The app's one cooking timer, counted down by TimerService. When it reaches zero the alarm rings
 * and timerHasExpired emits. While a notification is requested, the running timer shows as one.
 */
class TimerRepository(private val timerServiceWrapper: TimerServiceWrapperApi) : TimerRepositoryApi {
    override val timerRunningState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    override val notificationVisibleState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val expired = PublishSubject.create<Boolean>()
    private val countDown = BehaviorSubject.create<Long>()
    private var notificationRequested = false
    private var countDownSubscription: Disposable? = null

    override val timerHasExpired: Observable<Boolean>
        get() = expired

    override val timerCountDown: Observable<Long>
        get() = countDown

    override fun isTimerRunning(): Observable<Boolean> = timerRunningState

    override fun startTimer(timeInMillis: Long) {
        // Disposes any earlier countdown subscription before the new value is published, so that
        // old ticks no longer reach countDown.
        stopTimer()
        timerRunningState.onNext(true)
        countDown.onNext(timeInMillis)
        timerServiceWrapper.startTimerService(timeInMillis) {
            // If getRemainingTime returns null, nothing is subscribed and the field stays null, so
            // no ticks, error or completion arrive.
            countDownSubscription = timerServiceWrapper.getRemainingTime()?.subscribe(
                { countDown.onNext(it) },
                { stopTimer() },
                { onTimerFinished() }
            )
            if (notificationRequested) showNotification()
        }
    }

    private fun onTimerFinished() {
        // stopTimer runs first, so timerRunningState is already false when expired emits and the
        // alarm is shown.
        stopTimer()
        expired.onNext(true)
        timerServiceWrapper.showFinishedAlarm()
    }

    override fun stopTimer() {
        countDownSubscription?.dispose()
        countDownSubscription = null
        if (timerRunningState.value == true) {
            dismissNotification()
            timerServiceWrapper.stopTimerService()
            timerRunningState.onNext(false)
        }
    }

    override fun requestTimerNotification() {
        notificationRequested = true
        if (timerRunningState.value == true) showNotification()
    }

    private fun showNotification() {
        timerServiceWrapper.showTimerNotification()
        notificationVisibleState.onNext(true)
    }

    override fun cancelNotificationRequest() {
        notificationRequested = false
        dismissNotification()
    }

    override fun dismissNotification() {
        if (notificationVisibleState.value == true) {
            timerServiceWrapper.cancelTimerNotification()
            notificationVisibleState.onNext(false)
        }
    }

    override fun clear() {
        notificationRequested = false
        stopTimer()
        timerServiceWrapper.bindTimerService()
    }
}
