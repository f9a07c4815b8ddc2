/*
 * Edit page for a recipe's ingredient list. It shows a working copy of the ingredients in a
 * RecyclerView with drag handling, adds empty rows from the floating button, and applies the
 * amount and unit changes that the amount dialog posts on the default EventBus. The working list
 * lives in mIngredients: it starts from the arguments, survives recreation through saved state,
 * and is handed to the adapter. Each dialog change is reported to the host with a
 * RecipeEditFragmentUpdatedEvent, and in split screen every adapter data change is reported too.
 * isUpdated and getIngredientsForSave expose the result to the caller.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.module.BaseActivityModule;
import com.solrilia.kitchenstories.event.IngredientChangedEvent;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.base.MessageFragment;
import com.solrilia.kitchenstories.ui.base.UndoItemTouchHelperCallback;
import com.solrilia.kitchenstories.ui.widget.util.ContentChangedObserver;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import javax.inject.Inject;

public class RecipeEditIngredientsFragment extends MessageFragment implements TrackEvent.TrackablePage,
        UndoItemTouchHelperCallback.OnStartDragListener, RecipeEditSplitableFragment {
    public static final String TAG = RecipeEditIngredientsFragment.class.getSimpleName();

    /**
     * Read from the isSplittedScreen argument; it decides whether adapter data changes are
     * forwarded as update events.
     */
    private boolean mIsSplitScreen;
    /**
     * Set by the first update event sent and never reset here, so isUpdated stays true from then
     * on.
     */
    private boolean mIsUpdated = false;

    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    @Inject
    UtilityService mUtilityService;

    private RecipeEditIngredientsAdapter mAdapter;
    private ArrayList<Ingredient> mIngredients;
    private ItemTouchHelper mItemTouchHelper;
    private ContentChangedObserver mObserver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before the layout is inflated, so mUtilityService is set before any later
        // callback uses it.
        KitchenStoriesApp.get(getActivity()).createScopedModules(new BaseActivityModule(getActivity())).inject(this);
        return inflater.inflate(R.layout.fragment_recyclerview_with_fab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        mIsSplitScreen = arguments.getBoolean("isSplittedScreen");

        // Without saved state, the argument list is cloned so that adding and reordering rows do
        // not change the caller's ArrayList. The clone is shallow, so the Ingredient objects are
        // still shared and field edits reach them. A missing list becomes an empty one.
        if (savedInstanceState == null) {
            ArrayList<Ingredient> ingredients = arguments.getParcelableArrayList("ingredients");
            if (ingredients == null)
                mIngredients = new ArrayList<>();
            else
                mIngredients = (ArrayList<Ingredient>) ingredients.clone();
        } else
            mIngredients = savedInstanceState.getParcelableArrayList("ingredients");

        // The adapter receives mIngredients itself, and onIngredientChanged indexes that same list
        // by adapter position.
        mAdapter = new RecipeEditIngredientsAdapter(getActivity(), this, mIngredients, mIsSplitScreen);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // The touch helper drives item drags through a callback built on the adapter; drags are
        // started from onStartDrag.
        ItemTouchHelper.Callback callback = new UndoItemTouchHelperCallback(mAdapter, getContext());
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // In single-screen mode mObserver stays null and is never registered.
        if (mIsSplitScreen)
            mObserver = new ContentChangedObserver() {
                @Override
                public void contentChanged() {
                    sendUpdatedEvent();
                }
            };
    }

    @Override
    public View getMessageView() {
        return mRecyclerView;
    }

    @Override
    public String getTagForMessage() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        de.greenrobot.event.EventBus.getDefault().register(this); // the amount dialog posts the changed ingredient there
        // Bus listening and adapter observing are active only between onResume and onPause, so
        // dialog results posted while the fragment is paused are not received here.
        if (mIsSplitScreen) mAdapter.registerAdapterDataObserver(mObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        if (mIsSplitScreen) mAdapter.unregisterAdapterDataObserver(mObserver);
    }

    /**
     * Builds the list to save in the same order, leaving out rows with an empty name. For amounts
     * that take a singular unit name, the unit is replaced by the plural that UtilityService
     * returns, if that plural is not empty. The replacement is written onto the Ingredient object
     * itself, so the entry in mIngredients changes too.
     */
    public ArrayList<Ingredient> getIngredientsForSave() {
        ArrayList<Ingredient> ingredientListForSave = new ArrayList<>(mIngredients.size());
        for (int i = 0, mIngredientsSize = mIngredients.size(); i < mIngredientsSize; i++) {
            Ingredient ingredient = mIngredients.get(i);
            if (!TextUtils.isEmpty(ingredient.getName())) {
                if (Ingredient.hasSingularUnitName(ingredient.getAmount())) {
                    String pluralUnitName = mUtilityService.transformUnitFromSingularToPlural(ingredient.getUnit());
                    if (!TextUtils.isEmpty(pluralUnitName)) {
                        ingredient.setUnit(pluralUnitName);
                    }
                }
                ingredientListForSave.add(ingredient);
            }
        }
        return ingredientListForSave;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the working list lets a recreated fragment restore the edits instead of reloading
        // the arguments.
        outState.putParcelableArrayList("ingredients", mIngredients);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.fab)
    public void onAddIngredientClick() {
        mAdapter.addEmptyIngredient();
        // The new row is appended, so scrolling to the last index brings it into view.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
        // A tracking event is posted each time a drag starts.
        TrackEvent.event("RECIPECREATION_INGREDIENTS_SHUFFLE").post();
    }

    @Subscribe
    public void onIngredientChanged(IngredientChangedEvent event) {
        // The position is the one the dialog was created with; get throws if that position is
        // outside the list.
        Ingredient changedIngredient = mIngredients.get(event.mAdapterPosition);
        changedIngredient.setAmount(event.mAmount);
        changedIngredient.setUnit(event.mUnit);
        mAdapter.notifyItemChanged(event.mAdapterPosition);
        // Sent in both screen modes, unlike the observer-driven updates, which happen only in
        // split screen.
        sendUpdatedEvent();
    }

    @Override
    public String getPageName() {
        return "PAGE_RECIPECREATION_INGREDIENTS";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    /**
     * The ingredient list is not copied here; onViewCreated clones it.
     */
    public static RecipeEditIngredientsFragment newInstance(ArrayList<Ingredient> ingredients, boolean splitedScreen) {
        RecipeEditIngredientsFragment fragment = new RecipeEditIngredientsFragment();
        Bundle args = new Bundle(2);
        args.putParcelableArrayList("ingredients", ingredients);
        args.putBoolean("isSplittedScreen", splitedScreen);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getEditItemType() {
        // This value is passed in every update event that sendUpdatedEvent posts.
        return 30;
    }

    @Override
    public boolean isUpdated(boolean removeHiddenData) {
        // With removeHiddenData, the adapter first deletes its marked item so that the check runs
        // on the final list. Before the view exists mAdapter is null, and only mIsUpdated counts.
        if (removeHiddenData && mAdapter != null) mAdapter.deleteMarkedItem();
        return mIsUpdated || (mAdapter != null && mAdapter.isUpdated());
    }

    private void sendUpdatedEvent() {
        mIsUpdated = true;
        // Posts on the inherited mEventBus, not on the default bus that carries dialog results.
        mEventBus.post(new RecipeEditFragmentUpdatedEvent(getEditItemType()));
    }

    public void updateArguments(ArrayList<Ingredient> ingredients) {
        // Changes only the list that onViewCreated reads when there is no saved state; rows
        // already shown are not affected.
        this.getArguments().putParcelableArrayList("ingredients", ingredients);
    }
}
