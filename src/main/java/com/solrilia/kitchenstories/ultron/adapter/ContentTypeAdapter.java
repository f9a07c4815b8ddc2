/*
 * Converts ContentType values to and from JSON strings for Moshi, which calls the annotated
 * methods while serializing.
 */
package com.solrilia.kitchenstories.ultron.adapter;

import com.solrilia.kitchenstories.ultron.model.article.ContentType;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import timber.log.Timber;

public final class ContentTypeAdapter {
    @ToJson
    public String toJson(ContentType v) {
        // Writing a constant's name lets fromJson read it back; for example, image_collection
        // becomes "image_collection" and maps to the same constant again.
        return v == ContentType.unknown ? null : v.name();
    }

    @FromJson
    public ContentType fromJson(String contentType) {
        switch (contentType) {
            case "headline":
                return ContentType.headline;
            case "text":
                return ContentType.text;
            case "image_collection":
                return ContentType.image_collection;
            case "quote":
                return ContentType.quote;
            case "video":
                return ContentType.video;
            case "recipes":
                return ContentType.recipes;
            // Matching is exact and case-sensitive, so "Text" is logged and becomes unknown
            // instead of failing the parse.
            default:
                Timber.w("Error unknown ContentType: %s ", contentType);
                return ContentType.unknown;
        }
    }
}
