/*
 * Wraps a Kotlin lambda as an RxJava Consumer, forwarding each possibly-null value to it.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.overview

import io.reactivex.functions.Consumer

internal class SettingsOverviewSamConsumer(private val function: (t: Any?) -> Unit) : Consumer<Any?> {
	override fun accept(t: Any?) = function(t)
}
