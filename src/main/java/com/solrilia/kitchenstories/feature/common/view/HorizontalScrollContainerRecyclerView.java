/*
 * Changes two things about a list: horizontal flings are slowed down, and a flag can make it
 * refuse all touch handling so that events pass on.
 */
package com.solrilia.kitchenstories.feature.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalScrollContainerRecyclerView extends RecyclerView {
  private boolean scrollingEnabled = true;

  public HorizontalScrollContainerRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Scales the horizontal value down to 60 percent before passing it on
  @Override
  public boolean fling(int dx, int dy) {
    float factor = (float) 0.6;
    // For example, a dx of 1000 becomes 600; the cast drops any fraction.
    int factoredDx = (int) (dx * factor);
    return super.fling(factoredDx, dy);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // With scrolling disabled, both overrides return false without calling the base class, so the
    // list neither intercepts nor consumes touches.
    return scrollingEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return scrollingEnabled && super.onTouchEvent(ev);
  }

  public void setScrollingEnabled(boolean scrollingEnabled) {
    this.scrollingEnabled = scrollingEnabled;
  }
}
