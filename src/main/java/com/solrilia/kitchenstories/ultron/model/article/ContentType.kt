package com.solrilia.kitchenstories.ultron.model.article

/**
 * Kinds of content block; name() and valueOf() use these exact lowercase identifiers.
 */
enum class ContentType {
    unknown,
    headline,
    text,
    image_collection,
    quote,
    video,
    recipes
}
