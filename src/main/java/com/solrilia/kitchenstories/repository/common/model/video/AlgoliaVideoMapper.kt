package com.solrilia.kitchenstories.repository.common.model.video

import com.solrilia.kitchenstories.datasource.algolia.model.video.AlgoliaVideo
import com.solrilia.kitchenstories.repository.common.model.image.ImageMapperKt

/**
 * An Algolia video hit as the TV repositories list it (lost; written from their callers): its
 * source, preview image, title and size; its view count is not part of the hit.
 */
fun AlgoliaVideo.toDomainModel() = Video(
    id = id,
    videoUrl = videoUrl,
    previewImage = ImageMapperKt.mapAlgoliaImage(previewImage),
    videoTitle = videoTitle,
    contentId = contentId,
    duration = duration,
    width = width,
    height = height
)
