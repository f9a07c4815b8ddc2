/*
 * Shows the favorites grid. On each onResume the fragment asks the inherited favorite manager to
 * load favorites, and the FavoritesLoadedEvent that follows hands the list to initGrid.
 * createAdapter supplies a MyFavoritesListAdapter for those recipes.
 */
package com.solrilia.kitchenstories.ui.social.favorite;

import com.solrilia.kitchenstories.event.FavoritesLoadedEvent;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.parse.RecipeWrapper;
import com.solrilia.kitchenstories.ui.social.BaseGridFragment;
import com.solrilia.kitchenstories.ui.social.BaseItemAdapter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class MyFavoritesListFragment extends BaseGridFragment<RecipeWrapper, FavoriteHolder> implements TrackEvent.TrackablePage {
    public static final String TAG = MyFavoritesListFragment.class.getSimpleName();

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the grid is reloaded each time the user returns to this screen.
        mFavoriteManager.loadFavorites();
    }

    /**
     * MainThread mode delivers the event on the UI thread, whatever thread posted it, so grid
     * updates happen there.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoadFavorites(FavoritesLoadedEvent event) {
        initGrid(event.favorites);
    }

    @Override
    protected BaseItemAdapter<RecipeWrapper, FavoriteHolder> createAdapter(List<RecipeWrapper> modules) {
        return new MyFavoritesListAdapter(getActivity(), modules);
    }

    @Override
    public String getPageName() {
        return "PAGE_SOCIAL_FAVORITES";
    }
}
