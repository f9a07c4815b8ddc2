/*
 * Contract for reading the current Cast session and observing changes in CastConnectionState.
 */
package com.solrilia.kitchenstories.datasource.system.cast

import com.google.android.gms.cast.framework.CastSession
import io.reactivex.Flowable

interface CastDataSourceApi {
    fun getCastSession(): CastSession?
    fun getConnectionStream(): Flowable<CastConnectionState>
}
