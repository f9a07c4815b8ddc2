/*
 * Moshi adapter between video service strings and VideoService constants: "youtube", "cn" and
 * "vimeo" map to the same-named constants, and other strings map to unknown. unknown is written as
 * JSON null.
 */
package com.solrilia.kitchenstories.service.network.adapter;

import com.solrilia.kitchenstories.model.ultron.base.VideoService;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class VideoServiceAdapter {
    @ToJson
    public String toJson(VideoService videoService) {
        return VideoService.unknown.equals(videoService) ? null : videoService.name();
    }

    @FromJson
    public static VideoService fromJson(String videoService) {
        // This reader is static, so it can also be called directly without an adapter instance.
        switch (videoService) {
            case "youtube":
                return VideoService.youtube;
            case "cn":
                return VideoService.cn;
            case "vimeo":
                return VideoService.vimeo;
            default:
                return VideoService.unknown;
        }
    }
}
