/*
 * Master list of shopping lists. It loads all lists from ShoppingListService on every resume and
 * on a content-update event, shows them through ShoppingListAdapter, and opens a tapped list
 * either in the child container beside it (multipane) or through FragmentDispatcher.
 * currentSelectedPosition is the shared state: clicks set it, reloads clamp it, a removal event
 * adjusts it, and multipane mode keeps it across recreation. When there are no lists, a no-content
 * view with a Lottie animation takes the list's place and the details container is hidden.
 */
package com.solrilia.kitchenstories.mvp.shopping;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ShoppingListEvent;
import com.solrilia.kitchenstories.base.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent.TrackablePage;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.mvp.shopping.adapter.ShoppingListAdapter;
import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.ui.FragmentDispatcher;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.util.ViewHelper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ShoppingListsFragment extends BaseFragment
        implements TrackablePage, ShoppingDetailsCallback {

    public static final String TAG = ShoppingListsFragment.class.getSimpleName();
    @Inject FragmentDispatcher mDispatcher;
    @BindView(R.id.fragment_shopping_list_recyclerview) RecyclerView mList;
    @BindView(R.id.fragment_shopping_list_no_content) View mViewNoContent;
    @Inject ShoppingListService mShoppingListService;
    private ShoppingListAdapter mAdapter;
    private LottieAnimationView mEmptyStateAnim;
    private boolean isMultipaneMode;
    /**
     * Index of the selected list in the adapter; it is saved and restored only in multipane mode,
     * where the adapter highlights it.
     */
    private int currentSelectedPosition;
    /**
     * Present only in layouts that contain the multipane details container, so it stays null in
     * single-pane layouts.
     */
    @Nullable @BindView(R.id.multipane_details) FrameLayout mDetailsContainer;

    public ShoppingListsFragment() {
    }

    @Override
    protected void updateLocaleSpecificUi() {
        getActivity().setTitle(R.string.navigation_shopping_list);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isMultipaneMode = getResources().getBoolean(R.bool.show_master_detail_multiplane);

        // The restored position defaults to 0 when none was saved, which is always the case in
        // single-pane mode because onSaveInstanceState writes it only in multipane mode.
        if (savedInstanceState != null) {
            currentSelectedPosition = savedInstanceState.getInt("selected_position", 0);
        } else {
            if (isMultipaneMode) {
                currentSelectedPosition = 0;
            }
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_list, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (mParent instanceof NavDrawerActivity) {
            ((NavDrawerActivity) mParent).setNavigationSelection(6);
        }

        // Injection runs in onAttach, so mDispatcher and mShoppingListService are set before
        // onResume loads the lists.
        getBaseFragmentComponent().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onItemClicked(int position) {
        currentSelectedPosition = position;
        // Relies on mAdapter having been created by updateItems during onResume.
        MiniUnifiedShoppingList item = mAdapter.getItem(currentSelectedPosition);
        showDetails(item);
    }

    private void showDetails(MiniUnifiedShoppingList item) {
        if (isMultipaneMode) {
            // replace removes any details fragment already in the container, so only the newest
            // one is shown; TAG lets it be found again.
            getChildFragmentManager().beginTransaction().replace(R.id.multipane_details, ShoppingDetailsFragment.newInstance(item), ShoppingDetailsFragment.TAG).commit();
        }
        else {
            mDispatcher.displayShoppingItemDetails(item);
        }
    }

    @Override
    public void onResume() {
        // The lists are reloaded on every resume, before the super call, so changes made on the
        // details screen appear when the user returns.
        updateItems(mShoppingListService.loadShoppingLists());
        super.onResume();
        updateLocaleSpecificUi();
    }

    private void updateItems(List<MiniUnifiedShoppingList> shoppingItems) {
        if (mAdapter == null) {
            // The adapter is created once per view; after onDestroyView clears it, the next resume
            // builds a new one for the new RecyclerView.
            mAdapter = new ShoppingListAdapter(shoppingItems, this, isMultipaneMode);
            mList.setAdapter(mAdapter);
        } else {
            mAdapter.setItems(shoppingItems);
            // Attaches the kept adapter again if the RecyclerView currently has none.
            if (mList.getAdapter() == null) {
                mList.setAdapter(mAdapter);
            }
        }
        updateEmptyVisibility();

        // Clamps the selection to the last item after the list shrinks (position 5 with 3 lists
        // becomes 2), then highlights it; nothing is selected when the list is empty.
        if (isMultipaneMode && mAdapter.getItemCount() != 0) {
            if (currentSelectedPosition >= mAdapter.getItemCount()) {
                currentSelectedPosition = mAdapter.getItemCount() - 1;
            }

            mAdapter.selectItem(currentSelectedPosition);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (isMultipaneMode) {
            outState.putInt("selected_position", currentSelectedPosition);
        }
    }

    private void updateEmptyVisibility() {
        // The empty state covers both a missing adapter and zero items, and it hides the details
        // container so that no details remain beside an empty list.
        if (mAdapter == null || mAdapter.getItemCount() == 0) {
            mViewNoContent.setVisibility(View.VISIBLE);
            if (mDetailsContainer != null) {
                mDetailsContainer.setVisibility(View.GONE);
            }
            playEmptyStateAnimation();
        } else {
            mViewNoContent.setVisibility(View.GONE);
            if (mDetailsContainer != null) {
                mDetailsContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    private void playEmptyStateAnimation() {
        final LottieAnimationView emptyStateAnim = findEmptyStateAnim();
        if (emptyStateAnim != null) {
            emptyStateAnim.playAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resetEmptyStateAnimation();
    }

    private void resetEmptyStateAnimation() {
        final LottieAnimationView emptyStateAnim = findEmptyStateAnim();
        // Rewinds only when visible, setting progress back to 0 so the next
        // playEmptyStateAnimation starts from the beginning.
        if (emptyStateAnim != null && ViewHelper.isVisible(emptyStateAnim)) {
            emptyStateAnim.pauseAnimation();
            emptyStateAnim.setProgress(0f);
        }
    }

    @Nullable private LottieAnimationView findEmptyStateAnim() {
        if (mEmptyStateAnim == null) {
            // Looked up once inside the no-content view and cached until onDestroyView clears it.
            mEmptyStateAnim = (LottieAnimationView) mViewNoContent.findViewById(R.id.shopping_list_empty_state_anim);
        }
        return mEmptyStateAnim;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingListEvent(ShoppingListEvent event) {
        // Only event type 3 is handled: the selected list is removed when its recipe uid equals
        // the event's mRecipeId, and other lists are left alone.
        if (event.mEventType == 3) {
            // When the selection lies outside the adapter's range, nothing is removed and the else
            // branch resets it to 0.
            if (currentSelectedPosition >= 0 && currentSelectedPosition < mAdapter.getItemCount() && mAdapter.getItemCount() > 0) {
                MiniUnifiedShoppingList item = mAdapter.getItem(currentSelectedPosition);
                if (item.getRecipeUid() != null) {
                    if (item.getRecipeUid().equals(event.mRecipeId)) {
                        // With exactly two items left after the removal, the first entry is
                        // removed as well and the selection goes to 0. With more items left, the
                        // first entry, if aggregated, loses one from its recipe count and the
                        // removed recipe's image. Example: removing position 1 of 3 leaves 2, then
                        // item 0 goes, leaving one list at position 0.
                        mAdapter.removeItem(currentSelectedPosition);
                        if (mAdapter.getItemCount() == 2) {
                            mAdapter.removeItem(0);
                            currentSelectedPosition = 0;
                        } else if (mAdapter.getItemCount() > 0) {
                            MiniUnifiedShoppingList aggregatedList = mAdapter.getItem(0);
                            if (aggregatedList.isAggregated()) {
                                aggregatedList.setNumberOfRecipes(aggregatedList.getNumberOfRecipes() - 1);
                                aggregatedList.removeImageUrl(item.getImageUrl());
                            }
                        }

                        // The selection moves back one item (removing position 3 of 5 selects 2).
                        // At position 0 the first remaining item is selected, and when nothing is
                        // left the empty state is shown.
                        if (currentSelectedPosition > 0){
                            currentSelectedPosition--;
                            mAdapter.selectItem(currentSelectedPosition);
                        } else if (mAdapter.getItemCount() > 0) {
                            mAdapter.selectItem(0);
                        } else if (mAdapter.getItemCount() == 0){
                            updateEmptyVisibility();
                        }
                    }
                }
            } else {
                currentSelectedPosition = 0;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentUpdate(StatusUpdateEvent event) {
        // Status 5 runs checkLocale, reloads the lists and then refreshes the title.
        if (event.updateStatus == 5) {
            checkLocale();
            updateItems(mShoppingListService.loadShoppingLists());
            updateLocaleSpecificUi();
        }
    }

    @Override
    public String getPageName() {
        return "PAGE_SHOPPING_LIST_OVERVIEW";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent event) {
        if (mAdapter != null) {
            int numberOfRecipes = mAdapter.getItemCount();
            // With more than one item, one entry is counted as the aggregated list and left out,
            // so 4 items report 3 recipes; a single item reports 1.
            if (numberOfRecipes > 1) {
                // remove aggregated
                numberOfRecipes--;
            }
            event.add("NUMBER_OF_RECIPES", numberOfRecipes);
        } else {
            Timber.w("shopping lists are not loaded when trying to track page view in shopping list overview");
        }
        return event;
    }

    @Override
    public void onDestroyView() {
        // Both are cleared with the view, so updateItems builds a new adapter for the next
        // RecyclerView and findEmptyStateAnim looks the animation up in the new view.
        mAdapter = null;
        mEmptyStateAnim = null;
        super.onDestroyView();
    }
}
