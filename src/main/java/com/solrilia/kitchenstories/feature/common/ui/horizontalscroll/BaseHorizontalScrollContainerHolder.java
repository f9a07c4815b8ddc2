/*
 * Builds a row that shows a horizontally scrolling list of items sized so that neighbouring items
 * peek in at the edges, with an optional title, show-more button and pagination dots. `bind`
 * stores the presenter and row position. On the first call it sets up the layout manager, shared
 * view pool and scroll listener. On every call it recomputes padding and item width, reattaches
 * the adapter, restores the scroll position from the presenter and hides the optional views.
 * Subclasses then call `setItems`, `setTitle`, `setShowMoreEnabled` and `setUpDotsLayout`; the
 * dots call does nothing before the first `bind`, because the scroll listener does not exist yet.
 */
package com.solrilia.kitchenstories.feature.common.ui.horizontalscroll;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.datasource.abtesting.ABTestingManagerApi;
import com.solrilia.kitchenstories.datasource.abtesting.helper.ConfigurationKey;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.presentation.horizontalscroll.HorizontalScrollContainerPresenterMethods;
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ResourceHelper;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.HorizontalScrollContainerRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An abstract recyclerview holder class for a view that contains a list of items that have width and only
 * show a portion of their width so they can peek into their next and previous elements. This view
 * can include a recyclerview, an optional title, an optional show more button and an optional pagination
 * dots layout
 *
 * @see BaseHorizontalScrollContainerAdapter
 */
public abstract class BaseHorizontalScrollContainerHolder<T> extends BaseRecyclableViewHolder {
    /**
     * Pool passed in from outside, so item views can be shared with other recyclers given the same
     * pool.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final ABTestingManagerApi abTestingManager;
    private final boolean tabletLayout;
    private final boolean landscapeLayout;
    /**
     * Both are replaced on every `bind` and read at event time by the scroll listener and the
     * container click handler, so a recycled holder reports to its newest row.
     */
    private HorizontalScrollContainerPresenterMethods presenter;
    private int position;
    /**
     * Null until the first `bind`; its presence also marks that the recycler has already been set
     * up.
     */
    private ScrollListener scrollListener;

    protected abstract BaseHorizontalScrollContainerAdapter<T, ?> getAdapter();

    public abstract TextView getTitleView();

    public abstract TextView getShowMoreButton();

    public abstract ViewGroup getContainerView();

    public abstract LinearLayout getDotsLayout();

    public abstract HorizontalScrollContainerRecyclerView getRecyclerView();

    /**
     * Below 1 it narrows each item to that share of the usable width; at 1 or more items are full
     * width and dots become possible.
     */
    protected abstract float getVisibleFraction();

    protected abstract int getHorizontalPadding();

    protected abstract int getContainerWidth();

    protected abstract float getScaleFactor();

    protected abstract int getItemMargin();

    public BaseHorizontalScrollContainerHolder(View view, RecyclerView.RecycledViewPool recycledViewPool, ABTestingManagerApi abTestingManager) {
        super(view);
        this.recycledViewPool = recycledViewPool;
        this.abTestingManager = abTestingManager;
        // Read once from the context at construction and not refreshed on later binds.
        tabletLayout = ConfigurationExtensionsKt.isTablet(itemView.getContext());
        landscapeLayout = ConfigurationExtensionsKt.isLandscape(itemView.getContext());
    }

    /**
     * Reports the visible range to the presenter when scrolling settles or stops, and owns the dot
     * views and the snap helper used while dots are shown.
     */
    private final class ScrollListener extends RecyclerView.OnScrollListener {
        private final int dotSize;
        private final int activeDotSize;
        private final int dotMargin;
        /**
         * Kept in the same order as the dot views added to the dots layout, so index i is the dot
         * for item i.
         */
        private List<ImageView> dots;
        private boolean dotsShown;
        private SnapHelper snapHelper;

        public ScrollListener() {
            dotSize = itemView.getResources().getDimensionPixelSize(R.dimen.dot_size);
            activeDotSize = itemView.getResources().getDimensionPixelSize(R.dimen.active_dot_size);
            dotMargin = itemView.getResources().getDimensionPixelSize(R.dimen.dot_margin);
            dots = new ArrayList<>();
        }

        private void attachSnapHelper() {
            // A recycler holds a single fling listener, and attaching a snap helper when one is
            // already set throws, so an existing one is left in place.
            if (getRecyclerView().getOnFlingListener() == null) {
                snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(getRecyclerView());
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Drag events are skipped, so the presenter hears only about settling and resting
            // positions.
            if (!(newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                return; // only idle and settling states are handled
            }

            // These stay -1 if the layout manager is not a `LinearLayoutManager`.
            int firstVisibleItemPosition = -1;
            int lastVisibleItemPosition = -1;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (dotsShown) {
                    lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                }
            }

            HorizontalScrollContainerPresenterMethods presenter = BaseHorizontalScrollContainerHolder.this.presenter;
            // The end is first plus the whole number of items fitting in one width: a fraction of
            // 0.4 gives (int) 2.5 = 2, so first 3 reports 3 to 5; a fraction of 1 reports 3 to 4.
            presenter.updateScroll(position, firstVisibleItemPosition, (int) (1 / getVisibleFraction()) + firstVisibleItemPosition);

            // Dots appear only with full-width items, so the last visible item is taken as the
            // active one; while settling from item 2 to 3, index 3 is highlighted.
            if (dotsShown && lastVisibleItemPosition != -1) {
                updateDotSizes(lastVisibleItemPosition);
            }
        }


        /**
         * Detaching the snap helper clears the recycler's fling listener, which lets
         * `attachSnapHelper` attach again on a later `showDots`.
         */
        public void hideDots() {
            dotsShown = false;
            ViewHelper.hide(getDotsLayout());
            if (snapHelper != null) {
                snapHelper.attachToRecyclerView(null);
            }
        }

        /**
         * Existing dot views are reused and the list is only grown or shrunk to the requested
         * count. Going from 5 to 3 removes dots 4 and 3; going from 3 to 5 appends two.
         */
        public void showDots(int numberOfDots) {
            dotsShown = true;

            ViewHelper.show(getDotsLayout());
            attachSnapHelper();

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The right margin is in raw pixels, not density-independent units.
            params.setMargins(0, 0, 64, 0);
            if (getDotsLayout() != null) {
                getDotsLayout().setLayoutParams(params);
            }

            if (getDotsLayout() != null) {
                getDotsLayout().setGravity(Gravity.RIGHT);
            }

            Context context = itemView.getContext();
            int currentDotNumber = dots.size();

            if (numberOfDots > currentDotNumber) {
                // delta > 0 - add new items to list
                while (currentDotNumber < numberOfDots) {
                    currentDotNumber++;
                    ImageView dot = new ImageView(context);
                    Drawable backgroundShape = ContextCompat.getDrawable(context, R.drawable.dot_background);
                    dot.setBackground(backgroundShape);
                    dot.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    dot.setElevation(4);

                    LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
                    dotParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);
                    dot.setLayoutParams(dotParams);
                    if (getDotsLayout() != null) {
                        getDotsLayout().addView(dot);
                    }

                    dots.add(dot);
                }
            } else if (numberOfDots < dots.size()) {
                // delta < 0 - remove items from list
                for (int i = currentDotNumber - 1; i >= numberOfDots; --i) {
                    View viewToRemove = dots.get(i);
                    if (getDotsLayout() != null) {
                        getDotsLayout().removeView(viewToRemove);
                    }
                    dots.remove(i);
                }
            }
        }

        /**
         * An index outside 0..size-1, such as -1, leaves every dot at the normal size.
         */
        public void updateDotSizes(int activeDotIndex) {
            for (int i = 0, dotsSize = dots.size(); i < dotsSize; i++) {
                int newSize = activeDotIndex == i ? activeDotSize : dotSize;
                dots.get(i).getLayoutParams().width = newSize;
                dots.get(i).getLayoutParams().height = newSize;
                dots.get(i).requestLayout();
            }
        }
    }

    private void configureRecyclerView(int scrollPosition) {
        // Item dimensions are handed to the adapter before it is attached. The adapter is
        // reattached on each bind because `bindItem` clears it.
        getAdapter().setItemDimensions(computeItemWidth(), getScaleFactor());
        getRecyclerView().setAdapter(getAdapter());
        getRecyclerView().setClipToPadding(false);
        // Padding is the container padding minus the item margin, and with clipping off,
        // neighbouring items draw into it. For example, padding 24 and margin 8 give 16.
        getRecyclerView().setPadding(getHorizontalPadding() - getItemMargin(), 0, getHorizontalPadding() - getItemMargin(), 0);
        // Position 0 is where a freshly attached adapter starts, so only later positions need an
        // explicit scroll.
        if (scrollPosition > 0) {
            getRecyclerView().scrollToPosition(scrollPosition);
        }
    }

    /**
     * Replaces only the horizontal padding and keeps the container's current top and bottom
     * padding.
     */
    private void applyContainerPadding() {
        int top = getContainerView() == null ? 0 : getContainerView().getPaddingTop();
        int bottom = getContainerView() == null ? 0 : getContainerView().getPaddingBottom();
        if (getContainerView() != null) {
            getContainerView().setPadding(getHorizontalPadding(), top, getHorizontalPadding(), bottom);
        }
    }

    /**
     * Width 1080, padding 48 and fraction 0.8 give (1080 - 96) * 0.8 = 787.2, truncated to 787.
     * Fractions of 1 or more are capped at the full 984.
     */
    private int computeItemWidth() {
        float visibleFraction = getVisibleFraction();
        if (visibleFraction < 1f) {
            return (int)((getContainerWidth() - (2 * getHorizontalPadding())) * visibleFraction);
        } else {
            return getContainerWidth() - (2 * getHorizontalPadding());
        }
    }

    private void setUpRecyclerView() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        getRecyclerView().setRecycledViewPool(recycledViewPool);
        // With no item view cache, views scrolled off screen go straight to the shared pool.
        getRecyclerView().setItemViewCacheSize(0);

        scrollListener = new ScrollListener();
        getRecyclerView().addOnScrollListener(this.scrollListener);

        setShowMoreTitle();
    }

    /**
     * 3 items at 0.4 give 1.2, so the row scrolls; 2 items at 0.5 give exactly 1, so it does not.
     * At fraction 1, at least two items are needed.
     */
    private boolean isScrollable(List<? extends T> items) {
        return items.size() * getVisibleFraction() > 1;
    }

    private void setShowMoreTitle() {
        if (getShowMoreButton() == null) {
            return;
        }
        // The label is a resource named by a value from the A/B testing configuration, and the
        // built-in string is used when that lookup returns null.
        String showMoreText = ResourceHelper.INSTANCE.getResourceString(itemView.getContext(), abTestingManager.getString(ConfigurationKey.showMoreButtonTitle));
        if (showMoreText == null) {
            showMoreText = itemView.getResources().getString(R.string.show_more);
        }
        getShowMoreButton().setText(showMoreText);
    }

    private static void onContainerClicked(BaseHorizontalScrollContainerHolder holder, View view) {
        holder.presenter.onItemSelected(holder.position);
    }

    protected final boolean isTablet() {
        return tabletLayout;
    }

    protected final boolean isLandscape() {
        return landscapeLayout;
    }

    /**
     * The adapter is cleared here and attached again in `configureRecyclerView` during `bind`.
     */
    @Override
    public void bindItem() {
        getRecyclerView().setAdapter(null);
    }

    protected final void setItems(List<? extends T> items) {
        // The list is handed to the `ListAdapter` for diffing, and dragging is turned off when
        // every item already fits.
        getAdapter().submitList((List<T>) items);
        getRecyclerView().setScrollingEnabled(isScrollable(items));
    }

    protected final void setShowMoreEnabled(boolean shouldShowMore) {
        if (shouldShowMore) {
            ViewHelper.show(getShowMoreButton());
            if (getContainerView() != null) {
                // A container click reports the row's position to the presenter, not an item
                // inside the row.
                getContainerView().setOnClickListener(view -> onContainerClicked(BaseHorizontalScrollContainerHolder.this, view));
            }
        } else {
            ViewHelper.hide(getShowMoreButton());

            if (getContainerView() != null) {
                getContainerView().setOnClickListener(null);
            }
            if (getContainerView() != null) {
                // Clearing the listener does not undo the clickable flag that setting a listener
                // turned on, so it is reset explicitly.
                getContainerView().setClickable(false);
            }
        }
    }

    protected final void setTitle(String title) {
        if (FieldHelper.isEmpty(title)) {
            getTitleView().setText("");
            ViewHelper.hide(getTitleView());
        } else {
            getTitleView().setText(title);
            ViewHelper.show(getTitleView());
        }
    }

    protected final void setUpDotsLayout(int  numberOfBlockItems, int lastActiveDotIndex, boolean showsDots) {
        boolean hasDots = numberOfBlockItems > 1;
        // Dots need more than one item, full-width items and the caller's request. In every other
        // case the dots are hidden and any snap helper is detached.
        boolean shouldShowDots = hasDots && getVisibleFraction() >= 1f && showsDots;
        if (numberOfBlockItems > 1 && shouldShowDots) {
            if (scrollListener != null) {
                scrollListener.showDots(numberOfBlockItems);
            }
            if (scrollListener != null) {
                scrollListener.updateDotSizes(lastActiveDotIndex);
            }
        } else if (scrollListener != null) {
            scrollListener.hideDots();
        }
    }

    /**
     * Called for each row before the subclass setters, and it must come before any scroll event
     * because the listener calls the stored presenter.
     */
    protected final void bind(HorizontalScrollContainerPresenterMethods presenter, final int position) {
        this.presenter = presenter;
        this.position = position;
        ViewHelper.show(itemView);

        if (scrollListener == null) {
            setUpRecyclerView();
        }

        applyContainerPadding();

        int scrollPosition = presenter.toScrollPosition(position);
        configureRecyclerView(scrollPosition);

        // The optional views start hidden on each bind, and the subclass setters show them only
        // when their content applies.
        ViewHelper.hide(getTitleView(), getShowMoreButton(), getDotsLayout());
    }

}
