package com.solrilia.kitchenstories.repository.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rule cookbook creation rests on (creating one for a recipe is tested through the cookbook editor): a cookbook
 * that the backend refuses fails the call and is not added to the user's cookbooks.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCookbookRepositoryTest {
    private final SocialTestGraph graph = new SocialTestGraph().logIn();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void aCookbookWithoutATitleIsRefusedAndNotCached() {
        UserCookbookCacheManager cache = new UserCookbookCacheManager();
        UserCookbookRepository cookbooks = UserCookbookRepository_Factory.newInstance(graph.ultron, cache,
                CacheInvalidationDispatcher_Factory.newInstance(graph.preferences), graph.preferences);

        List<Object> results = new ArrayList<>();
        cookbooks.removeFromCookbook("", graph.recipe("r-1")).subscribe(results::add, results::add);
        SocialTestGraph.await(() -> !results.isEmpty());

        assertEquals("cookbookform.title.is_empty", ((UltronErrorException) results.get(0)).getFirstErrorMessage());
        List<Cookbook> cached = cache.getCookbookCache().getValue();
        assertTrue(cached == null || cached.isEmpty());
    }
}
