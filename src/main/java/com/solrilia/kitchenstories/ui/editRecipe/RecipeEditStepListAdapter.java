/*
 * RecyclerView adapter for editing a recipe's step list, with drag-to-reorder and swipe-to-delete
 * with undo taken from UndoRecyclerViewAdapter. Each row shows its position plus one as the step
 * number, so every delete or move rebinds the rows whose numbers shift. After a drag, idling
 * refreshes the range between the start and end positions. In split-screen mode a swipe may not
 * remove the only step that still has text or an image. A row tap posts a RecipeStepClickedEvent
 * with the row's bound position.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeStepClickedEvent;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.ui.base.UndoItemTouchHelperCallback;
import com.solrilia.kitchenstories.ui.base.UndoRecyclerViewAdapter;
import com.solrilia.kitchenstories.ui.base.UndoViewHolder;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class RecipeEditStepListAdapter extends UndoRecyclerViewAdapter<RecipeStep, RecipeEditStepListAdapter.RecipeEditStepHolder> {

    /**
     * Last target position reported by moveItem during the current drag, read by idling.
     */
    private int endPosition;
    /**
     * When true, markItemDeleted keeps at least one step with content.
     */
    private final boolean mIsSplitScreen;

    public RecipeEditStepListAdapter(ArrayList<RecipeStep> items, UndoItemTouchHelperCallback.OnStartDragListener onStartDragListener, boolean isSplitScreen) {
        super(items, onStartDragListener);
        mIsSplitScreen = isSplitScreen;
    }

    @Override
    public RecipeEditStepHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new RecipeEditStepHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_recipe_step, parent, false));
    }

    @Override
    public void onBindViewHolder(RecipeEditStepHolder holder, int position) {
        super.bind(holder, position);
        holder.bind(getItems().get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return getItems() == null ? 0 : getItems().size();
    }

    /**
     * Any pending swipe deletion is committed first, then an empty step is added at the end.
     */
    public void addEmptyUtensil() {
        deleteMarkedItem();
        getItems().add(new RecipeStep());
        notifyItemInserted(getItems().size() - 1);
    }

    @Override
    public void deleteItem(int position) {
        // Example: with 5 steps, deleting position 1 leaves 4, so the range (1, 3) rebinds
        // positions 1 to 3, which now read 2, 3 and 4.
        super.deleteItem(position);
        // Rebind the following items so their step numbers are updated
        notifyItemRangeChanged(position, getItemCount() - position);
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        // Called for each step of a drag; only the final position matters.
        super.moveItem(fromPosition, toPosition);
        endPosition = toPosition;
    }

    @Override
    public void idling() {
        // A value of -1 means no drag is in progress.
        if (startDragPosition > -1) {
            if (startDragPosition != endPosition) {
                // Example: dragging from position 5 to position 1 refreshes the range (1, 5),
                // which is positions 1 to 5, because every row in between changed its number.
                if (startDragPosition > endPosition) {
                    notifyItemRangeChanged(endPosition, startDragPosition - endPosition + 1);
                } else {
                    notifyItemRangeChanged(startDragPosition, endPosition - startDragPosition + 1);
                }
            }
            // Reset so that a later idle call without a drag does nothing.
            startDragPosition = -1;
        }
    }

    /**
     * True only when this item has a description or an image and no other item has either. Items
     * that compare equal to it through equals are skipped as well.
     */
    public boolean isLastValidItem(RecipeStep item) {
        if (TextUtils.isEmpty(item.getDesc()) && TextUtils.isEmpty(item.getImage())) {
            return false;
        }

        for (RecipeStep other : getItems()) {
            if (item.equals(other)) {
                continue;
            }

            if (!TextUtils.isEmpty(other.getDesc()) || !TextUtils.isEmpty(other.getImage())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void markItemDeleted(UndoViewHolder viewHolder) {
        // Rejecting the swipe undoes it on the row, shows a message, commits any earlier pending
        // deletion and clears the mark, then refreshes every row to restore the swiped view.
        int currentPosition = viewHolder.getAdapterPosition();

        if (mIsSplitScreen && isLastValidItem(getItems().get(currentPosition))) {
            viewHolder.undoClick();
            SnackbarHelper.show(viewHolder.itemView, R.string.error_msg_last_valid_recipe_step);

            if (mMarkedAsDeletedPosition > -1) {
                deleteItem(mMarkedAsDeletedPosition);
            }
            mMarkedAsDeletedPosition = -1;

            notifyDataSetChanged();
            return;
        }

        super.markItemDeleted(viewHolder);
    }

    public class RecipeEditStepHolder extends UndoViewHolder implements View.OnClickListener {

        @Bind(R.id.step) TextView mStep;
        @Bind(R.id.title) TextView mTitle;
        @Bind(R.id.image) ImageView mImage;

        /**
         * Position captured at bind time; it is sent in the click event, which is correct because
         * moves and deletes rebind the affected rows.
         */
        int mPosition;

        public RecipeEditStepHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(RecipeStep step, int position) {
            mTitle.setText(step.getDesc());
            // Step numbers are 1-based: position 0 shows "1".
            mStep.setText(String.valueOf(position + 1));

            // An empty image clears any picture left from the row's previous binding.
            if (TextUtils.isEmpty(step.getImage())) {
                ImageLoaderWrapper.reset(mImage);
            } else {
                ImageLoaderWrapper.smartLoadIfUrlChanged(
                        step.getImage(), null, mImage, "icon", "quad");
            }

            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(new RecipeStepClickedEvent(mPosition));
        }
    }
}
