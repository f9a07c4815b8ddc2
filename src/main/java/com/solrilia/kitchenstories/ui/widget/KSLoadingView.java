/*
 * View whose background is a frame animation. showLoadingAnimation makes it visible and starts the
 * frames; hideLoadingAnimation hands a hide animation of 200 to ViewHelper and, when that
 * animation ends, stops the frames, sets GONE and notifies the optional callback.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

public class KSLoadingView extends View {

    private AnimationDrawable mLoadingAnimation;

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public KSLoadingView(Context context) {
        super(context);
        init(context);
    }

    public KSLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KSLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor goes through here. The cast needs the drawable resource to be an
     * AnimationDrawable, or a ClassCastException is thrown; the field then points at the same
     * object the view draws.
     */
    private void init(Context context) {
        setBackground(ContextCompat.getDrawable(context, R.drawable.animation_ks_loading));
        mLoadingAnimation = (AnimationDrawable) getBackground();
    }

    public void showLoadingAnimation() {
        setVisibility(VISIBLE);
        mLoadingAnimation.start();
    }

    public void hideLoadingAnimation(final OnAnimationEndListener callback) {
        ViewHelper.makeGoneWithAnimation(200, new Animator.AnimatorListener() {
            // Only onAnimationEnd stops the frames and calls back; the start, cancel and repeat
            // hooks do nothing.
            @Override
            public void onAnimationStart(Animator animator) {
                /*NOOP*/
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mLoadingAnimation.stop();
                setVisibility(GONE);

                if (callback != null)
                    callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                /*NOOP*/
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                /*NOOP*/
            }
        }, this);
    }
}
