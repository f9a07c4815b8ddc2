/*
 * Names the kinds of article content, which Moshi maps by constant name.
 */
package com.solrilia.kitchenstories.ultron.model.article;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum UltronContentType {
  headline, text, image_collection, quote, video, recipes
}
