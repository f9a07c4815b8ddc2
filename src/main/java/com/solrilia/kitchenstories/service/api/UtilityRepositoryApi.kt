/*
 * Groups clock readings, elapsed realtime, Play Services availability and ingredient label text
 * behind one interface, with the time of day reduced to three DayTime values.
 */
package com.solrilia.kitchenstories.service.api

import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient

interface UtilityRepositoryApi {
    val currentDayTime: DayTime
    val currentTimeMillis: Long
    val systemElapsedRealtime: Long
    val hasPlayServices: Boolean

    fun getCalculatedLabelFor(ingredient: SqlIngredient): String

    enum class DayTime {
        MORNING,
        AFTERNOON,
        EVENING
    }
}
