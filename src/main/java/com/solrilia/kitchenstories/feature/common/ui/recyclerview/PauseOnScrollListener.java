package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView scroll listener that tracks a paused state while dragging or settling,
 * and forwards all scroll events to an optional wrapped listener.
 */
public class PauseOnScrollListener extends RecyclerView.OnScrollListener {
    private final boolean pauseOnDrag;
    private final boolean pauseOnSettle;
    private final boolean hasScrollThreshold;
    private final RecyclerView.OnScrollListener wrappedListener;
    private final float scrollThreshold;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;
    /**
     * Reflects the last pause or resume decision; an IDLE state always clears it.
     */
    public boolean paused = false;

    /**
     * Constructor.
     *
     * @param pauseOnDrag if <code>true</code>, pausing happens when the RecyclerView is dragging.
     * @param pauseOnSettle if <code>true</code>, pausing happens when the RecyclerView is settling.
     */
    public PauseOnScrollListener(boolean pauseOnDrag,
                                 boolean pauseOnSettle,
                                 float scrollThreshold) {
        // With no wrapped listener, scroll events are not forwarded anywhere.
        this(pauseOnDrag, pauseOnSettle, scrollThreshold, null);
    }

    /**
     * Constructor.
     *
     * @param pauseOnDrag if <code>true</code>, pausing happens when the RecyclerView is dragging.
     * @param pauseOnFling if <code>true</code>, pausing happens when the RecyclerView is settling.
     * @param customListener the listener to which all scroll events are forwarded; may be null.
     */
    public PauseOnScrollListener(boolean pauseOnDrag,
                                 boolean pauseOnFling,
                                 float scrollThreshold,
                                 RecyclerView.OnScrollListener customListener) {
        this.pauseOnDrag = pauseOnDrag;
        // pauseOnFling sets the settling behaviour.
        this.pauseOnSettle = pauseOnFling;
        // A threshold of zero or less turns off the speed check in onScrolled.
        this.hasScrollThreshold = scrollThreshold > 0;
        this.scrollThreshold = scrollThreshold;
        this.wrappedListener = customListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Stored first so onScrolled can tell whether the list is settling.
        scrollState = newState;
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                // Resumes on idle regardless of pauseOnDrag and pauseOnSettle.
                resumeLoading(recyclerView.getContext());
                paused = false;
                break;
            }

            case RecyclerView.SCROLL_STATE_DRAGGING: {
                if (pauseOnDrag) {
                    pauseLoading(recyclerView.getContext());
                    paused = true;
                }
                break;
            }

            case RecyclerView.SCROLL_STATE_SETTLING: {
                if (pauseOnSettle) {
                    pauseLoading(recyclerView.getContext());
                    paused = true;
                }
                break;
            }
        }

        // Forwarded only after this listener has updated its own state.
        if (wrappedListener != null) {
            wrappedListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // While settling, pause or resume depending on whether the scroll speed crosses the threshold.
        if (!pauseOnSettle && hasScrollThreshold) {
            // Only applies when pauseOnSettle is off; otherwise settling has already paused in
            // onScrollStateChanged.
            if (scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                // Compares |dy|: with threshold 50, dy 80 or -80 pauses, dy 20 or -20 resumes,
                // and |dy| of exactly 50 keeps the current state.
                if (Math.abs(dy) > scrollThreshold && !paused) {
                    pauseLoading(recyclerView.getContext());
                    paused = true;
                } else if (Math.abs(dy) < scrollThreshold && paused) {
                    resumeLoading(recyclerView.getContext());
                    paused = false;
                }
            }
        }
        if (wrappedListener != null) {
            wrappedListener.onScrolled(recyclerView, dx, dy);
        }
    }

    private void pauseLoading(Context context) {
    }

    private void resumeLoading(Context context) {
    }
}
