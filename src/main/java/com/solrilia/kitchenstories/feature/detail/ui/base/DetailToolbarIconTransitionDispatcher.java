/*
 * Moves two toolbar icons vertically as the list scrolls, so that they ride along with a header
 * view in the list until the header scrolls under the toolbar. A scroll listener on the attached
 * RecyclerView and a one-shot layout listener recompute the offset, and bindIconViews must be
 * called after each menu change to look up the current icon views. When no header view is on
 * screen, the icons are either pushed far down while the first item shows, or left in place.
 * detachRecyclerView drops the list and the icon views, and further updates do nothing until the
 * icons are bound again.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.detail.R;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import timber.log.Timber;
import kotlin.ranges.RangesKt;

public final class DetailToolbarIconTransitionDispatcher {
    private int firstIconId;
    private View firstIconView;
    /**
     * Computed once, on first use, from the toolbar's size at that moment: a height of 56 with no
     * top padding gives 56 - (int)(56 × 0.7) = 56 - 39 = 17, and a height of 80 with padding 24
     * gives 80 - (int)(56 × 0.7) = 41.
     */
    private final Lazy iconTranslationSubtrahend$delegate;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    private int secondIconId;
    private View secondIconView;
    private final Toolbar toolbar;

    public DetailToolbarIconTransitionDispatcher(Toolbar toolbar) {
        Lazy lazy;
        this.toolbar = toolbar;
        // These ids match the fragment's like and save menu items, which exist only after their
        // menus are inflated.
        this.firstIconId = R.id.c;
        this.secondIconId = R.id.a;
        lazy = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                Toolbar observedToolbar = DetailToolbarIconTransitionDispatcher.this.toolbar;
                int height = observedToolbar.getHeight();
                return height - ((int) ((observedToolbar.getHeight() - observedToolbar.getPaddingTop()) * 0.7d));
            }
        });
        this.iconTranslationSubtrahend$delegate = lazy;
    }

    public final void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager is kept as null, and the fallback in updateIconTranslation then
        // always yields 0.
        this.layoutManager = (LinearLayoutManager) (layoutManager instanceof LinearLayoutManager ? layoutManager : null);
        if (this.layoutManager == null) {
            Timber.w("fading toolbars does only work for RecyclerViews with LinearLayoutManager");
        }
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView scrolledRecyclerView, int dx, int dy) {
                super.onScrolled(scrolledRecyclerView, dx, dy);
                DetailToolbarIconTransitionDispatcher.this.updateIconTranslation();
            }
        };
        recyclerView.addOnScrollListener(onScrollListener);
        this.scrollListener = onScrollListener;
        // If the list is already laid out, the offset is applied at once; otherwise the offset
        // waits for the next layout pass, and the listener removes itself so it fires only once.
        if (ViewCompat.isLaidOut(recyclerView) && !recyclerView.isLayoutRequested()) {
            updateIconTranslation();
        } else {
            recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    DetailToolbarIconTransitionDispatcher.this.updateIconTranslation();
                }
            });
        }
    }

    public final void detachRecyclerView() {
        RecyclerView recyclerView;
        RecyclerView.OnScrollListener onScrollListener = this.scrollListener;
        // Nothing is removed if attachRecyclerView was never called, and clearing the icon views
        // makes updateIconTranslation a no-op until bindIconViews runs again.
        if (onScrollListener != null && (recyclerView = this.recyclerView) != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
        }
        this.scrollListener = null;
        this.recyclerView = null;
        this.firstIconView = null;
        this.secondIconView = null;
    }

    public final void bindIconViews() {
        // Waits for the toolbar's next layout, since freshly inflated menu item views are looked
        // up only then; the previous views are reset to zero offset so a replaced view is not left
        // displaced.
        this.toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                view.removeOnLayoutChangeListener(this);
                View firstIconView = DetailToolbarIconTransitionDispatcher.this.firstIconView;
                if (firstIconView != null) {
                    firstIconView.setTranslationY(0.0f);
                }
                View secondIconView = DetailToolbarIconTransitionDispatcher.this.secondIconView;
                if (secondIconView != null) {
                    secondIconView.setTranslationY(0.0f);
                }
                DetailToolbarIconTransitionDispatcher.this.firstIconView = view.findViewById(DetailToolbarIconTransitionDispatcher.this.firstIconId);
                DetailToolbarIconTransitionDispatcher.this.secondIconView = view.findViewById(DetailToolbarIconTransitionDispatcher.this.secondIconId);
                DetailToolbarIconTransitionDispatcher.this.updateIconTranslation();
            }
        });
    }

    // Icons follow the header item; without it they are moved away while the list shows its first item.
    public final void updateIconTranslation() {
        int coerceAtLeast;
        // Returns without work when no icon view is bound.
        if (this.firstIconView != null || this.secondIconView != null) {
            RecyclerView recyclerView = this.recyclerView;
            View findViewById = recyclerView != null ? recyclerView.findViewById(R.id.p) : null;
            if (findViewById != null) {
                int[] location = new int[2];
                findViewById.getLocationOnScreen(location);
                // The icons sit at the header's screen top minus the subtrahend and never above
                // their own place: a header at y = 300 with subtrahend 17 gives 283, and a header
                // at y = 10 gives 0.
                coerceAtLeast = RangesKt.coerceAtLeast(location[1] - getIconTranslationSubtrahend(), 0);
            } else {
                LinearLayoutManager linearLayoutManager = this.layoutManager;
                // With no header on screen but the first item visible, an offset of
                // Integer.MAX_VALUE moves the icons far below the toolbar; in every other case
                // they stay at 0.
                coerceAtLeast = (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0) ? Integer.MAX_VALUE : 0;
            }
            View firstIcon = this.firstIconView;
            if (firstIcon != null) {
                firstIcon.setTranslationY(coerceAtLeast);
            }
            View secondIcon = this.secondIconView;
            if (secondIcon != null) {
                secondIcon.setTranslationY(coerceAtLeast);
            }
        }
    }

    private final int getIconTranslationSubtrahend() {
        return ((Number) this.iconTranslationSubtrahend$delegate.getValue()).intValue();
    }
}
