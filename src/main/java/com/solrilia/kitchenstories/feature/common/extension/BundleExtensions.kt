@file:JvmName("BundleExtensionsCalls")

// The Kotlin form of BundleExtensionsKt.getTrackPropertyValue (a Java static method), which
// Kotlin code calls as an extension.
package com.solrilia.kitchenstories.feature.common.extension

import android.os.Bundle
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue

fun Bundle.getTrackPropertyValue(key: String): TrackPropertyValue? = BundleExtensionsKt.getTrackPropertyValue(this, key)
