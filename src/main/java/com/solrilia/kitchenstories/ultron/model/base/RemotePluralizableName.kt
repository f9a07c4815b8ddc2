/*
 * Singular, plural and rendered name strings, each defaulting to empty.
 */
package com.solrilia.kitchenstories.ultron.model.base

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) data class RemotePluralizableName(val rendered: String = "", val one: String = "", val many: String = "")
