/*
 * Maps VideoService to and from JSON strings for Moshi, falling back to unknown for any
 * unrecognized string.
 */
package com.solrilia.kitchenstories.ultron.adapter;

import com.solrilia.kitchenstories.ultron.model.video.VideoService;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import timber.log.Timber;

public final class VideoServiceAdapter {
    @ToJson
    public String toJson(VideoService v) {
        // unknown becomes null; the others are written as their names.
        return v == VideoService.unknown ? null : v.name();
    }

    @FromJson
    public static VideoService fromJson(String videoService) {
        switch (videoService) {
            case "vimeo":
                return VideoService.vimeo;
            case "cn":
                return VideoService.cn;
            case "youtube":
                return VideoService.youtube;
            // Matching is case-sensitive, so "YouTube" is logged and returns unknown.
            default:
                Timber.w("Error unknown VideoService: %s ", videoService);
                return VideoService.unknown;
        }
    }
}
