/*
 * A running program's key, plus a name and an option list that both default to empty.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveProgram(
    val key: ProgramKey,
    val name: String = "",
    val options: List<ActiveProgramOption> = emptyList(),
)
