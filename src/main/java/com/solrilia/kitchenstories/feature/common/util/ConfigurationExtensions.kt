@file:JvmName("ConfigurationExtensionsCalls")

// Kotlin forms of the functions that ConfigurationExtensionsKt (a Java class) holds as static
// methods: Kotlin code calls them as extensions, and Kotlin sees no Java static method as one.
package com.solrilia.kitchenstories.feature.common.util

import android.content.Context

fun Context.isLandscape() = ConfigurationExtensionsKt.isLandscape(this)

fun Context.isDarkMode() = ConfigurationExtensionsKt.isDarkMode(this)

fun Context.isTablet() = ConfigurationExtensionsKt.isTablet(this)
