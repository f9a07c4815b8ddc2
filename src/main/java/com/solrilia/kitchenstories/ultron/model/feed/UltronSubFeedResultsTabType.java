/*
 * Two result tab kinds, read from JSON by their exact constant names.
 */
package com.solrilia.kitchenstories.ultron.model.feed;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum UltronSubFeedResultsTabType {
    ks, community
}
