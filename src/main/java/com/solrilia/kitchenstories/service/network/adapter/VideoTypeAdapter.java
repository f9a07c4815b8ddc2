/*
 * Moshi adapter that maps "recipe", "howto" and "article" to the same-named VideoType constants
 * and any other string to unknown. Writing uses the constant name, with unknown sent as JSON null.
 */
package com.solrilia.kitchenstories.service.network.adapter;

import com.solrilia.kitchenstories.model.ultron.base.VideoType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class VideoTypeAdapter {
    @ToJson
    public String toJson(VideoType type) {
        return VideoType.unknown.equals(type) ? null : type.name();
    }

    @FromJson
    public VideoType fromJson(String type) {
        switch (type) {
            case "recipe":
                return VideoType.recipe;
            case "howto":
                return VideoType.howto;
            case "article":
                return VideoType.article;
            default:
                return VideoType.unknown;
        }

    }
}
