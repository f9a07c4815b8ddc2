package com.solrilia.kitchenstories.feature.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MotionEventCompat;

/**
 * A RecyclerView that, once interception is enabled, does not handle touch gestures that have
 * moved at least as far horizontally as vertically.
 */
public class RecyclerViewForVerticalScrollChildren extends RecyclerView {
  /**
   * Off until enableInterception is called. Until then every event reaches the normal RecyclerView
   * handling.
   */
  private boolean scrollingEnabled = false;
  private float lastX;
  private float lastY;
  private float sumDx;
  private float sumDy;

  public RecyclerViewForVerticalScrollChildren(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void enableInterception() {
    scrollingEnabled = true;
  }

  /**
   * @param event the MotionEvent object to get parameters from.
   * @return whether this view should handle the event.
   */
  public boolean shouldIntercept(MotionEvent event) {
    if (scrollingEnabled) {

      int action = MotionEventCompat.getActionMasked(event);
      // Pointer-up and cancel keep the sums. Only the next down resets them.
      switch (action) {
        case MotionEvent.ACTION_DOWN:
          // Reset the distance travelled
          sumDx = sumDy = 0.0F;
          // Record the touch location
          lastX = event.getX();
          lastY = event.getY();
          break;
        case MotionEvent.ACTION_MOVE:
          float x = event.getX();
          float y = event.getY();

          // add up motion
          float dx = Math.abs(x - lastX);
          sumDx += dx;
          float dy = Math.abs(y - lastY);
          sumDy += dy;

          lastX = x;
          lastY = y;

          // the gesture is mostly horizontal, so this view does not handle it
          if (sumDx >= sumDy) {
            return false;
          }
          break;
        default:
          break;
      }
    }

    return true;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Both overrides share the same tracking state. A false result leaves the event to children or
    // to the parent.
    return shouldIntercept(event) && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return shouldIntercept(event) && super.onTouchEvent(event);
  }
}
