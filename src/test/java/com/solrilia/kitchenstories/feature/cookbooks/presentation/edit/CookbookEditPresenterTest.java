/*
 * Builds the cookbook editor's presenter by hand from the app's generated factories, over the
 * SocialTestGraph's client, preferences, navigator and tracking, with no screen attached. Tests
 * drive it through setCookbook and onTitleChanged, then wait on the navigator's recorded back
 * results. Those results, and the backend data read back through the same client, are all that the
 * tests check. Each test gets its own logged-in graph, shut down after it.
 */
package com.solrilia.kitchenstories.feature.cookbooks.presentation.edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.repository.common.cache.CacheInvalidationDispatcher_Factory;
import com.solrilia.kitchenstories.repository.common.model.user.Cookbook;
import com.solrilia.kitchenstories.repository.user.UserCookbookCacheManager;
import com.solrilia.kitchenstories.repository.user.UserCookbookRepository_Factory;
import com.solrilia.kitchenstories.ultron.model.base.UltronFeedItemWrapper;
import com.solrilia.kitchenstories.ultron.model.user.UltronCookbook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Creating a cookbook for a recipe through the cookbook editor's presenter and the app's repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CookbookEditPresenterTest {
    /**
     * Built at field initialisation. JUnit makes a new instance per test method, so no state is
     * shared between tests.
     */
    private final SocialTestGraph graph = new SocialTestGraph().logIn();

    @After
    public void tearDown() {
        graph.shutdown();
    }

    @Test
    public void aCookbookCreatedForARecipeHoldsTheRecipe() {
        // The repository uses the graph's own client and preferences, so its writes reach the
        // backend that the assertions read.
        CookbookEditPresenter presenter = new CookbookEditPresenter(UserCookbookRepository_Factory.newInstance(graph.ultron,
                new UserCookbookCacheManager(), CacheInvalidationDispatcher_Factory.newInstance(graph.preferences), graph.preferences),
                graph.navigator, graph.tracking);
        // A null cookbook makes this a new one, and recipe "r-1" is the recipe it must be created
        // holding.
        presenter.setCookbook(null, graph.recipe("r-1"));
        // Padded on both sides: the back result must carry "Sunday dinners" trimmed.
        presenter.onTitleChanged("  Sunday dinners ");
        SocialTestGraph.await(() -> !graph.navigator.backResults.isEmpty());
        assertEquals("Sunday dinners", ((NavigationResultOk) graph.navigator.backResults.get(0)).getData());

        UltronCookbook created = null;
        // Reads up to 100 cookbooks, and the last one with the exact title wins. If none matches,
        // created stays null and the next loop throws.
        for (UltronCookbook cookbook : graph.ultron.getCookbooks(100).blockingGet().getData()) {
            if (cookbook.getTitle().equals("Sunday dinners")) created = cookbook;
        }
        List<String> recipeIds = new ArrayList<>();
        for (UltronFeedItemWrapper item : graph.ultron.getCookbookItems(created.getId(), 20, 1).blockingGet().getData()) {
            // An item without a recipe adds null rather than being skipped, so it fails the
            // equality check.
            recipeIds.add(item.getRecipe() == null ? null : item.getRecipe().getId());
        }
        assertEquals(List.of("r-1"), recipeIds);
    }

    @Test
    public void aDeletedCookbookIsReportedBackOnceThoughTheScreenResumesAgain() {
        CookbookEditPresenter presenter = new CookbookEditPresenter(UserCookbookRepository_Factory.newInstance(graph.ultron,
                new UserCookbookCacheManager(), CacheInvalidationDispatcher_Factory.newInstance(graph.preferences), graph.preferences),
                graph.navigator, graph.tracking);
        // Neither cookbook nor recipe: a bare new cookbook, whose creation is reported as the
        // first back result.
        presenter.setCookbook(null, null);
        presenter.onTitleChanged("Leftovers");
        SocialTestGraph.await(() -> graph.navigator.backResults.size() == 1);
        String id = graph.ultron.getCookbooks(100).blockingGet().getData().stream()
                .filter(cookbook -> cookbook.getTitle().equals("Leftovers")).findFirst().get().getId();
        // Points the presenter at the created cookbook by its backend id, turning it into the
        // existing-cookbook case that onScreenOpened then deletes.
        presenter.setCookbook(new Cookbook("Leftovers", id, null, Collections.emptyList(), 0), null);
        // the delete dialog's Delete button
        presenter.onScreenOpened();
        SocialTestGraph.await(() -> graph.navigator.backResults.size() == 2);
        // The delete is reported with the data true.
        assertEquals(true, ((NavigationResultOk) graph.navigator.backResults.get(1)).getData());
        // the screen resumes once more before it closes: the finished delete is not reported again
        presenter.onLifecycleResume();
        // Runs everything the resume posted to the main looper, so a repeated report would already
        // be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, graph.navigator.backResults.size());
    }
}
