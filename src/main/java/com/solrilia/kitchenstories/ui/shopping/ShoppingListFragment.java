/*
 * Shows every ShoppingItem row in the fragment's Realm as a vertical list. On layouts whose bool
 * resource asks for multipane, one row stays selected and its details appear in a child fragment
 * beside the list; on single-pane layouts a click opens the details through the dispatcher.
 * onCreateAdapter rebuilds the row models from Realm each time and reuses one adapter, and it runs
 * at view creation, on Realm changes that alter the count, and on a content update event.
 * currentSelectedPosition is shared by click handling, deletion, saved state and these rebuilds.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ShoppingListDeletedEvent;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.ShoppingItem;
import com.solrilia.kitchenstories.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.module.ForMainActivity;
import com.solrilia.kitchenstories.module.ForThumbnailsOptions;
import com.solrilia.kitchenstories.service.persistence.RealmServiceImpl;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShoppingListFragment extends BaseFragment implements ShoppingDetailsCallback, RealmChangeListener, TrackEvent.TrackablePage {

    public static final String TAG = ShoppingListFragment.class.getSimpleName();

    @Inject
    @ForMainActivity
    FragmentDispatcher mDispatcher;
    @Inject
    @ForThumbnailsOptions
    DisplayImageOptions mOptionsForThumbnails;
    private RecyclerView mList;

    /*
     * Shopping List / Details Master Detail (for tablets)
     */
    private ShoppingListAdapter mAdapter;
    private View mViewNoContent;

    @Nullable
    private FrameLayout mDetailsContainer;
    private boolean isMultipaneMode;
    /**
     * Index of the selected row in the adapter. It is kept in every mode, but it is only saved and
     * clamped in multipane mode.
     */
    private int currentSelectedPosition;

    private static final String STATE_SELECTED_POSITION = "selected_position";

    @Override
    protected void updateLocaleSpecificUi() {
        getActivity().setTitle(R.string.navigation_shopping_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView passes mOptionsForThumbnails to the
        // adapter.
        inject(this);

        // should the shopping list appear in a single or multi pane?
        isMultipaneMode = getResources().getBoolean(R.bool.show_master_detail_multiplane);

        // The value falls back to 0 when the key is missing, which is always the case after a
        // single-pane save.
        if (savedInstanceState != null) {
            // Restore last state for checked position.
            currentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION, 0);
        } else {
            if (isMultipaneMode) {
                currentSelectedPosition = 0;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(isMultipaneMode ? R.layout.fragment_shopping_items_multipane : R.layout.fragment_shopping_items, container, false);
        mList = (RecyclerView) root.findViewById(R.id.fragment_shopping_list_recyclerview);
        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        mViewNoContent = root.findViewById(R.id.fragment_shopping_list_no_content);
        // This is null when the inflated layout has no multipane_details view, which is why
        // updateEmptyVisibility checks it.
        mDetailsContainer = (FrameLayout) root.findViewById(R.id.multipane_details);

        onCreateAdapter();

        return root;
    }

    /**
     * Runs a fresh query on each call and returns all rows, with no filter or sort.
     */
    private RealmResults<ShoppingItem> getActualItems() {
        return getRealm().where(ShoppingItem.class).findAll();
    }

    /**
     * Builds a new ArrayList of MiniUnifiedShoppingList rows from the current Realm results, so
     * the adapter works on a list taken at this moment. The adapter is created only once. Later
     * calls replace its items and attach it again when a newly inflated RecyclerView has no
     * adapter yet.
     */
    private void onCreateAdapter() {

        List<MiniUnifiedShoppingList> items = new ArrayList<>();
        for (ShoppingItem item : getActualItems()) {
            items.add(new MiniUnifiedShoppingList(RealmServiceImpl.toListItem(item, false)));
        }

        if (mAdapter == null) {

            mAdapter = new ShoppingListAdapter(items, this, mOptionsForThumbnails, isMultipaneMode);
            mList.setAdapter(mAdapter);
        } else {

            mAdapter.setItems(items);

            if (mList.getAdapter() == null) {
                mList.setAdapter(mAdapter);
            }
        }

        updateEmptyVisibility();

        // Keeps the selection in range, so a restored position of 4 with only 3 items becomes 2
        // before it is selected.
        if (isMultipaneMode && mAdapter.getItemCount() != 0) {
            if (currentSelectedPosition >= mAdapter.getItemCount()) {
                currentSelectedPosition = mAdapter.getItemCount() - 1;
            }
            mAdapter.selectItem(currentSelectedPosition);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClicked(int position) {
        // Records the position so that a save and restore, or a deletion, works on the row shown
        // last.
        currentSelectedPosition = position;

        MiniUnifiedShoppingList item = mAdapter.getItem(currentSelectedPosition);

        showDetails(item);
    }

    /**
     * In multipane mode this replaces the child fragment in multipane_details for the recipe uid;
     * otherwise the dispatcher opens the details for that uid.
     */
    private void showDetails(MiniUnifiedShoppingList item) {
        if (isMultipaneMode) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.multipane_details, ShoppingDetailsFragment.createNew(item.getRecipeUid()), ShoppingDetailsFragment.TAG)
                    .commit();
        } else {
            mDispatcher.displayShoppingItemDetails(item.getRecipeUid());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is registered only while the fragment is resumed; onPause removes it again.
        getRealm().addChangeListener(this);

        updateLocaleSpecificUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        getRealm().removeChangeListener(this);
    }

    @Override
    public void onChange() {
        // Only the item count is compared. For example, going from 3 rows to 2 rebuilds the list,
        // but a change that keeps the count at 3 does not.
        if (mAdapter != null) {
            RealmResults<ShoppingItem> actualItems = getActualItems();

            if (actualItems.size() != mAdapter.getItemCount()) {
                onCreateAdapter();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position is saved only in multipane mode, so a single-pane restore reads 0.
        if (isMultipaneMode) {
            outState.putInt(STATE_SELECTED_POSITION, currentSelectedPosition);
        }
    }

    /**
     * The empty state applies when there is no adapter or it has zero rows. It shows the
     * no-content view and hides the details pane if that pane exists.
     */
    private void updateEmptyVisibility() {

        if (mAdapter != null && mAdapter.getItemCount() != 0) {
            // show recycler view
            mViewNoContent.setVisibility(View.GONE);
            if (mDetailsContainer != null) {
                mDetailsContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // show empty state
            mViewNoContent.setVisibility(View.VISIBLE);
            if (mDetailsContainer != null) {
                mDetailsContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This acts only when the selected row belongs to the deleted recipe. It removes that row and
     * moves the selection: deleting position 2 selects 1, deleting position 0 with rows left
     * selects the new 0, and removing the last row switches to the empty state. An out-of-range
     * position is reset to 0.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShoppingItemDeleted(ShoppingListDeletedEvent event) {

        if (currentSelectedPosition >= 0 && currentSelectedPosition < mAdapter.getItemCount() && mAdapter.getItemCount() > 0) {
            MiniUnifiedShoppingList item = mAdapter.getItem(currentSelectedPosition);
            if (item.getRecipeUid() != null && item.getRecipeUid().equals(event.recipe.getUid())) {
                mAdapter.removeItem(currentSelectedPosition);

                if (currentSelectedPosition > 0) {
                    currentSelectedPosition--;

                    // the item was deleted, so select the previous one
                    mAdapter.selectItem(currentSelectedPosition);

                } else if (mAdapter.getItemCount() > 0) {
                    // the first item was deleted, select the new first one

                    mAdapter.selectItem(0);

                } else if (mAdapter.getItemCount() == 0) {
                    // there are no more items in list, so remove details fragment:
                    updateEmptyVisibility();
                }
            }
        } else {
            // fallback
            currentSelectedPosition = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onContentUpdate(StatusUpdateEvent event) {
        // Only update status 5 reloads the list; the locale is checked first so the rebuilt rows
        // and the title match it.
        if (event.updateStatus == 5) {
            checkLocale();
            onCreateAdapter();
            updateLocaleSpecificUi();
        }
    }

    @Override
    public String getPageName() {
        // A fixed page name that this fragment reports for tracking.
        return "PAGE_SHOPPING_LIST_OVERVIEW";
    }
}
