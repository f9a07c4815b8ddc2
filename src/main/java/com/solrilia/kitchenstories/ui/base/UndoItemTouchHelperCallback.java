package com.solrilia.kitchenstories.ui.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Moves the rows of an {@link UndoRecyclerViewAdapter} up and down (a drag starts from the row's sort
 * button, see {@link OnStartDragListener}) and lets them be swiped aside: a swiped row is only marked
 * deleted, so its undo bar can bring it back.
 */
public class UndoItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /** What the callback does to the adapter's items. */
    public interface ItemTouchHelperAdapter {
        void moveItem(int fromPosition, int toPosition);

        void deleteItem(int position);

        void deleteMarkedItem();

        void markItemDeleted(UndoViewHolder viewHolder);

        /** The drag or swipe has ended. */
        void idling();

        int getMarkedAsDeletedPosition();
    }

    /** Starts the drag of a row (the screen hands it to its ItemTouchHelper). */
    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    private final ItemTouchHelperAdapter mAdapter;

    public UndoItemTouchHelperCallback(ItemTouchHelperAdapter adapter, Context context) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // rows without an undo bar, and the marked row that shows it, are neither moved nor swiped
        if (!(viewHolder instanceof UndoViewHolder) || viewHolder.getAdapterPosition() == mAdapter.getMarkedAsDeletedPosition()) {
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        mAdapter.moveItem(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.markItemDeleted((UndoViewHolder) viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            mAdapter.idling();
        }
    }
}
