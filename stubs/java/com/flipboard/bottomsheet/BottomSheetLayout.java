// Stand-in for Flipboard BottomSheet's BottomSheetLayout (com.flipboard:bottomsheet-core, not served
// by Maven Central). Own code, written from this app's callers: only the members they use. The
// layout holds the screen's content and shows one sheet view over it from the bottom: peeked (the
// peek translation of it shows), expanded (all of it, at most the layout's height) or hidden. A touch
// above the sheet dismisses it. Moves happen at once, without animation.
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetLayout extends FrameLayout {
    public enum State {
        HIDDEN, PREPARING, PEEKED, EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private final List<OnSheetStateChangeListener> stateChangeListeners = new ArrayList<>();
    private final List<OnSheetDismissedListener> dismissedListeners = new ArrayList<>();
    private State state = State.HIDDEN;
    private View sheetView;
    private ViewTransformer viewTransformer;
    /** How much of the sheet shows when peeked; below 0, half of this layout's height. */
    private float peekSheetTranslation = -1;
    private float sheetTranslation;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public State getState() {
        return state;
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    public void setPeekSheetTranslation(float peekSheetTranslation) {
        this.peekSheetTranslation = peekSheetTranslation;
    }

    public void addOnSheetStateChangeListener(OnSheetStateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    public void addOnSheetDismissedListener(OnSheetDismissedListener listener) {
        dismissedListeners.add(listener);
    }

    /** Adds the sheet at the bottom and peeks it once this layout has its size. */
    public void showWithSheetView(View sheetView, ViewTransformer viewTransformer) {
        if (this.sheetView != null) {
            removeView(this.sheetView);
        }
        this.sheetView = sheetView;
        this.viewTransformer = viewTransformer;
        addView(sheetView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setState(State.PREPARING);
        if (getHeight() > 0 && sheetView.getHeight() > 0) {
            peekSheet();
        }
    }

    public void peekSheet() {
        if (sheetView == null) {
            return;
        }
        float peek = peekSheetTranslation >= 0 ? peekSheetTranslation : getHeight() / 2f;
        setSheetTranslation(Math.min(peek, maxSheetTranslation()));
        setState(State.PEEKED);
    }

    public void expandSheet() {
        if (sheetView == null) {
            return;
        }
        setSheetTranslation(maxSheetTranslation());
        setState(State.EXPANDED);
    }

    public void dismissSheet() {
        if (sheetView == null) {
            return;
        }
        setSheetTranslation(0);
        removeView(sheetView);
        sheetView = null;
        viewTransformer = null;
        setState(State.HIDDEN);
        for (OnSheetDismissedListener listener : new ArrayList<>(dismissedListeners)) {
            listener.onDismissed(this);
        }
    }

    private float maxSheetTranslation() {
        return Math.min(sheetView.getHeight(), getHeight());
    }

    private void setSheetTranslation(float translation) {
        // As the library, the transformer hears of a move only: a transformer that lays its sheet out again
        // (the mvp chooser's collapsing container) would otherwise lay it out at every layout, without end.
        boolean moved = translation != sheetTranslation;
        sheetTranslation = translation;
        sheetView.setTranslationY(sheetView.getHeight() - translation);
        if (viewTransformer != null && moved) {
            float peek = peekSheetTranslation >= 0 ? peekSheetTranslation : getHeight() / 2f;
            viewTransformer.transformView(translation, maxSheetTranslation(), Math.min(peek, maxSheetTranslation()), this, sheetView);
        }
    }

    private void setState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (OnSheetStateChangeListener listener : new ArrayList<>(stateChangeListeners)) {
            listener.onSheetStateChanged(newState);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (sheetView == null) {
            return;
        }
        if (state == State.PREPARING) {
            peekSheet();
        } else if (state == State.EXPANDED) {
            setSheetTranslation(maxSheetTranslation());
        } else {
            setSheetTranslation(Math.min(sheetTranslation, maxSheetTranslation()));
        }
    }

    /** A touch above the shown part of the sheet dismisses it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSheetShowing() && sheetView != null && event.getY() < getHeight() - sheetTranslation;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isSheetShowing() || sheetView == null || event.getY() >= getHeight() - sheetTranslation) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            dismissSheet();
        }
        return true;
    }
}
