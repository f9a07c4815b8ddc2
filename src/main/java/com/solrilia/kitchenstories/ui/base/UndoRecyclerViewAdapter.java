/*
 * Generic RecyclerView adapter over a caller-supplied list, supporting swipe-to-delete with undo
 * and drag reordering. At most one item is marked deleted at a time, stored as a position in
 * mMarkedAsDeletedPosition (-1 when there is none). Marking a new item first removes the old one,
 * the undo button clears the mark, and pressing the sort handle removes the marked item before a
 * drag starts. Subclasses call bind from their binding code, and their overrides of the @CallSuper
 * operations must call through.
 */
package com.solrilia.kitchenstories.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.solrilia.kitchenstories.R;

import java.util.ArrayList;
import java.util.Collections;

public abstract class UndoRecyclerViewAdapter<I, VH extends UndoViewHolder> extends RecyclerView.Adapter<VH> implements UndoItemTouchHelperCallback.ItemTouchHelperAdapter{

    private final UndoItemTouchHelperCallback.OnStartDragListener mOnStartDragListener;
    protected int mMarkedAsDeletedPosition = -1;

    protected int startDragPosition = -1;

    /**
     * This is the same list the constructor received and getItems returns, so removals, swaps and
     * updates here change the caller's list.
     */
    private final ArrayList<I> mItems;

    public UndoRecyclerViewAdapter(ArrayList<I> items, @Nullable UndoItemTouchHelperCallback.OnStartDragListener onStartDragListener) {
        mOnStartDragListener = onStartDragListener;
        mItems = items;
    }

    /**
     * Binds the undo state, the undo button and the drag handle of the holder.
     */
    @CallSuper
    public void bind(final UndoViewHolder holder, int position) {
        // The holder shows its undo layer only when its position is the marked one.
        holder.bind(mMarkedAsDeletedPosition == position);

        holder.mUndoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMarkedAsDeletedPosition = -1;
                holder.undoClick();
            }
        });

        View sortBtn =  holder.itemView.findViewById(R.id.list_item_sort_button);
        if(sortBtn != null && mOnStartDragListener != null) {
            //detect dragging and delete marked item
            sortBtn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The marked item is removed before the drag starts so the drag works on final
                    // positions. Returning false lets the touch event continue to other handlers.
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        deleteMarkedItem();
                        mOnStartDragListener.onStartDrag(holder);
                        startDragPosition = holder.getLayoutPosition();
                    }
                    return false;
                }
            });
        }
    }

    public ArrayList<I> getItems() {
        return mItems;
    }

    @Override
    @CallSuper
    public void moveItem(int fromPosition, int toPosition) {
        // Swaps the two entries; for adjacent positions this is the same as moving one item.
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    @CallSuper
    public void deleteItem(int position) {
        mMarkedAsDeletedPosition = -1;
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @CallSuper
    public void updateItem(int position, I item) {
        mItems.set(position, item);
        notifyItemChanged(position);
    }

    @Override
    @CallSuper
    public void deleteMarkedItem() {
        if(mMarkedAsDeletedPosition > -1){
            deleteItem(mMarkedAsDeletedPosition);
        }
    }

    @Override
    @CallSuper
    public void markItemDeleted(UndoViewHolder viewHolder) {
        // The position is read before any removal below.
        int currentIndex = viewHolder.getAdapterPosition();

        // Removing an earlier mark shifts this item up by one. Example: mark at 2 and swipe at 5
        // removes item 2 and sets the new mark to 4. A mark at 5 with a swipe at 2 leaves the new
        // mark at 2.
        boolean allowIncrement = mMarkedAsDeletedPosition > -1 && mMarkedAsDeletedPosition < currentIndex;
        if(mMarkedAsDeletedPosition > -1){//delete the previously marked one
            deleteItem(mMarkedAsDeletedPosition);
        }
        mMarkedAsDeletedPosition = currentIndex - (allowIncrement? 1 : 0);
        // A full refresh rebinds every holder, so the new mark shows its undo layer and the
        // previously marked row disappears.
        notifyDataSetChanged();
    }

    @Override
    public void idling() {

    }

    @Override
    public int getMarkedAsDeletedPosition() {
        return mMarkedAsDeletedPosition;
    }
}
