/*
 * Translates VideoType to and from JSON strings for Moshi, with unknown used for anything
 * unrecognized.
 */
package com.solrilia.kitchenstories.ultron.adapter;

import com.solrilia.kitchenstories.ultron.model.video.VideoType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import timber.log.Timber;

public final class VideoTypeAdapter {
    @ToJson
    public String toJson(VideoType v) {
        return v == VideoType.unknown ? null : v.name();
    }

    @FromJson
    public VideoType fromJson(String videoType) {
        // The strings "howto" and "recipe" also appear in RecipeTypeAdapter, but here they produce
        // VideoType constants.
        switch (videoType) {
            case "howto":
                return VideoType.howto;
            case "recipe":
                return VideoType.recipe;
            case "article":
                return VideoType.article;
            // An empty string also lands here and becomes unknown.
            default:
                Timber.w("Error unknown VideoType: %s ", videoType);
                return VideoType.unknown;
        }
    }
}
