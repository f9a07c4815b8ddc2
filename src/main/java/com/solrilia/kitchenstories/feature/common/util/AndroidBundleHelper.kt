@file:JvmName("AndroidBundleHelperCalls")

// The Kotlin form of AndroidBundleHelperKt.getStringOrDefault (a Java static method), which
// Kotlin code calls as an extension.
package com.solrilia.kitchenstories.feature.common.util

import android.os.Bundle

fun Bundle?.getStringOrDefault(key: String, default: String): String =
    AndroidBundleHelperKt.getStringOrDefault(this, key, default)
