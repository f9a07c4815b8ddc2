/*
 * Turns the Cast framework's integer cast state into a stream of CastConnectionState and tracks
 * connect and disconnect events. The init block reads the current state once and then registers a
 * listener. Both paths emit into connectionSubject and pass through trackConnection. That method
 * uses connectedTracked so each connection is tracked once, until a state that is not connected
 * resets it. When no CastContext can be obtained, this class emits nothing and getCastSession
 * returns null.
 */
package com.solrilia.kitchenstories.datasource.system.cast

import android.content.Context
import com.solrilia.kitchenstories.common.di.ApplicationContext
import com.solrilia.kitchenstories.tracking.TrackEvent
import com.solrilia.kitchenstories.tracking.TrackingApi
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.CastSession
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import timber.log.Timber
import io.reactivex.subjects.PublishSubject

class CastDataSource(
    @ApplicationContext private val context: Context,
    private val tracking: TrackingApi
) : CastDataSourceApi {

    /**
     * Null when getSharedInstance throws, and every later use goes through a null check or ?., so
     * the class still works without Cast.
     */
    private val castContext: CastContext? = try {
        CastContext.getSharedInstance(context)
    } catch (exception: Exception) {
        Timber.e(exception, "cast-error: could not get CastContext - onCreate()")
        null
    }

    private val connectionSubject = PublishSubject.create<CastConnectionState>()
    /**
     * True from a tracked castConnected event until the next state that is not connected.
     */
    private var connectedTracked = false
    private var castListener: CastStateListener? = null

    init {
        val state = castContext?.getCastState()?.toConnectionState()
        if (state != null) {
            connectionSubject.onNext(state)
        }
        // Called even when state is null; connectedTracked starts false, so a null state changes
        // nothing here.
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
        // The castListener == null check means the listener object is created at most once per
        // instance.
        if (castContext != null && castListener == null) {
            castListener = object : CastStateListener {
                override fun onCastStateChanged(castState: Int) {
                    val state = castState.toConnectionState()
                    connectionSubject.onNext(state)
                    trackConnection(state)
                }
            }
        }
        // If castContext is null, ?. skips the call before castListener!! is evaluated, so no
        // NullPointerException is raised.
        castContext?.addCastStateListener(castListener!!)
    }

    /**
     * Example: CONNECTED, CONNECTED, AVAILABLE tracks castConnected once, then castDisconnected
     * once.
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

    override fun getCastSession(): CastSession? = castContext?.sessionManager?.currentCastSession

    /**
     * LATEST keeps only the newest state for a slow subscriber, and states emitted before a
     * subscription are not replayed to it.
     */
    override fun getConnectionStream(): Flowable<CastConnectionState> = connectionSubject.toFlowable(BackpressureStrategy.LATEST)
}
