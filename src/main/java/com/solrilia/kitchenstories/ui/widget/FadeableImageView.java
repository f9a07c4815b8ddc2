/*
 * Dims the image to half opacity while a finger is down or moving on it. Any other action, such as
 * up or cancel, restores full opacity. The event is still passed to ImageView, so normal click
 * handling is unchanged.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class FadeableImageView extends ImageView {

    public FadeableImageView(Context context) {
        super(context);
    }

    public FadeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setAlpha(0.5f);
        } else {
            setAlpha(1f);
        }
        return super.onTouchEvent(event);
    }
}
