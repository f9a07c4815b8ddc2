/*
 * Moshi adapter that reads a content type string into a ContentType constant and writes the
 * constant back by name. Matching is exact and case-sensitive, so any unlisted spelling reads as
 * unknown, and unknown is written as JSON null.
 */
package com.solrilia.kitchenstories.service.network.adapter;

import com.solrilia.kitchenstories.model.ultron.article.ContentType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class ContentTypeAdapter {
    @ToJson
    public String toJson(ContentType type) {
        // Each listed constant survives a write and a read, because every switch case below equals
        // that constant's name.
        return ContentType.unknown.equals(type) ? null : type.name();
    }

    @FromJson
    public ContentType fromJson(String type) {
        switch (type) {
            case "recipes":
                return ContentType.recipes;
            case "quote":
                return ContentType.quote;
            case "image_collection":
                return ContentType.image_collection;
            case "text":
                return ContentType.text;
            case "headline":
                return ContentType.headline;
            case "video":
                return ContentType.video;
            default:
                return ContentType.unknown;
        }

    }
}
