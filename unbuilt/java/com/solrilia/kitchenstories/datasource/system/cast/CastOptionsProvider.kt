package com.solrilia.kitchenstories.datasource.system.cast

import android.content.Context
import com.solrilia.kitchenstories.datasource.system.R
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.cast.framework.SessionProvider

/**
 * Options are built once per instance, and the same objects are handed out on every call.
 */
class CastOptionsProvider : OptionsProvider {
    private val notificationOptions: NotificationOptions
    private val mediaOptions: CastMediaOptions

    init {
        // notificationOptions must be built first because mediaOptions embeds it.
        notificationOptions = NotificationOptions.Builder()
            .d("com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity")
            .c(R.drawable.vec_icon_notification_ks_symbol)
            .b(listOf("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.STOP_CASTING"), intArrayOf(0,1))
            .a()

        mediaOptions = CastMediaOptions.Builder()
            .merge("com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity")
            .c(notificationOptions)
            .a()
    }

    /**
     * The context argument is unused. Every call wraps the same mediaOptions instance.
     */
    override fun getCastOptions(context: Context): CastOptions =
        CastOptions.Builder()
            .map("CAST_RECEIVER_APP_ID")
            .b(mediaOptions)
            .a()

    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null

    companion object
}
