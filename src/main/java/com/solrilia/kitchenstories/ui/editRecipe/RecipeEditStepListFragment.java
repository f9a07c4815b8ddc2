/*
 * Shows a recipe's steps as a reorderable, swipeable list and tracks whether they differ from the
 * steps it was opened with. The arguments bundle keeps that baseline list, while mSteps is the
 * working list shared with the adapter. A tap on a row arrives as a bus event and opens the step
 * detail screen, whose result is written back into mSteps. isUpdated compares the baseline with
 * getStepsForSave, and updateArguments replaces the baseline and clears the edited flag. In split
 * screen, adapter changes and step edits post a sticky update event naming this fragment's edit
 * item type.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.event.RecipeStepClickedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.ui.base.MessageFragment;
import com.solrilia.kitchenstories.ui.base.UndoItemTouchHelperCallback;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;
import com.solrilia.kitchenstories.ui.widget.util.ContentChangedObserver;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class RecipeEditStepListFragment extends MessageFragment implements TrackEvent.TrackablePage, UndoItemTouchHelperCallback.OnStartDragListener, RecipeEditSplitableFragment {
    public static final String TAG = RecipeEditStepListFragment.class.getSimpleName();
    private static final String KEY_STEPS = "steps";
    private static final String KEY_RECIPE_ID = "recipeId";
    private static final String KEY_IS_SPLIT_SCREEN = "isSplittedScreen";
    private static final String KEY_HAS_UPDATED_STEP_DATA = "hasUpdatedStepData";
    private static final int REQUEST_EDIT_STEP = 90;
    @Bind(R.id.list) RecyclerView mRecyclerView;

    private RecipeEditStepListAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private ArrayList<RecipeStep> mSteps;
    private boolean mIsSplitScreen;
    /**
     * Set when a step detail screen returns OK, so isUpdated reports true even if the step lists
     * compare equal; only updateArguments or a fresh start clears it.
     */
    private boolean mHasUpdatedData;
    private ContentChangedObserver mObserver;

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview_with_fab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        mIsSplitScreen = bundle.getBoolean(KEY_IS_SPLIT_SCREEN);

        if (savedInstanceState == null) {
            ArrayList<RecipeStep> steps = bundle.getParcelableArrayList(KEY_STEPS);
            // The copy is shallow: adding, removing or reordering rows leaves the baseline list in
            // the arguments untouched, but both lists hold the same RecipeStep objects.
            mSteps = steps == null ? new ArrayList<RecipeStep>() : (ArrayList<RecipeStep>) steps.clone();
            mHasUpdatedData = false;

            // An empty recipe gets one blank step so there is a row to tap; getStepsForSave drops
            // blank steps again.
            if (mSteps.isEmpty()) {
                mSteps.add(new RecipeStep());
            }
        }
        else {
            // After recreation the saved working list and edited flag take precedence over the
            // arguments, so unsaved edits survive.
            mSteps = savedInstanceState.getParcelableArrayList(KEY_STEPS);
            mHasUpdatedData = savedInstanceState.getBoolean(KEY_HAS_UPDATED_STEP_DATA, false);
        }

        mAdapter = new RecipeEditStepListAdapter(mSteps, this, mIsSplitScreen);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // swipe update
        ItemTouchHelper.Callback callback = new UndoItemTouchHelperCallback(mAdapter, getContext());
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // The observer exists only in split screen; onResume registers it and onPause unregisters
        // it, so any adapter change while resumed posts the update event.
        if (mIsSplitScreen) {
            mObserver = new ContentChangedObserver() {
                @Override
                public void contentChanged() {
                    sendUpdatedEvent();
                }
            };
        }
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
        de.greenrobot.event.EventBus.getDefault().register(this); // its rows post the clicked step there

        if (mIsSplitScreen) {
            mAdapter.registerAdapterDataObserver(mObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        de.greenrobot.event.EventBus.getDefault().unregister(this);

        if (mIsSplitScreen) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
    }

    public static RecipeEditStepListFragment newInstance(String recipeId, ArrayList<RecipeStep> steps, boolean isSplitScreen) {
        RecipeEditStepListFragment fragment = new RecipeEditStepListFragment();
        Bundle bundle = new Bundle(3);
        bundle.putParcelableArrayList(KEY_STEPS, steps);
        bundle.putString(KEY_RECIPE_ID, recipeId);
        bundle.putBoolean(KEY_IS_SPLIT_SCREEN, isSplitScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getEditItemType() {
        return 40;
    }

    @Override
    public boolean isUpdated(boolean isForceClean) {
        // With isForceClean, the adapter deletes its marked items before the comparison, so they
        // do not count as remaining steps.
        if(isForceClean && mAdapter!=null) {
            mAdapter.deleteMarkedItem();
        }
        ArrayList<Parcelable> previousSteps = getArguments().getParcelableArrayList(KEY_STEPS);
        // Without a baseline, the steps count as changed only if some step has text or an image;
        // otherwise the baseline must equal the non-empty steps under RecipeStep.equals. Example:
        // no baseline and one blank step give an empty save list, so the result is false unless
        // mHasUpdatedData is set.
        return (previousSteps == null ? !getStepsForSave().isEmpty() : !previousSteps.equals(getStepsForSave())) || mHasUpdatedData;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(KEY_STEPS, mSteps);
        outState.putBoolean(KEY_HAS_UPDATED_STEP_DATA, mHasUpdatedData);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.fab)
    public void addStep() {
        // Scrolls to the last row: with three rows before the add there are four after it, so the
        // list scrolls to index 3.
        mAdapter.addEmptyUtensil();
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter, which received this fragment as its drag listener; it hands the
        // row to the touch helper and logs a shuffle tracking event.
        mItemTouchHelper.startDrag(viewHolder);
        TrackEvent.event("BUTTON_RECIPECREATION_STEPS_SHUFFLE").post();
    }

    @Subscribe
    public void onListItemClicked(RecipeStepClickedEvent event) {
        int index = event.mPosition;
        // The event carries only an index, so positions outside the working list are ignored.
        if (index >= 0 && index < mSteps.size() ) {
            RecipeStep step = mSteps.get(index);
            // The detail screen gets the index and the step's current content; its result returns
            // to onActivityResult with the index as stepPosition.
            RecipeEditStepDetailActivity.startEditForResult(this, getArguments().getString(KEY_RECIPE_ID), REQUEST_EDIT_STEP, index, step.getDesc(), step.getImage());
        }
    }

    @Override
    public String getPageName() {
        return "PAGE_RECIPECREATION_STEPS";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result leaves the steps and the edited flag unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (requestCode == REQUEST_EDIT_STEP) {
            // The flag is set before validation, so even a rejected edit makes isUpdated return
            // true.
            mHasUpdatedData = true;
            int pos = data.getIntExtra("stepPosition", 0);
            RecipeStep step = mSteps.get(pos);
            // True when the adapter reports this step as the only one left with content; such a
            // step may not be emptied.
            boolean isEmptyState = mAdapter.isLastValidItem(step);
            // When an extra is absent, the step keeps its current image or text.
            String url = data.hasExtra("stepImageUrl") ? data.getStringExtra("stepImageUrl") : step.getImage();
            String desc = data.hasExtra("stepText") ? data.getStringExtra("stepText") : step.getDesc();
            // Only emptying the last valid step is rejected. For example, empty url and desc with
            // isEmptyState true show the snackbar and leave the step as it was; any other step may
            // be blanked, and getStepsForSave later drops it.
            if (!TextUtils.isEmpty(url) || !TextUtils.isEmpty(desc) || !isEmptyState) {
                step.setImage(url);
                step.setDesc(desc);
                mAdapter.updateItem(pos, step);
                sendUpdatedEvent();
            }
            else {
                SnackbarHelper.show(mRecyclerView, R.string.error_msg_last_valid_recipe_step);
            }
        }
    }

    public ArrayList<RecipeStep> getStepsForSave() {
        // remove empty steps (should not be saved/uploaded)
        final ArrayList<RecipeStep> arrayList = new ArrayList<>(mSteps.size());
        RecipeStep step;
        for(int i =0, mStepsSize = mSteps.size(); i < mStepsSize; i++){
            step = mSteps.get(i);
            // A step is kept if its description or its image is non-empty; the returned list holds
            // the same step objects in display order.
            if(!TextUtils.isEmpty(step.getDesc()) || !TextUtils.isEmpty(step.getImage())) {
                arrayList.add(step);
            }
        }
        return arrayList;
    }

    public void sendUpdatedEvent() {
        // Posted sticky, so a subscriber that registers after the post still receives the latest
        // update; mEventBus comes from the base class.
        mEventBus.postSticky(new RecipeEditFragmentUpdatedEvent(getEditItemType()));
    }

    /**
     * Makes the given list the new baseline for isUpdated and clears the edited flag.
     */
    public void updateArguments(ArrayList<RecipeStep> stepsAsList) {
        getArguments().putParcelableArrayList(KEY_STEPS, stepsAsList);
        mHasUpdatedData = false;
    }
}
