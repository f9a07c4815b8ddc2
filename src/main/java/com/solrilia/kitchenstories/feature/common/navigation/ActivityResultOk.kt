/*
 * Success ActivityResult whose payload may be null; equality compares the payload.
 */
package com.solrilia.kitchenstories.feature.common.navigation

data class ActivityResultOk(val data: Any?) : ActivityResult()
