/*
 * Moshi adapter between video tag strings and VideoTag constants. The five listed strings,
 * including "noCategory", map to the same-named constants. Any other string reads as unknown,
 * which stays distinct from noCategory, and unknown is written as JSON null.
 */
package com.solrilia.kitchenstories.service.network.adapter;

import com.solrilia.kitchenstories.model.ultron.base.VideoTag;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class VideoTagsAdapter {
    @ToJson
    public String toJson(VideoTag videoTag) {
        return VideoTag.unknown.equals(videoTag) ? null : videoTag.name();
    }

    @FromJson
    public VideoTag fromJson(String videoTag) {
        switch (videoTag) {
            case "basics":
                return VideoTag.basics;
            case "baking":
                return VideoTag.baking;
            case "homemade":
                return VideoTag.homemade;
            case "cutting":
                return VideoTag.cutting;
            case "noCategory":
                return VideoTag.noCategory;
            default:
                return VideoTag.unknown;
        }
    }
}
