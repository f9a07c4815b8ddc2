/*
 * Shows one shopping list in a RecyclerView, backed by a ShoppingPresenter built from the
 * MiniUnifiedShoppingList passed to newInstance. The fragment acts as the presenter's
 * ShoppingView. On each resume it hands itself to the presenter and asks it to load the list, and
 * the view methods let the list, an empty state or a recipe be shown. A scroll listener moves the
 * list header at half speed, and the options menu offers the unit converter and sharing once a
 * list is loaded. Multipane mode, with the details beside the master list, changes how menu
 * refreshes and empty lists are handled.
 */
package com.solrilia.kitchenstories.mvp.shopping;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.OnScrollListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEvent.TrackablePage;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.shopping.MiniUnifiedShoppingList;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.ConverterDialogFragment;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingContract.ShoppingView;
import com.solrilia.kitchenstories.mvp.shopping.adapter.ShoppingDetailsAdapter;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ultron.model.recipe.BaseRecipe;

public class ShoppingDetailsFragment extends BaseFragment
        implements TrackablePage, ShoppingView {

    public static final String TAG = ShoppingDetailsFragment.class.getSimpleName();
    @BindView(R.id.list) RecyclerView mRecyclerView;
    private ShoppingContract.Presenter mPresenter;
    private ShoppingDetailsAdapter mAdapter;
    /**
     * True on layouts whose boolean resource puts master and details side by side; it is read once
     * in onCreate.
     */
    private boolean mIsMultipaneMode;
    /**
     * Kept so that onDestroyView can remove the same listener instance that onViewCreated added.
     */
    private OnScrollListener mScrollListener;

    public ShoppingDetailsFragment() {
    }

    /**
     * Use this factory instead of the constructor, because onCreate expects the "shoppingList"
     * argument set here.
     */
    public static ShoppingDetailsFragment newInstance(MiniUnifiedShoppingList shoppingList) {
        ShoppingDetailsFragment f = new ShoppingDetailsFragment();

        // Supply the shopping list as an argument.
        Bundle args = new Bundle(1);
        args.putParcelable("shoppingList", shoppingList);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // A presenter is created per fragment instance from the parceled list and is injected
        // right away, before any lifecycle call uses it; the cast holds because the field was just
        // assigned a ShoppingPresenter.
        mPresenter = new ShoppingPresenter((MiniUnifiedShoppingList) getArguments().getParcelable("shoppingList"));
        getBaseFragmentComponent().inject((ShoppingPresenter) mPresenter);

        mIsMultipaneMode = getResources().getBoolean(R.bool.show_master_detail_multiplane);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The details menu is inflated only once the presenter holds a list; refreshOptionsMenu
        // invalidates the menu so that this check runs again.
        if (mPresenter.getShoppingList() != null) {
            inflater.inflate(R.menu.menu_shopping_list_details, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopping_item_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mScrollListener = new OnScrollListener() {
            private View header;

            @SuppressLint("CutPasteId")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                View view = mRecyclerView.getChildAt(0);
                // Acts only while the first visible child is adapter position 0, which means the
                // header row is on screen; once it scrolls away, the last translation stays as it
                // is.
                if (view != null && mRecyclerView.getChildAdapterPosition(view) == 0) {
                    if (header == null) {
                        // Looked up lazily and then cached, since the header exists only after the
                        // adapter has bound its first row.
                        header = mRecyclerView.findViewById(R.id.shopping_parallax_header);
                    }
                    if (header != null) {
                        // Moves the header down by half the scroll distance so it scrolls at half
                        // speed; for example, an offset of 240px translates it by 120px.
                        header.setTranslationY(0.5f * mRecyclerView.computeVerticalScrollOffset());
                    }
                }
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as handled so that the two known menu items return true; any other item defers to
        // the superclass.
        boolean handled = true;
        if (item.getItemId() == R.id.action_converter) {
            ConverterDialogFragment dialog = new ConverterDialogFragment();
            dialog.show(getActivity().getSupportFragmentManager(), ConverterDialogFragment.TAG);
            TrackEvent.event("BUTTON_CONVERTER").post();
        }
        else if (item.getItemId() == R.id.action_share) {
            mPresenter.onShare();
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onResume() {
        // The view is handed to the presenter before the load is requested, so the presenter has a
        // view to update when loadShoppingList runs.
        mPresenter.onResume(this);
        mPresenter.loadShoppingList();
        super.onResume();
        getActivity().setTitle(R.string.navigation_shopping_list);
    }

    @Override
    public void onPause() {
        super.onPause();

        mPresenter.onPause();
    }

    @Override
    public String getPageName() {
        return mPresenter.getPageTrackingName();
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent event) {
        return mPresenter.addPageTrackingInformation(event);
    }

    @Override
    public void onDestroyView() {
        // The adapter is dropped together with the view; the next showShoppingList call creates a
        // fresh one.
        mAdapter = null;
        if (mRecyclerView != null) {
            // The null check guards the bound view, and removing the listener keeps it from
            // holding on to the old header.
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        super.onDestroyView();
    }

    @Override
    public void refreshOptionsMenu() {
        // Only in multipane mode is the host activity's menu invalidated, which makes
        // onCreateOptionsMenu check again whether a list is loaded.
        if (mIsMultipaneMode) {
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void showEmptyState() {
        // In single-pane mode an empty list closes the details screen through back navigation; in
        // multipane mode the fragment stays in place.
        if (!mIsMultipaneMode) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void showShoppingList() {
        // A new adapter is built on each call and reads its data from the presenter.
        mAdapter = new ShoppingDetailsAdapter(mPresenter);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showRecipe(BaseRecipe recipeToShow) {
        // "PAGE_SHOPPING_LIST" is passed along with the recipe as the page name.
        RecipeDetailActivity.launchRecipe(getActivity(), recipeToShow, "PAGE_SHOPPING_LIST");
    }
}
