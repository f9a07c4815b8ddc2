/*
 * Tags where a video player registration came from; the constants carry no data.
 */
package com.solrilia.kitchenstories.repository.videoplayer

enum class PlayerRegistrationSource {
    SOURCE_FEED,
    SOURCE_STEP_BUBBLE,
    SOURCE_ARTICLE_DETAIL,

    SOURCE_FULL_SCREEN
}
