package com.solrilia.kitchenstories.datasource.system.cast

import android.content.Context
import com.solrilia.kitchenstories.common.di.ApplicationContext
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.google.android.gms.cast.framework.b
import com.google.android.gms.cast.framework.e
import com.google.android.gms.cast.framework.p
import unnamed.oq0
import unnamed.px1
import unnamed.py0

class CastDataSource(
    @ApplicationContext private val context: Context,
    private val tracking: TrackingApi
) : CastDataSourceApi {

    /**
     * Null when the lookup throws. Every later use is null-safe, so casting is turned off instead
     * of construction failing.
     */
    private val castContext: b? = try {
        b.g(context)
    } catch (exception: Exception) {
        px1.j(exception, "cast-error: could not get CastContext - onCreate()")
        null
    }

    private val connectionSubject = py0.q0<CastConnectionState>()
    private var connectedTracked = false
    private var castListener: e? = null

    init {
        // With no castContext, connectionSubject never gets an initial state and stays empty
        // instead of reporting CAST_NOT_AVAILABLE.
        val state = castContext?.c()?.toConnectionState()
        if (state != null) {
            connectionSubject.e(state)
        }
        trackConnection(state)
        registerCastListener()
    }

    // cast state 4 means connected, 2 and 3 mean a device is available
    private fun Int.toConnectionState(): CastConnectionState =
        when (this) {
            4 -> CastConnectionState.CAST_CONNECTED
            2, 3 -> CastConnectionState.CAST_AVAILABLE
            else -> CastConnectionState.CAST_NOT_AVAILABLE
        }

    private fun registerCastListener() {
        // The castListener == null check stops repeated calls from creating a second listener
        // object.
        if (castContext != null && castListener == null) {
            castListener = object : e {
                override fun v(castState: Int) {
                    val state = castState.toConnectionState()
                    connectionSubject.e(state)
                    trackConnection(state)
                }
            }
        }
        castContext?.a(castListener)
    }

    /**
     * Tracks only changes. Connected is reported once on entering CAST_CONNECTED, and disconnected
     * only after a tracked connect. A null state counts as not connected.
     */
    private fun trackConnection(state: CastConnectionState?) {
        if (state == CastConnectionState.CAST_CONNECTED) {
            if (!connectedTracked) {
                connectedTracked = true
                tracking.track(TrackEvent.castConnected())
            }
        } else {
            if (connectedTracked) {
                connectedTracked = false
                tracking.track(TrackEvent.castDisconnected())
            }
        }
    }

    override fun getCastSession(): p? = castContext?.e()

    override fun getConnectionStream(): oq0<CastConnectionState> = connectionSubject.x()
}
