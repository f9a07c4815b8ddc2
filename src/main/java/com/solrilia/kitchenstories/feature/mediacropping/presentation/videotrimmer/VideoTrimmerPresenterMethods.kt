/*
 * Declares the one trimming action the video trimmer view can ask its presenter to start.
 */
package com.solrilia.kitchenstories.feature.mediacropping.presentation.videotrimmer

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods

interface VideoTrimmerPresenterMethods : BasePresenterMethods {

    fun initiateVideoTrimming(start: Long, end: Long, hasTrimAreaChanged: Boolean)

}
