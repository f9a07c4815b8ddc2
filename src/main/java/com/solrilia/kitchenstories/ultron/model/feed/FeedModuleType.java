/*
 * Feed module kinds, read by Moshi's built-in enum adapter through their exact constant names.
 */
package com.solrilia.kitchenstories.ultron.model.feed;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum FeedModuleType {
    collection,
    automated,
    player,
    voting,
    author_carousel,
    link_module,
    youtube_video_player;
}
