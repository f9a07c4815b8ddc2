/*
 * Edits a recipe's utensils as a reorderable list. The arguments carry a comma-joined utensils
 * string and a split-screen flag. On first creation the string is split into a list; after
 * recreation the saved list is used. That list goes to RecipeEditUtensilsAdapter, whose rows edit
 * it in place, and an ItemTouchHelper built on UndoItemTouchHelperCallback handles drags started
 * through onStartDrag. In split screen an adapter data observer, registered only while resumed,
 * posts an update event of type 70. getUtensilsForSave joins the list back into a string,
 * isUpdated compares it with the argument string, and updateArguments replaces that baseline.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.ui.base.MessageFragment;
import com.solrilia.kitchenstories.ui.base.UndoItemTouchHelperCallback;
import com.solrilia.kitchenstories.ui.widget.util.ContentChangedObserver;
import com.solrilia.kitchenstories.util.RecipeHelper;

import java.util.ArrayList;

public class RecipeEditUtensilsFragment extends MessageFragment implements TrackEvent.TrackablePage, UndoItemTouchHelperCallback.OnStartDragListener, RecipeEditSplitableFragment {
    /**
     * Used both as the fragment tag by the hosting activity and as the tag for messages.
     */
    public static final String TAG = RecipeEditUtensilsFragment.class.getSimpleName();
    private RecipeEditUtensilsAdapter mAdapter;

    @Bind(R.id.list)
    RecyclerView mRecyclerView;

    private boolean mIsSplitScreen;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Only created in split screen; otherwise it stays null, and onResume and onPause skip it.
     */
    private ContentChangedObserver mObserver;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recyclerview_with_fab, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        mIsSplitScreen = bundle.getBoolean("isSplittedScreen");

        final ArrayList<String> utensils;

        if(savedInstanceState == null) {
            utensils = createUtensilsList(bundle.getString("utensils"));

        } else {
            utensils = savedInstanceState.getStringArrayList("utensils");
        }

        // The fragment itself is the drag listener, so a drag start from a row reaches
        // onStartDrag.
        mAdapter = new RecipeEditUtensilsAdapter(this, utensils, mIsSplitScreen);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        final ItemTouchHelper.Callback callback = new UndoItemTouchHelperCallback(mAdapter, getContext());

        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        if (mIsSplitScreen) {
            // The observer is registered on the adapter, so inserts and other notify calls post an
            // update. Text edits post their own event from the holder.
            mObserver = new ContentChangedObserver() {
                @Override
                public void contentChanged() {
                    sendUpdatedEvent();
                }
            };
        }
    }

    /**
     * Posts this fragment's edit type (70) on the fragment's event bus.
     */
    protected void sendUpdatedEvent() {
        mEventBus.post(new RecipeEditFragmentUpdatedEvent(getEditItemType()));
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

        if (mIsSplitScreen) {
            // Paired with the unregister in onPause, so the observer is attached at most once and
            // only while resumed.
            mAdapter.registerAdapterDataObserver(mObserver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mIsSplitScreen) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
    }

    public static RecipeEditUtensilsFragment newInstance(String utensils, boolean isSplittedScreen) {
        final RecipeEditUtensilsFragment fragment = new RecipeEditUtensilsFragment();
        final Bundle bundle = new Bundle(2);
        bundle.putString("utensils", utensils);
        bundle.putBoolean("isSplittedScreen", isSplittedScreen);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    private ArrayList<String> createUtensilsList(final String utensils) {
        final ArrayList<String> items;
        if (utensils != null) {
            // String.split drops trailing empty parts, so "pan,pot" gives two rows, "pan," gives
            // one, and an empty string gives one blank row.
            final String[] split = utensils.split(",");
            items = new ArrayList<>(split.length);

            for (String utensil : split) {
                items.add(utensil);
            }
        } else {
            items = new ArrayList<>();
            // A null argument yields a single blank row to type into.
            items.add("");
        }
        return items;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the live list, including edits written by the row watchers; onViewCreated reads it
        // back under the same key.
        outState.putStringArrayList("utensils", mAdapter.getItems());

        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.fab)
    public void addUtensil() {
        mAdapter.addEmptyUtensil();
        // Scrolls to the appended blank row, at index count - 1.
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onStartDrag(final RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
        // A tracking event is posted on every drag start.
        TrackEvent.event("BUTTON_RECIPECREATION_UTENSILS_SHUFFLE").post();
    }

    @Override
    public String getPageName() {
        return "PAGE_RECIPECREATION_ADDITIONALS_UTENSILS";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }

    @Override
    public int getEditItemType() {
        return 70;
    }

    public String getUtensilsForSave() {
        return RecipeHelper.getUtensilsStringfromStringList(mAdapter.getItems());
    }

    @Override
    public boolean isUpdated(boolean isForceClean) {
        // The adapter is null until onViewCreated has run, so cleaning is skipped then; without
        // the flag, marked items still count in the comparison.
        if (isForceClean && mAdapter != null) {
            // clean list from trashed item, before compare
            mAdapter.deleteMarkedItem();
        }
        final String newUtensils = getUtensilsForSave();
        final String oldUtensils = getArguments().getString("utensils");
        // Equal strings never count. Two empty or null strings also do not count, so a null
        // argument against an empty result reports no update.
        return !newUtensils.equals(oldUtensils) && (!TextUtils.isEmpty(oldUtensils) || !TextUtils.isEmpty(newUtensils));
    }

    public void updateArguments(final String utensils) {
        // Sets only the baseline string for isUpdated; the list shown by the adapter is left as it
        // is.
        getArguments().putString("utensils", utensils);
    }
}
