/*
 * Shows recipes in a staggered grid filtered by a FilterModel, and builds a filter list that a
 * hosting NavDrawerActivity shows in its right drawer. onCreateView creates the FilterModel first,
 * because both the grid adapter and the filter adapter are built from it. The drawer is unlocked
 * with the filter view in onActivityCreated and locked closed again in onDestroyView. Filter
 * changes reach the grid through refreshAdapter, which is called from EventBus events, from the
 * reset button and from onResume when the model reports a pending change. The grid adapter listens
 * for changes only between onResume and onPause.
 */
package com.solrilia.kitchenstories.ui.recipe;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.CachedRecipeCounterUpdatedEvent;
import com.solrilia.kitchenstories.event.DrawerEvent;
import com.solrilia.kitchenstories.event.FilterChangedEvent;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.FilterModel;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.filter.FilterListAdapter;
import com.solrilia.kitchenstories.ui.search.SearchActivity;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.PauseOnScrollListener;
import com.solrilia.kitchenstories.ui.widget.stickylist.DividerDecoration;
import com.solrilia.kitchenstories.ui.widget.stickylist.StickyRecyclerHeadersDecoration;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class RecipeListFragment extends BaseFragment implements TrackEvent.TrackablePage {

    public static final String TAG = RecipeListFragment.class.getSimpleName();

    private FilterListAdapter mFilterAdapter;
    private View mFilterView;

    private RecipeListAdapter mAdapter;
    /**
     * Passed to the filter adapter, while the grid adapter gets only its filterRecipes result, so
     * the grid must be queried again after every filter change.
     */
    private FilterModel mFilter;

    @Bind(R.id.fragment_recipes_grid_reset_filter) View mResetFilter;

    InputMethodManager mInputMethodManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewRoot = inflater.inflate(R.layout.fragment_recipes_grid, container, false);

        setHasOptionsMenu(true);
        ButterKnife.bind(this, viewRoot);

        // This must come before initRecipeList and initFilterView, because both of them read
        // mFilter.
        mFilter = new FilterModel(getActivity(), getRealm(), de.greenrobot.event.EventBus.getDefault());

        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        initRecipeList(viewRoot);
        // The filter view is inflated without being attached to container; onActivityCreated hands
        // it to the activity's right drawer.
        initFilterView(inflater, container);

        return viewRoot;
    }

    private void initFilterView(LayoutInflater inflater, ViewGroup container) {
        mFilterView = inflater.inflate(R.layout.fragment_filter, container, false);
        RecyclerView filterList = ButterKnife.findById(mFilterView, R.id.fragment_filter_list);

        filterList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mFilterAdapter = new FilterListAdapter(mFilter);
        // resetFilter calls init again so that the list is rebuilt after the model has been reset.
        mFilterAdapter.init(getRealm());

        filterList.setAdapter(mFilterAdapter);
        StickyRecyclerHeadersDecoration headerDecoration = new StickyRecyclerHeadersDecoration(mFilterAdapter);
        filterList.addItemDecoration(headerDecoration);
        filterList.addItemDecoration(new DividerDecoration(getActivity(), 18, 0));
    }

    private void initRecipeList(View viewRoot) {
        // The adapter starts with the current filter result; later changes replace its items
        // through refreshAdapter and setItems.
        mAdapter = new RecipeListAdapter(getActivity(), getRealm(), mFilter.filterRecipes(getRealm()));

        // Cache size and column count come from integer resources, so they can differ between
        // device configurations.
        int offscreenItemViewCacheSize = getResources().getInteger(R.integer.offscreenItems);
        int columnCount = getResources().getInteger(R.integer.numberGridColumns);

        RecyclerView recipesGridView = ButterKnife.findById(viewRoot, R.id.fragment_recipes_grid_gridview);

        PauseOnScrollListener listener = new PauseOnScrollListener(false, false, 50.0f);
        recipesGridView.addOnScrollListener(listener);
        recipesGridView.setItemViewCacheSize(offscreenItemViewCacheSize);

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(columnCount, StaggeredGridLayoutManager.VERTICAL);

        recipesGridView.setLayoutManager(mLayoutManager);
        recipesGridView.setAdapter(mAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_recipes_grid, menu);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The drawer is unlocked here, once the activity exists, rather than in onCreateView;
        // onDestroyView sets the lock mode back.
        if (mParent instanceof NavDrawerActivity) {
            NavDrawerActivity activity = (NavDrawerActivity) mParent;

            activity.setRightDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, mFilterView);
            activity.setNavigationSelection(1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (mParent instanceof NavDrawerActivity) {
            ((NavDrawerActivity) mParent).setNavigationSelection(1);
        }
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        if (item.getItemId() == R.id.action_filter) {
            if (getActivity() instanceof NavDrawerActivity) {
                ((NavDrawerActivity) getActivity()).openRightDrawer();
            }
            result = true;
        }else if(item.getItemId() == R.id.action_search) {
            SearchActivity.launchFromCraftRecipes(getActivity());
        }

        // The filter item is reported as handled; any other item, search included, falls back to
        // the superclass result.
        return result ? result : super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with startChangeListening in onResume, so the adapter listens only while the
        // fragment is resumed.
        mAdapter.stopChangeListening();
    }

    @Override
    public void onResume() {
        super.onResume();

        mAdapter.startChangeListening();

        updateLocaleSpecificUi();

        // The reset button shows only while the filter differs from the default.
        mResetFilter.setVisibility(mFilter.isDefaultFilter() ? View.GONE : View.VISIBLE);

        // The grid is queried again only when the model reports a pending change, so a plain
        // resume does not trigger a new query.
        if (mFilter.consumeFilterChange()) {
            refreshAdapter();
        }
    }

    /**
     * Runs the filter query against the Realm again, replaces the adapter's items and then updates
     * the reset button; every filter, counter or reset change ends here.
     */
    private void refreshAdapter() {
        mAdapter.setItems(mFilter.filterRecipes(getRealm()));
        mResetFilter.setVisibility(mFilter.isDefaultFilter() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void updateLocaleSpecificUi() {
        getActivity().setTitle(R.string.navigation_recipes);
    }

    /**
     * Delivered on the main thread because refreshAdapter touches views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFilterChangeEvent(FilterChangedEvent event) {
        refreshAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCachedCounterUpdatedEvent(CachedRecipeCounterUpdatedEvent counterUpdatedEvent) {
        refreshAdapter();
    }

    @OnClick(R.id.fragment_recipes_grid_reset_filter)
    public void resetFilter() {
        mFilter.resetFilter();
        mResetFilter.setVisibility(View.GONE);
        mFilterAdapter.init(getRealm());
        refreshAdapter();
    }

    @Override
    public void onDestroyView() {
        if(mParent instanceof NavDrawerActivity) {
            NavDrawerActivity activity = (NavDrawerActivity) mParent;

            // The right drawer is locked closed before the views are unbound, so the filter list
            // cannot be opened after this fragment's views are gone.
            activity.setRightDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, mFilterView);
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public String getPageName() {
        return "PAGE_RECIPES";
    }

    @Override
    public String getOpenFrom() {
        // No source page is reported for tracking.
        return null;
    }

    @Subscribe
    public void onDrawerEvent(DrawerEvent drawerEvent) {
        // Without a thread mode this handler runs on the posting thread; only an opening of the
        // end-side drawer, which holds the filter list, is tracked as a filter page view.
        if (drawerEvent.gravity == Gravity.END && drawerEvent.isOpened) {
            TrackEvent.pageviewPost("PAGE_FILTER");
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onStatusUpdateEvent(StatusUpdateEvent update) {
        // Only status 5 is handled: the filter is re-initialised from the Realm and then reset,
        // which also refreshes both lists; any other status is ignored.
        switch (update.updateStatus) {
            case 5:
                mFilter.reinitFilter(getRealm());
                resetFilter();
                break;
        }
    }
}
