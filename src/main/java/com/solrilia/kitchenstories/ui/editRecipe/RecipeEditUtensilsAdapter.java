/*
 * RecyclerView adapter over a mutable list of utensil strings, built on UndoRecyclerViewAdapter,
 * which receives the drag listener. Each holder shows one entry in an EditText and writes edits
 * straight back into the list the fragment later saves. In split screen each edit also posts an
 * update event of type 70. Watchers are swapped on every bind and removed on recycle, so a reused
 * row does not keep writing through an old watcher.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.ui.base.UndoItemTouchHelperCallback;
import com.solrilia.kitchenstories.ui.base.UndoRecyclerViewAdapter;
import com.solrilia.kitchenstories.ui.base.UndoViewHolder;
import com.solrilia.kitchenstories.ui.widget.AfterTextWatcher;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RecipeEditUtensilsAdapter extends UndoRecyclerViewAdapter<String, RecipeEditUtensilsAdapter.RecipeEditUtensilsHolder> {

    private final boolean mIsSplitScreen;

    public RecipeEditUtensilsAdapter(final UndoItemTouchHelperCallback.OnStartDragListener onStartDragListener, final ArrayList<String> utensils,
                                     boolean isSplitScreen) {
        super(utensils, onStartDragListener);

        mIsSplitScreen = isSplitScreen;
    }

    @Override
    public RecipeEditUtensilsHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new RecipeEditUtensilsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_recipe_utensil, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecipeEditUtensilsHolder holder, final int position) {
        super.bind(holder, position);

        holder.bind(getItems(), position, mIsSplitScreen);
    }

    @Override
    public void onViewRecycled(final RecipeEditUtensilsHolder holder) {
        holder.recycle();

        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the base class holds no list.
        return getItems() == null ? 0 : getItems().size();
    }
    
    public void addEmptyUtensil() {
        deleteMarkedItem();

        getItems().add("");
        // The blank entry is appended, so with three items it lands at index 3 and only that index
        // is notified.
        notifyItemInserted(getItems().size() - 1);
    }
    
    public static class RecipeEditUtensilsHolder extends UndoViewHolder {

        @Bind(R.id.item_name)EditText mName;

        AfterTextWatcher watcher;

        public RecipeEditUtensilsHolder(final View itemView) {
            super(itemView);
        }

        public void bind(final List<String> utensils, final int position, final boolean isSplitScreen) {
            // The old watcher is removed before setText, because setText fires afterTextChanged
            // and would otherwise write this text into the previous row's slot.
            mName.removeTextChangedListener(watcher);
            mName.setText(utensils.get(position));

            watcher = new AfterTextWatcher() {
                @Override
                public void afterTextChanged(final Editable s) {
                    // Writes straight into the shared list at the holder's current position.
                    final int currentPosition = getAdapterPosition();
                    // getAdapterPosition returns -1 once the holder is no longer part of the
                    // adapter, so an edit then writes nothing.
                    if (currentPosition < 0) {
                        return;
                    }
                    // The position is read at edit time rather than taken from bind, so a row
                    // moved by dragging still updates its current entry.
                    utensils.set(currentPosition, s.toString());

                    if (isSplitScreen) {
                        // Type 70 is the value RecipeEditUtensilsFragment.getEditItemType returns.
                        EventBus.getDefault().post(new RecipeEditFragmentUpdatedEvent(70));
                    }
                }
            };

            mName.addTextChangedListener(watcher);
        }

        public void recycle(){
            mName.removeTextChangedListener(watcher);
        }
    }
}
