/*
 * Bundles a poll with a list of percentages and the selected option index.
 */
package com.solrilia.kitchenstories.repository.content

import com.solrilia.kitchenstories.repository.common.model.feed.Poll

data class PollResult(
    val poll: Poll,
    val percentages: List<Float>,
    val selectedOption: Int
)
