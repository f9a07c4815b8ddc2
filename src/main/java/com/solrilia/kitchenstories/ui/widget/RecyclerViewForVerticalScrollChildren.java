/*
 * A list that, once pass-through is enabled, does not take vertical drags from its children. It
 * records where a touch went down, and on each move it compares the vertical and horizontal
 * distances. When the drag is mostly vertical, it leaves the events with the child.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that, once asked, leaves vertical drags to its children (for example a
 * horizontally scrolling list inside a vertical one, or the reverse).
 */
public class RecyclerViewForVerticalScrollChildren extends RecyclerView {
    /**
     * Off by default, so the view behaves like a plain RecyclerView. No method turns it off again.
     */
    private boolean mPassThroughVerticalScroll;
    private float mDownX;
    private float mDownY;

    public RecyclerViewForVerticalScrollChildren(Context context) {
        super(context);
    }

    public RecyclerViewForVerticalScrollChildren(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewForVerticalScrollChildren(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void enableVerticalScrollEventPassThrough() {
        mPassThroughVerticalScroll = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mPassThroughVerticalScroll) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The down point is the origin for every later move of the same gesture.
                mDownX = event.getX();
                mDownY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.abs(event.getY() - mDownY) > Math.abs(event.getX() - mDownX)) {
                // Mostly vertical, so the event is not intercepted. For example, a move of 5 px
                // across and 30 px down returns false here. Equal distances fall through to the
                // normal handling.
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
