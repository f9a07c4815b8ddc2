/*
 * Lists five user kinds, left to Moshi's standard enum handling.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum UserType {
    community,
    contributor,
    editor,
    partner,
    external
}
