package com.solrilia.kitchenstories.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Keeps the cooking timer's end time while the app is away, so the timer can show as a foreground
 * notification. Started with the timer's length in "EXTRA_TIME_IN_MILLIS".
 */
class TimerService : Service() {
    /** Wall-clock time (epoch milliseconds) at which the timer reaches zero. */
    var endTimeMillis: Long = 0L
        private set

    private val binder = TimerServiceBinder()

    inner class TimerServiceBinder : Binder() {
        val service: TimerService
            get() = this@TimerService
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let { endTimeMillis = System.currentTimeMillis() + it.getLongExtra("EXTRA_TIME_IN_MILLIS", 0L) }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        if (endTimeMillis == 0L) endTimeMillis = System.currentTimeMillis() + intent.getLongExtra("EXTRA_TIME_IN_MILLIS", 0L)
        return binder
    }

    /** Emits the milliseconds left now and then every second, and completes after zero. */
    fun startCountDown(): Observable<Long> =
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .map { (endTimeMillis - System.currentTimeMillis()).coerceAtLeast(0L) }
            .takeUntil { it == 0L }
}
