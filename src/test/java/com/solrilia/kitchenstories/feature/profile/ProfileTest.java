package com.solrilia.kitchenstories.feature.profile;

import static org.junit.Assert.assertEquals;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView;
import com.solrilia.kitchenstories.feature.profile.ui.publicprofile.PublicUserProfileActivity;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import java.util.Map;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in cook's profile and another user's profile, each screen opened by its route, built from the classes the app's graph gives them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class ProfileTest {
    private SocialTestGraph graph;

    @After
    public void tearDown() {
        graph.shutdown();
        graph = null;
    }

    /** The list of a tab of the profile's pager, once its presenter has handed it items. */
    private static ListAdapter<?, ?> tab(Fragment profile, int position, int list) {
        ViewPager2 tabs = profile.requireView().findViewById(R.id.U);
        tabs.setCurrentItem(position, false);
        SocialTestGraph.await(() -> profile.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        RecyclerView recycler = ((EmptyStateRecyclerView) profile.getChildFragmentManager().findFragmentByTag("f" + position).requireView()
                .findViewById(list)).getRecyclerView();
        SocialTestGraph.await(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() > 0);
        return (ListAdapter<?, ?>) recycler.getAdapter();
    }

    @Test
    public void theLoggedInCooksProfileShowsTheirNameOwnCookbooksAndRecipes() {
        FeedTestGraph screens = new FeedTestGraph();
        graph = screens.base.logIn();
        screens.navigator.navigate("profile/main", null, null);
        EmptyContainerActivity screen = Robolectric.buildActivity(EmptyContainerActivity.class, screens.navigator.opened.remove(0)).setup().get();
        Fragment profile = screen.getSupportFragmentManager().getFragments().get(0);

        assertEquals("Home Cook", ((TextView) screen.findViewById(R.id.a0)).getText().toString());
        assertEquals("Weekend favourites", ((Cookbook) tab(profile, 0, com.solrilia.kitchenstories.feature.common.R.id.B0).getCurrentList().get(0)).getTitle());
        assertEquals("Oat cookies", ((FeedItemTileViewModel) tab(profile, 1, com.solrilia.kitchenstories.feature.common.R.id.M0).getCurrentList().get(0)).getTitle());
    }

    @Test
    public void anAuthorsPublicProfileOpensWithTheirNameAndRecipes() {
        FeedTestGraph screens = new FeedTestGraph();
        graph = screens.base;
        // as a recipe tile's author click opens it
        screens.navigator.navigate("profile/public", Map.of("EXTRA_PUBLIC_USER", graph.recipe("r-1").getAuthor(),
                "extra_open_from", PropertyValue.RECIPE_TILE), null);
        PublicUserProfileActivity screen = Robolectric.buildActivity(PublicUserProfileActivity.class, screens.navigator.opened.remove(0)).setup().get();

        assertEquals("Kitchen Team", ((TextView) screen.findViewById(R.id.a0)).getText().toString());
        // an editor's profile opens on the cookbooks tab; the recipes tab is the first
        ViewPager2 tabs = screen.findViewById(R.id.U);
        assertEquals(1, tabs.getCurrentItem());
        tabs.setCurrentItem(0, false);
        SocialTestGraph.await(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null);
        RecyclerView recipes = ((FeedItemListView) screen.getSupportFragmentManager().findFragmentByTag("f0").requireView()
                .findViewById(com.solrilia.kitchenstories.feature.common.R.id.M0)).getRecyclerView();
        SocialTestGraph.await(() -> recipes.getAdapter() != null && recipes.getAdapter().getItemCount() > 0);
    }
}
