package com.solrilia.kitchenstories.feature.likes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.feature.FeedTestApp;
import com.solrilia.kitchenstories.feature.FeedTestGraph;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkType;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationEndpointActivity;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.ui.emptycontainer.EmptyContainerActivity;
import com.solrilia.kitchenstories.feature.common.ui.feeditem.FeedItemListView;
import com.solrilia.kitchenstories.feature.detail.navigation.DetailNavigationResolver;
import com.solrilia.kitchenstories.ultron.model.base.UltronId;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A recipe liked on its detail screen is found in the likes tab of the cook's profile (newest like first), both opened by their routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeedTestApp.class)
public class LikesTest {
    private final FeedTestGraph graph = new FeedTestGraph();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    private boolean likedOnServer(String id) {
        for (UltronId liked : graph.base.ultron.getLikedItemIds().blockingGet().getData()) {
            if (liked.getId().equals(id)) return true;
        }
        return false;
    }

    /** Scrolls the recipe's list until the row with the like button shows. */
    private static View likeButton(RecyclerView list) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            SocialTestGraph.await(() -> true);
            View like = list.findViewById(R.id.q0);
            if (like != null) return like;
        }
        throw new AssertionError("no like button");
    }

    @Test
    public void aRecipeLikedOnItsDetailIsFoundUnderLikes() {
        graph.base.logIn();
        NavigationEndpointActivity endpoint = (NavigationEndpointActivity) new DetailNavigationResolver().resolve("detail/recipe/as_new_activity");
        Bundle arguments = new Bundle();
        arguments.putParcelable("deeplink", new DeepLink(DeepLinkDestination.DESTINATION_RECIPE_DETAIL, DeepLinkType.LINK, "r-1", null, null, null, null));
        Intent intent = new Intent(graph.base.context, endpoint.getActivity())
                .putExtra("EXTRA_FRAGMENT_CLASS", endpoint.getFragment())
                .putExtra("EXTRA_FRAGMENT_ARGUMENTS", arguments);
        View detail = Robolectric.buildActivity(endpoint.getActivity(), intent).setup().get().getWindow().getDecorView();
        RecyclerView recipe = detail.findViewById(R.id.p2);
        SocialTestGraph.await(() -> recipe.getAdapter() != null && recipe.getAdapter().getItemCount() > 1);

        likeButton(recipe).performClick();
        SocialTestGraph.await(() -> likedOnServer("r-1"));
        assertTrue(likedOnServer("r-1"));

        graph.navigator.navigate("profile/main", null, null);
        EmptyContainerActivity screen = Robolectric.buildActivity(EmptyContainerActivity.class, graph.navigator.opened.remove(0)).setup().get();
        Fragment profile = screen.getSupportFragmentManager().getFragments().get(0);
        ViewPager2 tabs = profile.requireView().findViewById(com.solrilia.kitchenstories.feature.profile.R.id.U);
        tabs.setCurrentItem(2, false);
        SocialTestGraph.await(() -> profile.getChildFragmentManager().findFragmentByTag("f2") != null);
        RecyclerView likes = ((FeedItemListView) profile.getChildFragmentManager().findFragmentByTag("f2").requireView()
                .findViewById(R.id.M0)).getRecyclerView();
        SocialTestGraph.await(() -> likes.getAdapter() != null && likes.getAdapter().getItemCount() > 0);

        List<String> titles = new ArrayList<>();
        for (Object item : ((ListAdapter<?, ?>) likes.getAdapter()).getCurrentList()) {
            if (item instanceof FeedItemTileViewModel) titles.add(((FeedItemTileViewModel) item).getTitle());
        }
        // the new like first, before the one the cook had
        assertEquals(List.of("Fluffy pancakes", "Roasted tomato soup"), titles);
    }
}
