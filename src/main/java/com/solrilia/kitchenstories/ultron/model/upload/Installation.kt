/*
 * Device installation record serialized by Moshi's generated adapter, carrying app, device, locale
 * and push-setting details, where device_type and push_type default to android and fcm unless
 * callers pass others.
 */
package com.solrilia.kitchenstories.ultron.model.upload

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Installation(
    val id: String,
    val advertising_id: String,
    val amplitude_id: String,
    val app_version: String,
    val app_build: Int,
    val software_version: Int,
    val hardware_version: String,
    val push_token: String,
    val app_language: String,
    val device_language: String,
    val timezone: String,
    val push_settings_weekly_updates: Boolean,
    val push_settings_replies_to_comments: Boolean,
    val push_settings_replies_to_replies: Boolean,
    val device_type: String = "android",
    val push_type: String = "fcm"
)
