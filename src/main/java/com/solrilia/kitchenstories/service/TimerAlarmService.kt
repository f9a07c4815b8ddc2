/*
 * Starts in the foreground and plays the device's default alarm sound when the intent's action is
 * the play action. Any other action, including a null intent, stops the sound and the service. The
 * ringtone field is the only state, and the play, stop and destroy paths all go through it, so
 * stopping also works after the ringtone has been cleared.
 */
package com.solrilia.kitchenstories.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import com.solrilia.kitchenstories.common.R

/**
 * Rings the alarm when the cooking timer has run out ("ACTION_TIMER_ALARM_PLAY") and stops it
 * ("ACTION_TIMER_ALARM_STOP").
 */
class TimerAlarmService : Service() {
    private var ringtone: Ringtone? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "ACTION_TIMER_ALARM_PLAY" -> {
                // The foreground notification comes first, before the ringtone is looked up and
                // played.
                startForeground(187, alarmNotification())
                ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
                ringtone?.play()
            }
            else -> {
                stopAlarm()
                stopSelf(startId)
            }
        }
        // START_NOT_STICKY means that if the system kills the process, the service is not
        // recreated, so the alarm does not start again on its own.
        return START_NOT_STICKY
    }

    /**
     * From API 26 (O) on, the builder takes the channel id "timer"; older versions use the builder
     * without a channel.
     */
    private fun alarmNotification(): Notification =
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(this, "timer") else Notification.Builder(this))
            .setContentTitle(getString(R.string.timer_notification_title))
            .setSmallIcon(R.drawable.ic_notification_timer)
            .build()

    private fun stopAlarm() {
        ringtone?.stop()
        ringtone = null
    }

    override fun onDestroy() {
        stopAlarm()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
