/*
 * Holds one feed row: a section title and its list of videos.
 */
package com.solrilia.kitchenstories.feed

import com.solrilia.kitchenstories.repository.common.model.video.Video

data class VideoSection(
    val sectionTitle: String,
    val videos: List<Video>,
)
