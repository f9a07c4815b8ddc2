/*
 * Creation, update and optional publication dates plus a publishing state that defaults to draft.
 */
package com.solrilia.kitchenstories.ultron.model.base

import java.util.Date

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) 
data class PublishingDates(
        val created: Date,
        val updated: Date,
        val published: Date? = null,
        val state: PublishingState = PublishingState.draft
)
