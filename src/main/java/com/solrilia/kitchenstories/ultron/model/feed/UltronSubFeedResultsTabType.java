package com.solrilia.kitchenstories.ultron.model.feed;

import unnamed.JsonClass;

/**
 * The lowercase constant names are the wire values. Renaming one changes which JSON strings parse.
 */
@JsonClass(generateAdapter = false)
public enum UltronSubFeedResultsTabType {
    ks, community
}
