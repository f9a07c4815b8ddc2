/*
 * Moshi adapter between tile type strings and TileType constants: "recipe", "article" and
 * "miniRecipe" map by exact name, and all else maps to unknown.
 */
package com.solrilia.kitchenstories.service.network.adapter;

import com.solrilia.kitchenstories.model.ultron.base.TileType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class TileTypeAdapter {
    @ToJson
    public String toJson(TileType type) {
        return TileType.unknown.equals(type) ? null : type.name();
    }

    @FromJson
    public TileType fromJson(String type) {
        switch (type) {
            case "recipe":
                return TileType.recipe;
            case "article":
                return TileType.article;
            // Matching is case-sensitive, so the camel-case spelling matters: "minirecipe" would
            // read as unknown.
            case "miniRecipe":
                return TileType.miniRecipe;
            default:
                return TileType.unknown;
        }

    }

}
