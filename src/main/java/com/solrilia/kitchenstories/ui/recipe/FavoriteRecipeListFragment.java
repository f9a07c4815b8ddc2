/*
 * Shows the recipes whose isFavorite flag is true as a vertical staggered grid, fed by a
 * RecipeListAdapter over a Realm query. The adapter's change listening follows the resume and
 * pause cycle, and its observers are released when the view is torn down. The adapter created in
 * onCreateView must therefore exist before onResume, onPause and onDestroyView run.
 */
package com.solrilia.kitchenstories.ui.recipe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.ui.base.BaseFragment;

import io.realm.RealmResults;

public class FavoriteRecipeListFragment extends BaseFragment implements TrackEvent.TrackablePage {
    public static final String TAG = FavoriteRecipeListFragment.class.getSimpleName();

    RecipeListAdapter mAdapter;
    private RecyclerView mGridView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recipes_grid, container, false);
        setHasOptionsMenu(true);

        // The query runs against the fragment's Realm and yields favorites only, and the same
        // Realm instance is handed to the adapter with the results.
        RealmResults<Recipe> recipeRealmResults = getRealm().where(Recipe.class).equalTo("isFavorite", true).findAll();
        mAdapter = new RecipeListAdapter(getActivity(), getRealm(), recipeRealmResults);

        mGridView = (RecyclerView) view.findViewById(R.id.fragment_recipes_grid_gridview);

        // Column count and view cache size come from integer resources, so they can differ per
        // screen configuration.
        int columns = getResources().getInteger(R.integer.numberGridColumns);
        mGridView.setLayoutManager(
                new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL));
        int offscreenItems = getResources().getInteger(R.integer.offscreenItems);
        mGridView.setItemViewCacheSize(offscreenItems);
        mGridView.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter first means the destroyed grid no longer holds it when its
        // observers are unregistered.
        mGridView.setAdapter(null);
        mAdapter.unregisterObservers();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listening runs only between onResume and onPause, and the title is reapplied on every
        // resume.
        mAdapter.startChangeListening();
        updateLocaleSpecificUi();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.stopChangeListening();
    }

    @Override
    protected void updateLocaleSpecificUi() {
        getActivity().setTitle(R.string.title_favorites);
    }

    @Override
    public String getPageName() {
        return "PAGE_FAVORITES";
    }
}
