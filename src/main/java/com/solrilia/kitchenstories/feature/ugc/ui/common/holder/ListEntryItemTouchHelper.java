/*
 * ItemTouchHelper callback that lets rows held by BaseSwipeToDeleteHolder be dragged up and down
 * to reorder and swiped sideways to remove, while rows of any other holder type cannot be moved.
 * Each move and swipe pulls the row's item out of its holder and passes it on, through onMoved
 * with an index shifted past the pinned row or through onSwiped. During a swipe only the holder's
 * swipe background view is offset and drawn, through the default UI util. During a drag the whole
 * row moves, but its vertical offset is dropped when it would pass above the pinned row or below
 * the last row. onDragStarted fires as a drag is selected.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.common.holder;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.util.FlagHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * An item touch helper for lists that need to handle swipe to delete and move at once.
 */
public final class ListEntryItemTouchHelper<T> extends ItemTouchHelper.Callback {
    /**
     * Adapter position of the fixed row above the movable rows; it sets the upper drag limit and
     * the offset subtracted from move targets.
     */
    private final int pinnedPosition;
    /**
     * Receives the dragged item and its target index counted among the movable rows only.
     */
    private final Function2<T, Integer, Unit> onMoved;
    private final Function1<T, Unit> onSwiped;
    /**
     * Run once each time a row is picked up for dragging, before the default selection handling.
     */
    private final Function0<Unit> onDragStarted;

    public ListEntryItemTouchHelper(int pinnedPosition,
                                    Function2<? super T, ? super Integer, Unit> onMoved,
                                    Function1<? super T, Unit> onSwiped,
                                    Function0<Unit> onDragStarted) {
        super();
        Intrinsics.checkNotNullParameter(onMoved, "onMoved");
        Intrinsics.checkNotNullParameter(onSwiped, "onSwiped");
        Intrinsics.checkNotNullParameter(onDragStarted, "onDragStarted");
        this.pinnedPosition = pinnedPosition;
        // The unchecked casts narrow the wildcard types to T so the fields can be invoked with a
        // T; the callbacks accept T or any supertype, so passing a T matches them.
        this.onMoved = (Function2<T, Integer, Unit>) onMoved;
        this.onSwiped = (Function1<T, Unit>) onSwiped;
        this.onDragStarted = onDragStarted;
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView,
                     RecyclerView.ViewHolder current,
                     RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(target, "target");
        // Only swipe-to-delete rows accept a drop, so header, description, button and undo rows
        // can never become a drop target.
        if (!(current instanceof BaseSwipeToDeleteHolder) || !(target instanceof BaseSwipeToDeleteHolder))
            return false;
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                     RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(target, "target");
        // Refusing a non-swipe row returns false, which leaves positions unchanged and skips
        // onMoved.
        if (!(viewHolder instanceof BaseSwipeToDeleteHolder) || !(target instanceof BaseSwipeToDeleteHolder))
            return false;
        BaseSwipeToDeleteHolder fromHolder = (BaseSwipeToDeleteHolder) viewHolder;
        BaseSwipeToDeleteHolder targetHolder = (BaseSwipeToDeleteHolder) target;
        // Throws IllegalArgumentException if the holder has no swipe item. This method changes no
        // adapter data itself; only onMoved learns of the move.
        T element = extractItem(fromHolder);
        // The index is shifted past the pinned row. With pinnedPosition 0 and getAdapterPosition() equal to 3,
        // onMoved gets 2.
        onMoved.invoke(element, targetHolder.getAdapterPosition() - (pinnedPosition + 1));
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Swipes on other holder types are ignored; getMovementFlags gives them no swipe
        // directions in any case.
        if (viewHolder instanceof BaseSwipeToDeleteHolder)
            onSwiped.invoke(extractItem((BaseSwipeToDeleteHolder) viewHolder));
    }

    /**
     * viewHolder can be null here, for example when selection returns to idle, and the swipe
     * branch then passes null on.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // State 1 is ItemTouchHelper.ACTION_STATE_SWIPE, which only acts on the swipe background
        // view. Every other state calls super, and the drag state invokes onDragStarted before it.
        if (actionState == 1)
            getDefaultUIUtil().onSelected(viewHolder == null ? null : getItemView(viewHolder));
        else {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG)
                onDragStarted.invoke();
            super.onSelectedChanged(viewHolder, actionState);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The swipe background view is cleared first, then super clears the row itself, because a
        // swipe offsets only the background view while a drag offsets the whole row.
        getDefaultUIUtil().clearView(getItemView(viewHolder));
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Swipe rows get UP and DOWN for dragging and START and END for swiping. Any other row
        // gets 0, so it can be neither dragged nor swiped.
        int dragFlags = viewHolder instanceof BaseSwipeToDeleteHolder ?
                makeMovementFlags(FlagHelper.combine(ItemTouchHelper.UP, ItemTouchHelper.DOWN), FlagHelper.combine(ItemTouchHelper.START, ItemTouchHelper.END)) :
                0;
        return dragFlags;
    }

    @Override
    public void onChildDraw(Canvas c,
                  RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder,
                  float dX,
                  float dY,
                  int actionState,
                  boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // A swipe updates the holder's gravity from dX and then draws only the background view, so
        // the rest of the row stays in place.
        if (actionState == 1) {
            if (viewHolder instanceof BaseSwipeToDeleteHolder)
                ((BaseSwipeToDeleteHolder) viewHolder).updateGravityForSwipe(dX);
            getDefaultUIUtil().onDraw(c, recyclerView, getItemView(viewHolder), dX, dY, actionState, isCurrentlyActive);
        } else {
            RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
            // last is the final adapter position, or -1 when there is no adapter, in which case no
            // holder is found for it.
            int last = (adapter == null ? 0 : adapter.getItemCount()) - 1;
            float itemTop = viewHolder.itemView.getTop() + dY;
            float itemBottom = viewHolder.itemView.getBottom() + dY;

            // keep the dragged item between the pinned item and the last item
            int topLimit = 0;
            // If the pinned row is not laid out, topLimit stays 0, so only the top edge of the
            // list bounds the drag.
            RecyclerView.ViewHolder firstHolder = recyclerView.findViewHolderForAdapterPosition(pinnedPosition);
            if (firstHolder != null && firstHolder.itemView != null)
                topLimit = firstHolder.itemView.getBottom();

            // Without a laid-out last row there is no lower bound.
            int bottomLimit = Integer.MAX_VALUE;
            RecyclerView.ViewHolder lastHolder = recyclerView.findViewHolderForAdapterPosition(last);
            if (lastHolder != null && lastHolder.itemView != null)
                bottomLimit = lastHolder.itemView.getTop();

            // Example: the pinned row's bottom is at 120, the item's top is at 130 and dY is -20,
            // so itemTop is 110, which is below 120; dY becomes 0 and the row is drawn at its
            // resting spot while dX still applies.
            if (itemTop < topLimit || itemBottom > bottomLimit) {
                dY = 0;
            }
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onChildDrawOver(Canvas c,
                  RecyclerView recyclerView,
                  RecyclerView.ViewHolder viewHolder,
                  float dX,
                  float dY,
                  int actionState,
                  boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Swipe overlays go to the background view only, matching onChildDraw; every other state
        // uses the default row drawing.
        if (actionState == 1)
            getDefaultUIUtil().onDrawOver(c, recyclerView, getItemView(viewHolder), dX, dY, actionState, isCurrentlyActive);
        else
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * The cast to T is unchecked at run time, so only a null swipe item is rejected here.
     */
    private T extractItem(BaseSwipeToDeleteHolder holder) {
        T element = (T) holder.getSwipeItem();
        if (element == null)
            throw new IllegalArgumentException("List item of BaseSwipeToDeleteHolder has wrong type");
        return element;
    }

    /**
     * Returns the swipe background view for swipe-to-delete rows and null for any other holder.
     */
    private View getItemView(RecyclerView.ViewHolder viewHolder) {
        BaseSwipeToDeleteHolder holder = null;
        if (viewHolder instanceof BaseSwipeToDeleteHolder)
            holder = (BaseSwipeToDeleteHolder) viewHolder;
        return holder != null ? holder.getSwipeBackgroundView() : null;
    }
}
