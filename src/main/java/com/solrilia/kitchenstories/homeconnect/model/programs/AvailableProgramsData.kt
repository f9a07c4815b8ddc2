/*
 * Holds the program list of an API answer; Moshi generates its adapter.
 */
package com.solrilia.kitchenstories.homeconnect.model.programs

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableProgramsData(val programs: List<AvailableProgram>)
