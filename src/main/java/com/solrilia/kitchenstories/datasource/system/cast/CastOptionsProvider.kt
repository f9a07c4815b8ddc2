/*
 * Supplies the Cast framework with its options: a receiver application id plus media options whose
 * notification and expanded controller both open VideoPlayerActivity. The notification and media
 * options are built once in init, and getCastOptions reuses them on each call.
 */
package com.solrilia.kitchenstories.datasource.system.cast

import android.content.Context
import com.solrilia.kitchenstories.datasource.system.R
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {
    private val notificationOptions: NotificationOptions
    private val mediaOptions: CastMediaOptions

    init {
        notificationOptions = NotificationOptions.Builder()
            .setTargetActivityClassName("com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity")
            .setSmallIconDrawableResId(R.drawable.vec_icon_notification_ks_symbol)
            .setActions(listOf("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.STOP_CASTING"), intArrayOf(0,1))
            .build()

        mediaOptions = CastMediaOptions.Builder()
            .setExpandedControllerActivityClassName("com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity")
            .setNotificationOptions(notificationOptions)
            .build()
    }

    override fun getCastOptions(context: Context): CastOptions =
        CastOptions.Builder()
            .setReceiverApplicationId("CAST_RECEIVER_APP_ID")
            .setCastMediaOptions(mediaOptions)
            .build()

    /**
     * Returning null adds no session providers beyond Cast.
     */
    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>? = null

    companion object
}
