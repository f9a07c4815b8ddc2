/*
 * Base detail screen that inflates a layout chosen by the subclass and gives the subclass's main
 * list a vertical layout manager. It ties the host FeedDetailActivity's action bar background,
 * elevation and toolbar shadow to how far that list has scrolled. On tablets in landscape, or
 * outside a FeedDetailActivity, no fade listener is added and the list paddings are pushed down by
 * the status bar height instead. A one-time swipe-up hint appears once layout gives the subclass a
 * positive target position, and the first scroll after that hides it and records in preferences
 * that it was seen.
 */
package com.solrilia.kitchenstories.mvp.feeddetail;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.util.APILevelHelper;

/**
 * RecyclerViewType is the view bound to recycler_view; showSwipeGesture casts it to ViewGroup and
 * FrameLayout, so it has to be a FrameLayout whenever the hint can be shown.
 */
public abstract class FeedDetailFragment<RecyclerViewType extends View> extends BaseFragment {

    @BindView(R.id.bg_scrim)
    public View mScrim;

    @BindView(R.id.left_rv)
    public EmptyStateRecyclerView mLeftRecyclerView;

    @BindView(R.id.recycler_view)
    public RecyclerViewType mRecyclerViewDetail;

    /**
     * Read during onViewCreated, so a subclass must set it before then; when true the left list is
     * removed and, on tablets, the detail list's top padding is cleared.
     */
    protected boolean mIsFromEssentials;

    /**
     * Scroll source for the fade and the hint; taken from getBaseRecyclerView in onViewCreated and
     * set back to null in onDestroyView.
     */
    public RecyclerView mBaseRecyclerView = null;
    private LinearLayoutManager mLayoutManager;
    /**
     * Alpha fraction added per scrolled pixel, chosen so that half a screen height of scrolling
     * reaches full opacity.
     */
    private float mFadeAddedPerPixelScrolled;
    private float mToolBarElevation;
    private float mScreenHeight;

    /**
     * True on landscape tablets; updateActionBarFade then always uses alpha 255.
     */
    public boolean mShowToolbarPermanently;

    /**
     * Set when the user scrolls while the hint exists, which stops the hint from turning visible
     * when its delayed animation starts.
     */
    protected boolean mHasSwiped;

    /**
     * Set as soon as the hint is added, so the layout listener never adds a second one.
     */
    protected boolean mHasSeenSwipeGesture;

    /**
     * Non-null only while a hint is on screen; the scroll listener uses that to decide whether to
     * dismiss it.
     */
    protected View mSwipeUpContainer;

    /**
     * Kept so onDestroyView can unregister it when the hint was never shown.
     */
    public ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getFragmentLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclass must return a non-null list here, as it is used right away.
        mBaseRecyclerView = getBaseRecyclerView();

        FragmentActivity activity = getActivity();
        mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        mBaseRecyclerView.setLayoutManager(mLayoutManager);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Clamped to at least 1 so the next line never divides by zero; with a 1920 pixel tall
        // screen the step is 1 / 960, about 0.00104 per pixel.
        mScreenHeight = Math.max(1, size.y);
        mFadeAddedPerPixelScrolled = 1.0f / (mScreenHeight * 0.5f);
        mToolBarElevation = getResources().getDimension(R.dimen.toolbar_elevation);

        mShowToolbarPermanently =
                ConfigurationUtils.isTablet(activity) && ConfigurationUtils.isLandscapeOrientation(activity);
        if (mShowToolbarPermanently || !(activity instanceof FeedDetailActivity)) {
            updateActionBarFade(255);

            int statusBarHeight = 0;
            // Below Lollipop the offset stays 0, leaving both paddings unchanged.
            if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
                statusBarHeight = ConfigurationUtils.getStatusBarHeight(getContext());
            }

            // Makes the detail list's new top padding exactly zero: with top padding 24 and status
            // bar 48, the offset becomes 48 - 72 = -24, and 24 + -24 = 0.
            if (mIsFromEssentials && ConfigurationUtils.isTablet(getContext())) {
                int eliminateFirstPadding = mRecyclerViewDetail.getPaddingTop() + statusBarHeight;
                statusBarHeight -= eliminateFirstPadding;
            }
            mRecyclerViewDetail.setPadding(mRecyclerViewDetail.getPaddingLeft(),
                    mRecyclerViewDetail.getPaddingTop() + statusBarHeight,
                    mRecyclerViewDetail.getPaddingRight(), mRecyclerViewDetail.getPaddingBottom());

            if (mLeftRecyclerView != null) {
                mLeftRecyclerView.setPadding(mLeftRecyclerView.getPaddingLeft(),
                        mLeftRecyclerView.getPaddingTop() + statusBarHeight,
                        mLeftRecyclerView.getPaddingRight(), mLeftRecyclerView.getPaddingBottom());
            }
        } else {
            // Callbacks with no movement are ignored, so only real scrolling recomputes the fade.
            mBaseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (dx != 0 || dy != 0) {
                        updateActionBarFade(calculateCurrentActionBarBaseAlpha());
                    }
                }
            });
            updateActionBarFade(0);
        }

        // Dismisses the swipe hint on the first scroll after it appears; unlike the fade listener
        // it does not check dx and dy.
        mBaseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mSwipeUpContainer != null) {
                    removeSwipeUpContainer();

                    mHasSwiped = true;
                    // Stored so later views skip the hint entirely.
                    mKitchenPreferences.setHasSeenSwipeUpGesture(true);

                    // Removing itself here means this runs once per shown hint; if no hint ever
                    // appears, the listener stays until onDestroyView.
                    mBaseRecyclerView.removeOnScrollListener(this);
                }
            }
        });

        if (mScrim != null) {
            mScrim.setVisibility(View.VISIBLE);
            adjustScrim(mScrim);
        }

        if (mLeftRecyclerView != null) {
            if (mIsFromEssentials) {
                // When coming from essentials the root view has to be a LinearLayout, or this cast
                // fails.
                LinearLayout parentView = (LinearLayout) getView();
                if (parentView != null) {
                    parentView.removeView(mLeftRecyclerView);
                }
                // Cleared so later null checks treat the left list as absent.
                mLeftRecyclerView = null;
            } else {
                // The EmptyStateRecyclerView wraps its own RecyclerView, which needs a separate
                // layout manager.
                RecyclerView recyclerView = mLeftRecyclerView.getRecyclerView();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
            }
        }

        // Show swipe gesture
        if (!mKitchenPreferences.getHasSeenSwipeUpGesture()) {
            // Runs on every layout pass; a position of zero or below means the target is not ready
            // yet, so it waits for the next pass.
            mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!mHasSeenSwipeGesture && mRecyclerViewDetail != null) {
                        float yPosition = getSwipeGesturePosition();

                        if (yPosition > 0) {
                            showSwipeGesture(yPosition);
                            // Unregistered only after a successful show, so the hint is added
                            // once.
                            mBaseRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            };

            mBaseRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    /**
     * Turns the scroll offset into an alpha from 0 to 255. If item 0 is fully visible, or there
     * are no children, the result is 0. If item 0 has scrolled away, a full screen height counts:
     * 1920 * 255 / 960 = 510, clamped to 255. Otherwise the offset is how far item 0 sits above
     * the top, e.g. getY of -480 gives 480 * 255 / 960 = 127.5, truncated to 127.
     */
    public float calculateCurrentActionBarBaseAlpha() {
        //Default of 0
        int currentScrollPos = 0;
        if (mLayoutManager != null && mLayoutManager.findFirstCompletelyVisibleItemPosition() != 0 &&
                mLayoutManager.getChildCount() > 0) {
            //Once the first item is out of view, count it as a full screen scrolled.
            if (mLayoutManager.findFirstVisibleItemPosition() > 0) {
                currentScrollPos = (int) mScreenHeight;
            } else {
                View firstItem = mLayoutManager.findViewByPosition(0);
                if (firstItem != null) {
                    currentScrollPos = (int) (firstItem.getY() * -1);
                }
            }
        }
        return Math.max(0, (int) Math.min(255, (currentScrollPos * 255 * mFadeAddedPerPixelScrolled)));
    }

    /**
     * Does nothing unless the host is a FeedDetailActivity with a support action bar. The value is
     * clamped to 0..255, or forced to 255 when the toolbar is permanent, and elevation and shadow
     * follow linearly: alpha 127 gives about half of toolbar_elevation and a shadow alpha near
     * 0.5.
     */
    public void updateActionBarFade(float alphaToSet) {
        FragmentActivity activity = getActivity();
        if (activity instanceof FeedDetailActivity) {
            FeedDetailActivity triggerActivity = (FeedDetailActivity) activity;
            ActionBar actionBar = triggerActivity.getSupportActionBar();
            if (actionBar != null) {
                Drawable actionBarBG = ContextCompat.getDrawable(getContext(), R.drawable.actionbar_background);
                int alpha = mShowToolbarPermanently ? 255 : Math.max(0, (int) Math.min(255, (alphaToSet)));
                //alpha for the action bar background Drawable.
                actionBarBG.setAlpha(alpha);
                //Set this drawable, must be set each time the alpha is adjusted.
                actionBar.setBackgroundDrawable(actionBarBG);
                actionBar.setElevation(alpha * mToolBarElevation / 255);
                if (triggerActivity.getToolbarShadowObject() != null) {
                    triggerActivity.getToolbarShadowObject().setAlpha(alpha / 255.0f);
                }
            }
        }
    }

    /**
     * Layout inflated in onCreateView; it must contain recycler_view, whose binding is required.
     */
    protected abstract int getFragmentLayout();

    /**
     * Called once in onViewCreated; the returned list drives both the fade and the swipe hint.
     */
    protected abstract RecyclerView getBaseRecyclerView();

    /**
     * Target y for the swipe hint, asked on each layout pass until it is above 0.
     */
    protected abstract float getSwipeGesturePosition();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBaseRecyclerView != null) {
            // This clears every scroll listener on the list, not only the two added in
            // onViewCreated.
            mBaseRecyclerView.clearOnScrollListeners();
            if (mGlobalLayoutListener != null) {
                // Needed when the hint never showed, because then the layout listener never
                // removed itself.
                mBaseRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            }
            mBaseRecyclerView = null;
        }
    }

    /**
     * Inflates the hint with the detail view as parent for layout params, adds it, and slides its
     * y from the bottom of the screen to yPosition over 800 ms after a 1 second delay, with an
     * overshoot. It is made visible only when the animation starts, and only if no scroll
     * dismissed it during the delay.
     */
    public void showSwipeGesture(float yPosition) {
        // Inflate Swipe Up container
        mSwipeUpContainer = LayoutInflater.from(getContext()).inflate(R.layout.swipe_up_container,
                (ViewGroup) mRecyclerViewDetail, false);
        if (mSwipeUpContainer != null) {
            ((FrameLayout) mRecyclerViewDetail).addView(mSwipeUpContainer);

            mHasSeenSwipeGesture = true;

            // animate into position
            ObjectAnimator anim = ObjectAnimator.ofFloat(mSwipeUpContainer, "y",
                    ConfigurationUtils.getScreenSize(getActivity()).y, yPosition);
            anim.setDuration(800);
            anim.setStartDelay(1000);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // The field is null and mHasSwiped true if a scroll dismissed the hint during
                    // the start delay.
                    if (mSwipeUpContainer != null && !mHasSwiped) {
                        mSwipeUpContainer.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            anim.setInterpolator(new OvershootInterpolator(1.5f));
            anim.start();
        }
    }

    /**
     * Hides the hint rather than detaching it, and nulls the field so the scroll listener and the
     * animation start callback treat it as gone.
     */
    protected void removeSwipeUpContainer() {
        if (mSwipeUpContainer != null) {
            mSwipeUpContainer.setVisibility(View.GONE);
            mSwipeUpContainer = null;
        }
    }
}
