/*
 * Shows the user's shopping lists in a vertical RecyclerView and opens a chosen list either in an
 * embedded details pane or through the dispatcher, depending on a boolean resource. On each resume
 * the fragment registers on the default EventBus and asks the service to load the lists. The lists
 * come back as a ShoppingListsLoadedEvent, which builds or refreshes the adapter and reselects the
 * remembered row. currentSelectedPosition is shared by the load, click and removal handlers, and
 * it is saved across recreation only in multipane mode. Removal events change the adapter in place
 * instead of reloading.
 */
package com.solrilia.kitchenstories.ui.shopping;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.ShoppingListEvent;
import com.solrilia.kitchenstories.event.ShoppingListsLoadedEvent;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.module.ForMainActivity;
import com.solrilia.kitchenstories.module.ForThumbnailsOptions;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import javax.inject.Inject;

public class ShoppingListsFragment extends BaseFragment implements ShoppingDetailsCallback, TrackEvent.TrackablePage {

  private static final String STATE_SELECTED_POSITION = "selected_position";
  public static final String TAG = ShoppingListsFragment.class.getSimpleName();
  @Inject ShoppingListService mShoppingListService;
  @Inject @ForMainActivity FragmentDispatcher mDispatcher;
  @Inject @ForThumbnailsOptions DisplayImageOptions mOptionsForThumbnails;
  private ShoppingListAdapter mAdapter;
  private RecyclerView mList;
  private View mViewNoContent;
  @Nullable private FrameLayout mDetailsContainer;
  private boolean isMultipaneMode;
  private int currentSelectedPosition;

  @Override protected void updateLocaleSpecificUi() {
    getActivity().setTitle(R.string.navigation_shopping_list);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject(this);
    // Fixed for the fragment's lifetime; it decides whether clicks fill the child details pane or
    // go to the dispatcher, and whether a row is kept selected.
    isMultipaneMode = getResources().getBoolean(R.bool.show_master_detail_multiplane);

    // In single-pane mode the saved bundle has no position key, so the default 0 is read back.
    if (savedInstanceState != null) {
      currentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION, 0);
    } else if (isMultipaneMode) {
      currentSelectedPosition = 0;
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_shopping_list, container, false);

    mList = (RecyclerView) root.findViewById(R.id.fragment_shopping_list_recyclerview);
    mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mViewNoContent = root.findViewById(R.id.fragment_shopping_list_no_content);

    // Null when the inflated layout has no multipane_details view, which is why every later use is
    // null-checked.
    mDetailsContainer = (FrameLayout) root.findViewById(R.id.multipane_details);

    return root;
  }

  /**
   * The adapter is kept across reloads; a recreated view inflates a new RecyclerView with no
   * adapter, so the existing one is attached again.
   */
  @Subscribe public void createAdapter(ShoppingListsLoadedEvent event) {
    List<MiniUnifiedShoppingList> items = event.mShoppingItems;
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
    if (isMultipaneMode && mAdapter.getItemCount() != 0) {
      // Clamps a stale position after the list shrank, e.g. a saved position of 5 with 3 items
      // selects row 2.
      if (currentSelectedPosition >= mAdapter.getItemCount()) {
        currentSelectedPosition = mAdapter.getItemCount() - 1;
      }
      mAdapter.selectItem(currentSelectedPosition);
    }
  }

  @Override public void onItemClicked(int position) {
    currentSelectedPosition = position;
    MiniUnifiedShoppingList item = mAdapter.getItem(currentSelectedPosition);
    showDetails(item);
  }

  private void showDetails(MiniUnifiedShoppingList item) {
    if (isMultipaneMode) {
      // Replacing by container id keeps at most one details fragment in the pane.
      getChildFragmentManager().beginTransaction()
          .replace(R.id.multipane_details, ShoppingDetailsFragment.newInstance(item),
              ShoppingDetailsFragment.TAG)
          .commit();
    } else {
      mDispatcher.displayShoppingItemDetails(item);
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this); // the answer comes on this bus at once (BaseFragment.onPause unregisters)
    }
    // Registration comes first so the loaded event posted by the service is not missed.
    mShoppingListService.loadShoppingLists();
    updateLocaleSpecificUi();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (isMultipaneMode) {
      outState.putInt(STATE_SELECTED_POSITION, currentSelectedPosition);
    }
  }

  private void updateEmptyVisibility() {
    // With no items the details pane is hidden together with the list, so no stale details stay
    // visible.
    if (mAdapter == null || mAdapter.getItemCount() == 0) {
      mViewNoContent.setVisibility(View.VISIBLE);
      if (mDetailsContainer != null) {
        mDetailsContainer.setVisibility(View.GONE);
      }
    } else {
      mViewNoContent.setVisibility(View.GONE);
      if (mDetailsContainer != null) {
        mDetailsContainer.setVisibility(View.VISIBLE);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onShoppingListEvent(ShoppingListEvent event) {
    // Only event type 3 is handled; the selected row is removed when its recipe uid matches the
    // event's recipe id.
    if (event.mEventType == 3) {

      // An out-of-range position only resets to 0 and returns without touching the adapter.
      if (currentSelectedPosition < 0 || currentSelectedPosition >= mAdapter.getItemCount() || mAdapter.getItemCount() <= 0) {
        currentSelectedPosition = 0;
        return;
      }

      MiniUnifiedShoppingList item = mAdapter.getItem(currentSelectedPosition);

      if (item.getRecipeUid() == null) {
        return;
      }

      if (item.getRecipeUid().equals(event.mRecipeId)) {

        mAdapter.removeItem(currentSelectedPosition);

        // When exactly two rows remain, row 0 is dropped as well, e.g. three rows with index 2
        // removed leave one row at position 0. Otherwise an aggregated first row has its counter
        // decreased and loses the removed item's image URL.
        if (mAdapter.getItemCount() == 2) {
          mAdapter.removeItem(0);
          currentSelectedPosition = 0;
        } else if (mAdapter.getItemCount() > 0) {
          MiniUnifiedShoppingList first = mAdapter.getItem(0);
          if (first.isAggregated()) {
            first.decreaseCounter();
            first.removeImageUrl(item.getImageUrl());
          }
        }

        // Selection moves to the previous row, e.g. removing index 2 of four rows selects index 1.
        // After the two-row case the position is 0, so row 0 is selected if any rows remain.
        if (currentSelectedPosition > 0) {
          currentSelectedPosition--;
          mAdapter.selectItem(currentSelectedPosition);
        } else if (mAdapter.getItemCount() > 0) {
          mAdapter.selectItem(0);
        } else if (mAdapter.getItemCount() == 0) {
          updateEmptyVisibility();
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MainThread)
  public void onContentUpdate(StatusUpdateEvent event) {
    // Only status 5 triggers this handler; the locale is checked before the lists are reloaded and
    // the title is refreshed.
    if (event.updateStatus == 5) {
      checkLocale();
      mShoppingListService.loadShoppingLists();
      updateLocaleSpecificUi();
    }
  }

  @Override public String getPageName() {
    return "PAGE_SHOPPING_LIST_OVERVIEW";
  }

  @Override public String getOpenFrom() {
    // Returns no origin for tracking this page.
    return null;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // mParent is read after super.onAttach, so the drawer selection is set only when the host is a
    // NavDrawerActivity.
    if (mParent instanceof NavDrawerActivity) {
      ((NavDrawerActivity) mParent).setNavigationSelection(4);
    }
  }
}
