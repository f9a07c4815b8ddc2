@file:JvmName("BaseActivityTimerExtensionsCalls")

// Kotlin forms of BaseActivityTimerExtensionsKt's static methods (a Java class), which Kotlin code
// calls as extensions.
package com.solrilia.kitchenstories.feature.common.ui

fun BaseActivity.setTimerTime(duration: Long) = BaseActivityTimerExtensionsKt.setTimerTime(this, duration)

fun BaseActivity.toggleTimer(timer: Int) = BaseActivityTimerExtensionsKt.toggleTimer(this, timer)
