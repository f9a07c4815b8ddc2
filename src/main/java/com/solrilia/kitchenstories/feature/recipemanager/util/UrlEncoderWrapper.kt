/*
 * Implements the encoding interface by delegating to Android's Uri.encode, which percent-escapes
 * reserved characters.
 */
package com.solrilia.kitchenstories.feature.recipemanager.util

import android.net.Uri

class UrlEncoderWrapper: UrlEncoderWrapperApi {

    override fun encode(string: String): String {
        return Uri.encode(string)
    }
}
