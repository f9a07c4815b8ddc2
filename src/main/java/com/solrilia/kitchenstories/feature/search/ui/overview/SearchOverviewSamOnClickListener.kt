/*
 * Wraps a lambda as a click listener, asserting the clicked view is non-null.
 */
package com.solrilia.kitchenstories.feature.search.ui.overview

import android.view.View

internal class SearchOverviewSamOnClickListener(private val function: (v: View) -> Unit) : View.OnClickListener {
	override fun onClick(v: View?) = function(v!!)
}
