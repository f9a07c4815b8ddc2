/*
 * Dark mode choices, each tied to a fixed Int value.
 */
package com.solrilia.kitchenstories.datasource.preferences

import com.solrilia.kitchenstories.common.util.EnumReverseLookup

enum class DarkModeSetting(val value: Int) {
    SYSTEM_DEFAULT(0), LIGHT(1), DARK(2);

    /**
     * The companion receives a map from each Int value to its constant; the values are distinct,
     * so no entry overwrites another.
     */
    companion object : EnumReverseLookup<Int, DarkModeSetting>(
        values().associateBy { it.value }
    )
}
