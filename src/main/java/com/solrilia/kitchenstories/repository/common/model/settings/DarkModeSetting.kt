/*
 * Gives each dark-mode choice a stable integer code, and builds the companion lookup from a
 * code-to-constant map.
 */
package com.solrilia.kitchenstories.repository.common.model.settings

import com.solrilia.kitchenstories.common.util.EnumReverseLookup

enum class DarkModeSetting(val code: Int) {
    SYSTEM_DEFAULT(0), LIGHT(1), DARK(2);

    companion object : EnumReverseLookup<Int, DarkModeSetting>(DarkModeSetting.values().associateBy { it.code })
}
