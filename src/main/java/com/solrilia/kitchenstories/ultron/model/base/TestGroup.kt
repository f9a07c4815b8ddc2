/*
 * Enumerates two test groups, each carrying a short string value.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TestGroup(val stringValue: String) {
    TEST_GROUP_A("a"),
    TEST_GROUP_B("b")
}
