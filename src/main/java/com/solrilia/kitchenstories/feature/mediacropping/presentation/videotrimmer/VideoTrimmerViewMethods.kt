/*
 * Declares the single callback through which the presenter gives the view the source video and the
 * path for the trimmed output.
 */
package com.solrilia.kitchenstories.feature.mediacropping.presentation.videotrimmer

import android.net.Uri

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods

interface VideoTrimmerViewMethods : BaseViewMethods {

    fun setUpVideoTrimmer(originalVideoUri: Uri, trimmedVideoDestination: String)

}
