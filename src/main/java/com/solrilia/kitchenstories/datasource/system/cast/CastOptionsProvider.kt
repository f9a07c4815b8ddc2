package com.solrilia.kitchenstories.datasource.system.cast

import android.content.Context
import com.solrilia.kitchenstories.datasource.system.R
import com.google.android.gms.cast.framework.c
import com.google.android.gms.cast.framework.f
import com.google.android.gms.cast.framework.media.a
import com.google.android.gms.cast.framework.media.g
import com.google.android.gms.cast.framework.r

/**
 * Options are built once per instance, and the same objects are handed out on every call.
 */
class CastOptionsProvider : f {
    private val notificationOptions: g
    private val mediaOptions: a

    init {
        // notificationOptions must be built first because mediaOptions embeds it.
        notificationOptions = g.a()
            .d("com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity")
            .c(R.drawable.vec_icon_notification_ks_symbol)
            .b(listOf("com.google.android.gms.cast.framework.action.TOGGLE_PLAYBACK", "com.google.android.gms.cast.framework.action.STOP_CASTING"), intArrayOf(0,1))
            .a()

        mediaOptions = a.a()
            .b("com.solrilia.kitchenstories.feature.video.ui.VideoPlayerActivity")
            .c(notificationOptions)
            .a()
    }

    /**
     * The context argument is unused. Every call wraps the same mediaOptions instance.
     */
    override fun b(context: Context): c =
        c.a()
            .c("CAST_RECEIVER_APP_ID")
            .b(mediaOptions)
            .a()

    override fun a(context: Context): MutableList<r>? = null

    companion object
}
