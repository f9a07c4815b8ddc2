/*
 * An available program: its key, a display name derived from the key by default, and nullable
 * constraints.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableProgram(
    val key: String,
    val name: String = AvailableProgramsKt.toDisplayName(key),
    val constraints: ProgramConstraint?,
)
