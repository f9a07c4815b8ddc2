/*
 * Converts TileType to and from JSON strings for Moshi, where each named case matches its
 * constant's name exactly.
 */
package com.solrilia.kitchenstories.ultron.adapter;

import com.solrilia.kitchenstories.ultron.model.base.TileType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import timber.log.Timber;

public final class TileTypeAdapter {
    @ToJson
    public String toJson(TileType v) {
        // A tile read as unknown is written as null, not as "unknown".
        return v == TileType.unknown ? null : v.name();
    }

    @FromJson
    public TileType fromJson(String tileType) {
        switch (tileType) {
            case "miniRecipe":
                return TileType.miniRecipe;
            case "article":
                return TileType.article;
            case "recipe":
                return TileType.recipe;
            // Unmatched strings, including "unknown" itself, are logged and mapped to unknown.
            default:
                Timber.w("Error unknown TileType: %s ", tileType);
                return TileType.unknown;
        }
    }
}
