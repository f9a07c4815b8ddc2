/*
 * Moshi adapter that converts feed module type strings to FeedModuleType and back. "player",
 * "automated" and "collection" map to their same-named constants, and every other string maps to
 * unknown.
 */
package com.solrilia.kitchenstories.service.network.adapter;

import com.solrilia.kitchenstories.model.ultron.feed.FeedModuleType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class FeedModuleTypeAdapter {
    @ToJson
    public String toJson(FeedModuleType type) {
        // Writing uses name(), the same text the switch below accepts, and unknown becomes JSON
        // null.
        return FeedModuleType.unknown.equals(type) ? null : type.name();
    }

    @FromJson
    public FeedModuleType fromJson(String type) {
        switch (type) {
            case "player":
                return FeedModuleType.player;
            case "automated":
                return FeedModuleType.automated;
            case "collection":
                return FeedModuleType.collection;

            default:
                return FeedModuleType.unknown;
        }

    }
}
