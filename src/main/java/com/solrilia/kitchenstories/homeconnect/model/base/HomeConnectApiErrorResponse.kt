package com.solrilia.kitchenstories.homeconnect.model.base

import com.squareup.moshi.JsonClass

/**
 * The body the API answers a refused call with.
 */
@JsonClass(generateAdapter = true)
data class HomeConnectApiErrorResponse(val error: HomeConnectApiError)
