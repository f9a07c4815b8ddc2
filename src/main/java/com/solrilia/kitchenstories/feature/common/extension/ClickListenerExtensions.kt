@file:JvmName("ClickListenerExtensionsCalls")

// The Kotlin form of ClickListenerExtensionsKt.setOptionalClickListener (a Java static method),
// which Kotlin code calls as an extension.
package com.solrilia.kitchenstories.feature.common.extension

import android.view.View

fun View.setOptionalClickListener(action: (() -> Unit)?) = ClickListenerExtensionsKt.setOptionalClickListener(this, action)
