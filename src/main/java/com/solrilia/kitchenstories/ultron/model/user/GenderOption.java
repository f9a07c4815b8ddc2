/*
 * Three gender values, read and written by Moshi under these constant names.
 */
package com.solrilia.kitchenstories.ultron.model.user;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum GenderOption {
    female,
    male,
    other
}
