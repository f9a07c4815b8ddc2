package com.solrilia.kitchenstories.feature.howto.presentation

import com.solrilia.kitchenstories.repository.common.model.video.Video

/** A row that shows one how-to video. */
class HowToListItemVideo(video: Video) : HowToListItem(video)
