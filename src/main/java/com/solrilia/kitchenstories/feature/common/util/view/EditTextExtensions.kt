@file:JvmName("EditTextExtensionsCalls")

// Kotlin forms of the extension functions that EditTextExtensionsKt (a Java class) holds as
// static methods: Kotlin code calls them as extensions, and Kotlin sees no Java static method as
// one. Defaults as in their $default forms.
package com.solrilia.kitchenstories.feature.common.util.view

import android.widget.EditText

fun EditText.addAfterTextChangedListener(block: (String) -> Unit) = EditTextExtensionsKt.addAfterTextChangedListener(this, block)

fun EditText.resetFocusDelayed() = EditTextExtensionsKt.resetFocusDelayed(this)

fun EditText.setOnClickOrFocusListener(block: () -> Unit) = EditTextExtensionsKt.setOnClickOrFocusListener(this, block)

fun EditText.setImeActionDone(imeAction: Int = 1, block: (() -> Unit)? = null) =
    EditTextExtensionsKt.setImeActionDone(this, imeAction, block)
