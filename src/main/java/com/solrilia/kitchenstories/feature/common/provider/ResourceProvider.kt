/*
 * Resolves strings, dimensions, plurals and formatted dates through the application context, so
 * code holding a ResourceProviderApi needs no Context of its own. Each method passes straight
 * through to the Android resources or java.text.DateFormat.
 */
package com.solrilia.kitchenstories.feature.common.provider

import android.content.Context

import com.solrilia.kitchenstories.common.di.ApplicationContext

import java.text.DateFormat
import java.util.Date
import java.util.Locale

class ResourceProvider(@ApplicationContext private val appContext: Context) : ResourceProviderApi {

    override fun getDimensionPixelSize(resourceId: Int): Int {
        return appContext.resources.getDimensionPixelSize(resourceId)
    }

    override fun getString(resourceId: Int, vararg formats: Any): String {
        return appContext.getString(resourceId, *formats)
    }

    override fun getQuantityStringByCount(resourceId: Int, quantity: Int): String {
        // The quantity is passed twice, once to pick the plural form and once as the format
        // argument: a "%d recipes" plural with 3 gives "3 recipes".
        return appContext.resources.getQuantityString(resourceId, quantity, quantity)
    }

    override fun getQuantityStringWithArg(
        resourceId: Int,
        quantity: Int,
        quantityFormatted: String
    ): String {
        // The plural form is chosen by quantity, but the text shows quantityFormatted, e.g. 1500
        // picks the "other" form while printing "1.5k".
        return appContext.resources.getQuantityString(resourceId, quantity, quantityFormatted)
    }

    override fun formatDate(
        date: Date,
        style: Int,
        time: Int?
    ): String {
        // A non-null time style gives a date-and-time formatter, and null gives a date-only one.
        // Both use the device default locale as it is at call time.
        val formatter = time?.let { DateFormat.getDateTimeInstance(style, time, Locale.getDefault()) }
            ?: DateFormat.getDateInstance(style, Locale.getDefault())
        return formatter.format(date)
    }

}
