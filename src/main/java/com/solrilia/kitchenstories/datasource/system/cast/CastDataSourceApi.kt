package com.solrilia.kitchenstories.datasource.system.cast

import com.google.android.gms.cast.framework.p
import unnamed.oq0

/**
 * In CastDataSource, getCastSession returns null whenever no cast context exists.
 */
interface CastDataSourceApi {
    fun getCastSession(): p?
    fun getConnectionStream(): oq0<CastConnectionState>
}
