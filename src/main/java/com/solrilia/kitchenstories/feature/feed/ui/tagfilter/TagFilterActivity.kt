/*
 * Shows a toolbar screen whose views all come from one inflated layout and are looked up lazily,
 * so the first access does the lookup. The presenter is obtained through
 * PresenterInjectionDelegate. Opening the screen and going back each apply a slide transition, and
 * the back pair is the mirror of the opening pair.
 */
package com.solrilia.kitchenstories.feature.feed.ui.tagfilter

import android.os.Bundle
import android.view.View
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
import com.solrilia.kitchenstories.feature.common.view.TimerView
import com.solrilia.kitchenstories.feature.feed.R
import com.solrilia.kitchenstories.feature.feed.presentation.tagfilter.PresenterMethods
import com.solrilia.kitchenstories.feature.feed.presentation.tagfilter.TagFilterPresenter
import com.google.android.material.appbar.MaterialToolbar

class TagFilterActivity : BaseToolbarActivity() {
	/**
	 * Passes null as the delegate's second argument alongside the presenter class.
	 */
	private val presenter: PresenterMethods by PresenterInjectionDelegate(TagFilterPresenter::class.java, null)

	/**
	 * The screen's layout, inflated on first use: the base sets up the toolbar in onCreate, before the layout is
	 * the content view.
	 */
	private val layout: View by lazy { layoutInflater.inflate(R.layout.activity_tag_filter, null) }

	/**
	 * Each lookup is force-unwrapped, so a layout missing its id throws on first access rather
	 * than returning null.
	 */
	val toolbarView: MaterialToolbar by lazy { layout.findViewById<MaterialToolbar>(R.id.toolbar_layout)!! }
	override val contentView: View by lazy { layout.findViewById<View>(R.id.coordinator)!! }
	override val timerView: TimerView by lazy { layout.findViewById<TimerView>(R.id.timer_view)!! }

	val appBarLayout: View by lazy { layout.findViewById<View>(R.id.app_bar_layout)!! }

	/**
	 * Snackbars anchor to the same coordinator view used as content.
	 */
	val snackBarAnchorView: View get() = contentView

	override fun getToolbarView(): View = toolbarView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(layout)
		// Applied just after setContentView so the enter animation slides in from the right.
		overridePendingTransition(R.anim.appear_from_right, R.anim.disappear_to_left)

		// Removing the state list animator and zeroing the toolbar elevation keep the app bar
		// flat, with no shadow.
		appBarLayout.stateListAnimator = null
		toolbarView.elevation = 0f
	}

	override fun onBackPressed() {
		// Called after super, which by default finishes the activity, so the pending transition
		// applies to that finish.
		super.onBackPressed()
		overridePendingTransition(R.anim.appear_from_left, R.anim.disappear_to_right)
	}
}
