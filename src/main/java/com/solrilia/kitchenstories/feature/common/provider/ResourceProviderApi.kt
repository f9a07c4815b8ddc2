/*
 * Abstraction over resource lookup and date formatting, implemented by ResourceProvider. Leaving
 * formatDate's time at its default of null yields a date-only string.
 */
package com.solrilia.kitchenstories.feature.common.provider

import java.util.Date

interface ResourceProviderApi {

    fun getDimensionPixelSize(resourceId: Int): Int

    fun getString(resourceId: Int, vararg formats: Any): String

    fun getQuantityStringByCount(resourceId: Int, quantity: Int): String

    fun getQuantityStringWithArg(resourceId: Int, quantity: Int, quantityFormatted: String): String

    fun formatDate(
        date: Date,
        style: Int,
        time: Int? = null
    ): String
}
