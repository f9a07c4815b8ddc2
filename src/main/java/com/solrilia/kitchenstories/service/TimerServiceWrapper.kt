/*
 * Wraps a TimerService: startTimerService starts the service, binds to it, and runs the caller's
 * ready callback once the binder arrives. The bound service reference is the shared state. The
 * notification, remaining-time and stop methods act on that reference, and they do nothing or
 * return null while it is unset. A separate TimerAlarmService is started with play or stop actions
 * for the finished alarm. The same wrapper cannot start a second timer while a service is bound.
 */
package com.solrilia.kitchenstories.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import com.solrilia.kitchenstories.common.ApiLevelExtension
import com.solrilia.kitchenstories.common.getPrunedApplicationId
import com.solrilia.kitchenstories.common.di.ApplicationContext
import com.solrilia.kitchenstories.common.notification.NotificationManagerProvider
import io.reactivex.Observable

class TimerServiceWrapper(
    @ApplicationContext private val appContext: Context,
    private val notificationManagerProvider: NotificationManagerProvider
) : TimerServiceWrapperApi {

    /**
     * Set in onServiceConnected and cleared on stop or disconnect; while it is non-null,
     * startTimerService throws instead of starting another service.
     */
    private var service: TimerService? = null
    /**
     * Holds the caller's callback between startTimerService and the connection; it is cleared
     * after one call, so a later reconnect does not fire it again.
     */
    private var readyCallback: (() -> Unit)? = null

    /**
     * Sends the stop action to TimerAlarmService through startService; no binding happens here.
     */
    override fun bindTimerService() {
        Intent(appContext, TimerAlarmService::class.java)
            .apply { action = "ACTION_TIMER_ALARM_STOP" }
            .also { appContext.startService(it) }
    }

    override fun showTimerNotification() {
        // Does nothing while unbound; endTimeMillis and startForeground belong to the bound
        // service, so the notification shows that service's end time and promotes it to the
        // foreground.
        service?.apply {
            val notificationBuilder = notificationManagerProvider
                .createTimerNotificationBuilder(endTimeMillis)
            startForeground(186, notificationBuilder.build())
        }
    }

    override fun showFinishedAlarm() {
        val playIntent = Intent(appContext, TimerAlarmService::class.java)
            .apply { action = "ACTION_TIMER_ALARM_PLAY" }
        // From Android O on, startForegroundService is needed to start a service from the
        // background, and the service must then call startForeground soon after.
        if (ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.O)) {
            appContext.startForegroundService(playIntent)
        } else {
            appContext.startService(playIntent)
        }

        // Launch intent for the package name from getPrunedApplicationId; NEW_TASK is required
        // because the activity is started from an application context rather than an activity.
        val startAppIntent = appContext.packageManager
            .getLaunchIntentForPackage("com.solrilia.kitchenstories.repofoo".getPrunedApplicationId("release"))
            ?.apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        appContext.startActivity(startAppIntent)
    }

    override fun stopTimerService() {
        // Guard avoids unbinding when no binding exists, which makes unbindService throw.
        if (service != null) {
            appContext.unbindService(serviceConnection)
            service?.stopSelf()
            // Clearing the reference lets startTimerService run again.
            service = null
        }
    }

    /**
     * Removes the foreground notification but leaves the service running; the Elvis yields Unit
     * when unbound so the expression body still returns Unit.
     */
    override fun cancelTimerNotification() = service?.stopForeground(true) ?: Unit

    /**
     * Start then bind: starting makes the service outlive the unbind, which is why
     * stopTimerService also calls stopSelf; the binder arrives later in serviceConnection, where
     * the callback runs.
     */
    override fun startTimerService(timeInMillis: Long, onTimerServiceReady: () -> Unit) {
        if (service != null) {
            throw IllegalStateException("TimerService is running - running multiple TimerService " +
                    "instances at a time is not supported")
        }

        readyCallback = onTimerServiceReady

        val timerServiceIntent = Intent(appContext, TimerService::class.java).apply {
            putExtra("EXTRA_TIME_IN_MILLIS", timeInMillis)
        }
        appContext.startService(timerServiceIntent)
        appContext.bindService(timerServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Returns null until the binding has connected; otherwise the bound service starts counting
     * down and returns its observable.
     */
    override fun getRemainingTime(): Observable<Long>? = service?.run {
        startCountDown()
    }

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // The cast expects the binder from TimerService in this process; any other binder type
            // throws ClassCastException.
            service = (binder as TimerService.TimerServiceBinder).service
            readyCallback?.invoke()
            readyCallback = null
        }

        // Called when the connection is lost; later calls act as if unbound, and readyCallback is
        // left as it was.
        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }
}
