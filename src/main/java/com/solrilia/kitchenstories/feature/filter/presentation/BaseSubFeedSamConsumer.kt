/*
 * Wraps a Kotlin lambda as an RxJava Consumer, passing each value through.
 */
package com.solrilia.kitchenstories.feature.filter.presentation

import io.reactivex.functions.Consumer

internal class BaseSubFeedSamConsumer(private val function: (t: Any?) -> Unit) : Consumer<Any?> {
	override fun accept(t: Any?) = function(t)
}
