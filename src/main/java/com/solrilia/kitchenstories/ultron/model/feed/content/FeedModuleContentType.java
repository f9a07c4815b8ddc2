/*
 * Enumerates the feed module content kinds; Moshi's built-in enum handling matches JSON strings to
 * these constant names exactly.
 */
package com.solrilia.kitchenstories.ultron.model.feed.content;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum FeedModuleContentType {
    recipe,
    article,
    featured_search
}
