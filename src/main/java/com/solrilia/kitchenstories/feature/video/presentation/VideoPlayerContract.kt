/*
 * Declares one top-level string constant whose value is "VideoDetail".
 */
package com.solrilia.kitchenstories.feature.video.presentation

val VIDEO_SERVICE_REGISTRATION_NAME: String = "VideoDetail"
