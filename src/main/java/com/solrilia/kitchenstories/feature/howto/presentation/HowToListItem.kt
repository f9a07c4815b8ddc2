/*
 * Common base for how-to list rows, holding an optional Video.
 */
package com.solrilia.kitchenstories.feature.howto.presentation

import com.solrilia.kitchenstories.repository.common.model.video.Video

abstract class HowToListItem(val item: Video?)
