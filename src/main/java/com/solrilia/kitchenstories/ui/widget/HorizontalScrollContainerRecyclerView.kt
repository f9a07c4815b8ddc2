/*
 * RecyclerView whose scrolling can be switched off: while it is disabled, it neither intercepts
 * nor handles touches, so they go to child or parent views.
 */
package com.solrilia.kitchenstories.ui.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.MotionEvent

class HorizontalScrollContainerRecyclerView : RecyclerView {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  private var scrollingEnabled = true

  fun setScrollingEnabled(isEnabled: Boolean) {
    scrollingEnabled = isEnabled
  }

  /**
   * The short-circuit skips the superclass entirely when scrolling is disabled, so RecyclerView's
   * own gesture tracking never runs.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent) = scrollingEnabled && super.onInterceptTouchEvent(ev)

  override fun onTouchEvent(ev: MotionEvent) = scrollingEnabled && super.onTouchEvent(ev)
}
