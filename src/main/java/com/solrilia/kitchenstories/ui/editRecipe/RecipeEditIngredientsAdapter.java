/*
 * Backs the editable ingredient list, with undoable deletion and a drag listener from
 * UndoRecyclerViewAdapter. Each row shows a formatted amount that opens
 * RecipeEditIngredientsDialog, and a name field whose edits are written straight into its
 * Ingredient; each edit flags the adapter as updated and posts an update event. In split-screen
 * mode the adapter keeps its last named ingredient, both against a swipe and against clearing the
 * name. An empty list gets a blank ingredient at construction, so the list starts with at least
 * one row.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.module.BaseAdapterModule;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.base.UndoItemTouchHelperCallback;
import com.solrilia.kitchenstories.ui.base.UndoRecyclerViewAdapter;
import com.solrilia.kitchenstories.ui.base.UndoViewHolder;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

public class RecipeEditIngredientsAdapter extends UndoRecyclerViewAdapter<Ingredient, RecipeEditIngredientsAdapter.RecipeEditIngredientsHolder> {
    /**
     * Filled by the scoped injection in the constructor and used to format each row's amount
     * label.
     */
    @Inject
    UtilityService mUtilityService;

    /**
     * Set by any name change in a row and not reset in this class; read through isUpdated.
     */
    boolean mIsUpdate;
    protected final boolean mIsSplitScreen;

    /**
     * The list must be non-null, since isEmpty is called on it after injection.
     */
    public RecipeEditIngredientsAdapter(Activity context, UndoItemTouchHelperCallback.OnStartDragListener startDragListener, ArrayList<Ingredient> list, boolean isSplitScreen) {
        super(list, startDragListener);
        mIsSplitScreen = isSplitScreen;
        KitchenStoriesApp.get(context).createScopedModules(new BaseAdapterModule()).inject(this);
        if (list.isEmpty()) addEmptyIngredient();
    }

    @Override
    public RecipeEditIngredientsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_edit_recipe_ingredient, parent, false);
        return new RecipeEditIngredientsHolder((AppCompatActivity) context, view);
    }

    @Override
    public void onBindViewHolder(RecipeEditIngredientsHolder holder, int position) {
        super.bind(holder, position);
        holder.bind(getItems().get(position), mUtilityService);
    }

    @Override
    public int getItemCount() {
        return getItems() == null ? 0 : getItems().size();
    }

    /**
     * The new ingredient has amount 1, an empty unit and no name; its index is size minus one
     * after the add, so a fourth item in a list of three gets position 3.
     */
    public void addEmptyIngredient() {
        deleteMarkedItem();
        Ingredient ingredient = new Ingredient();
        ingredient.setAmount(1);
        ingredient.setUnit("");
        getItems().add(ingredient);
        notifyItemInserted(getItems().size() - 1);
    }

    /**
     * True only when the given ingredient has a non-empty name and no other item, compared with
     * equals, has one; with names "salt" and "", it is true for salt and false for the blank row.
     */
    protected boolean isLastValidItem(Ingredient checkIngredient) {
        if (!TextUtils.isEmpty(checkIngredient.getName())) {
            ArrayList<Ingredient> items = getItems();
            for (int i = 0, j = items.size(); i < j; i++) {
                Ingredient ingredient = items.get(i);

                // check if there is any other valid item excluding this one
                if (!checkIngredient.equals(ingredient) && !TextUtils.isEmpty(ingredient.getName()))
                    return false;
            }

            return true;
        }

        return false;
    }

    /**
     * In split screen, a swipe that would remove the last named ingredient is undone and a
     * snackbar explains why. Any item already marked for deletion is deleted for good before the
     * marker resets, and notifyDataSetChanged then redraws every row.
     */
    @Override
    public void markItemDeleted(UndoViewHolder holder) {
        int position = holder.getAdapterPosition();

        // Do not allow deleting of last ingredient in split screen mode.
        if (mIsSplitScreen && isLastValidItem(getItems().get(position))) {
            holder.undoClick();
            SnackbarHelper.show(holder.itemView, R.string.error_msg_last_valid_ingredient);

            if (mMarkedAsDeletedPosition > -1) deleteItem(mMarkedAsDeletedPosition);
            mMarkedAsDeletedPosition = -1;
            notifyDataSetChanged();
        } else super.markItemDeleted(holder);
    }


    public boolean isUpdated() {
        return mIsUpdate;
    }

    /**
     * Inner class, so it reads mIsSplitScreen, calls isLastValidItem and sets mIsUpdate on its own
     * adapter.
     */
    public class RecipeEditIngredientsHolder extends UndoViewHolder {

        /**
         * Limits the last-ingredient snackbar to once per run of blocked edits; a successful edit
         * or a new bind turns it back on.
         */
        private boolean mShowMessage;

        @Bind(R.id.item_ingredient_amount)
        EditText mAmount;

        @Bind(R.id.item_ingredient_name)
        EditText mName;

        private Ingredient mIngredient;

        private final AppCompatActivity mContext;

        public RecipeEditIngredientsHolder(AppCompatActivity context, View itemView) {
            super(itemView);
            mContext = context;
        }

        /**
         * Opens the amount dialog with the bound ingredient and this row's adapter position,
         * through the activity's support fragment manager.
         */
        @OnClick(R.id.item_ingredient_amount)
        public void onAmountClick(View v) {
            RecipeEditIngredientsDialog dialogFragment = RecipeEditIngredientsDialog.create(mIngredient, getAdapterPosition());
            dialogFragment.show(mContext.getSupportFragmentManager(), RecipeEditIngredientsDialog.TAG);
        }

        /**
         * mShowMessage is set after setText, whose watcher call may already have changed it.
         */
        public void bind(Ingredient ingredient, UtilityService utilityService) {
            this.mIngredient = ingredient;

            // An empty label is shown as "-" instead of an amount.
            String oldAmount = utilityService.getCalculatedLabelFor(ingredient, 1, 1);
            mAmount.setText(TextUtils.isEmpty(oldAmount) ? "-" : oldAmount );

            mName.setText(ingredient.getName());
            mShowMessage = true;
        }

        @OnTextChanged(R.id.item_ingredient_name)
        public void onIngredientNameChanged(CharSequence text) {
            // Do not allow deletion of last valid item in split screen.
            if (mIsSplitScreen && text.length() == 0 && isLastValidItem(mIngredient)) {
                // Restoring the stored name re-enters this listener with non-empty text, which
                // takes the else branch; the outer call then sets mShowMessage to false.
                mName.setText(mIngredient.getName());

                if (mShowMessage) {
                    SnackbarHelper.show(itemView, R.string.error_msg_last_valid_ingredient);
                }
                mShowMessage = false;
            } else {
                mIngredient.setName(text.toString().trim());
                mShowMessage = true;
            }

            // Both branches mark the adapter updated and post code 30, the same code
            // RecipeEditHolder uses for its ingredients row.
            mIsUpdate = true;
            EventBus.getDefault().post(new RecipeEditFragmentUpdatedEvent(30));
        }
    }


}
