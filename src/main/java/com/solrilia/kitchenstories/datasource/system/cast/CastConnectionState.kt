/*
 * Cast availability levels that CastDataSource maps raw cast-state integers onto.
 */
package com.solrilia.kitchenstories.datasource.system.cast

enum class CastConnectionState {
    CAST_NOT_AVAILABLE,
    CAST_AVAILABLE,
    CAST_CONNECTED
}
