/*
 * Converts VideoTag to and from JSON strings for Moshi, where five tag strings map to constants
 * and everything else becomes unknown.
 */
package com.solrilia.kitchenstories.ultron.adapter;

import com.solrilia.kitchenstories.ultron.model.video.VideoTag;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import timber.log.Timber;

public final class VideoTagsAdapter {
    @ToJson
    public String toJson(VideoTag v) {
        // Only unknown writes null, so a tag read from an unrecognized string is not written back
        // as that string.
        return v == VideoTag.unknown ? null : v.name();
    }

    @FromJson
    public VideoTag fromJson(String videoTags) {
        switch (videoTags) {
            case "baking":
                return VideoTag.baking;
            case "basics":
                return VideoTag.basics;
            case "cutting":
                return VideoTag.cutting;
            case "homemade":
                return VideoTag.homemade;
            // The camel-case "noCategory" must match exactly, so "nocategory" or "no_category"
            // falls to the default.
            case "noCategory":
                return VideoTag.noCategory;
            default:
                Timber.w("Error unknown VideoTags: %s ", videoTags);
                return VideoTag.unknown;
        }
    }
}
