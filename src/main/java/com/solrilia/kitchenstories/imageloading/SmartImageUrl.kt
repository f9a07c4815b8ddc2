package com.solrilia.kitchenstories.imageloading

import android.net.Uri

/**
 * An image url that the image loader asks for in the size it shows the image at: a smart url
 * gets that size as width and height query parameters; one that is not smart is asked for as it is.
 */
data class SmartImageUrl(val url: String, val isSmart: Boolean = true) {

    /** The url the size goes into; empty when the url is loaded as it is. */
    val template: String
        get() = if (isSmart) url else ""

    fun buildUrl(width: Int, height: Int): String =
        Uri.parse(template).buildUpon()
            .appendQueryParameter("width", width.toString())
            .appendQueryParameter("height", height.toString())
            .build()
            .toString()
}
