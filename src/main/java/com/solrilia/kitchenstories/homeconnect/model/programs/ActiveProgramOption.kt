/*
 * Holds one running-program option: key, integer value, and name and unit that default to empty.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveProgramOption(
    val key: ProgramOptionKey,
    val value: Int,
    val name: String = "",
    val unit: String = "",
)
