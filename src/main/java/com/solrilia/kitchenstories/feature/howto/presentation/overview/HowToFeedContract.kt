/*
 * Fixes the four video tags the how-to overview loads, in row order.
 */
package com.solrilia.kitchenstories.feature.howto.presentation.overview

import com.solrilia.kitchenstories.ultron.model.video.VideoTag

val HOW_TO_TYPE_ORDER = arrayOf(
    VideoTag.cutting,
    VideoTag.basics,
    VideoTag.baking,
    VideoTag.homemade
)
