/*
 * Five video kinds, which Moshi reads and writes by constant name without a generated adapter.
 */
package com.solrilia.kitchenstories.ultron.model.video;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum UltronVideoType {
    recipe,
    article,
    howto,
    community,
    unknown
}
