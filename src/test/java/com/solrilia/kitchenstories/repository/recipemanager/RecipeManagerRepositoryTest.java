/*
 * Builds a RecipeManagerRepository from a logged-in SocialTestGraph's Ultron client and
 * preferences, then sends two inputs through the load helper. For each input, the helper waits for
 * a Loading emission followed by one result. The graph is shut down after each test.
 */
package com.solrilia.kitchenstories.repository.recipemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recipe manager: a recipe link becomes a preview recipe; a text that is no link is refused with the backend's error. */
@RunWith(RobolectricTestRunner.class)
public class RecipeManagerRepositoryTest {
    /**
     * Field order matters here. The graph is logged in before the next field reads its ultron and
     * preferences.
     */
    private final SocialTestGraph graph = new SocialTestGraph().logIn();
    private final RecipeManagerRepository repository = RecipeManagerRepository_Factory.newInstance(graph.ultron, graph.preferences);

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /**
     * Subscribes anew and waits for exactly two emissions. Any later emission is ignored. The
     * first emission must be Resource.Loading, and the second is returned as the outcome.
     */
    private Resource<Recipe> load(String url) {
        TestObserver<Resource<Recipe>> observer = repository.loadManagedRecipe(url).test();
        SocialTestGraph.await(() -> observer.valueCount() == 2);
        assertTrue(observer.values().get(0) instanceof Resource.Loading);
        return observer.values().get(1);
    }

    @Test
    public void aLinkBecomesAPreviewRecipeAndANonLinkIsRefused() {
        Resource<Recipe> preview = load("https://example.com/recipes/lemon-tart");
        assertTrue(preview instanceof Resource.Success);
        assertEquals("Lemon tart", preview.getData().getTitle());
        assertEquals(RecipeType.preview, preview.getData().getType());

        // The same repository is reused. This second call gets its own subscription, which again
        // needs its own Loading emission before its result.
        Resource<Recipe> refused = load("lemon tart");
        assertTrue(refused instanceof Resource.Error);
        assertTrue(((Resource.Error<Recipe>) refused).getError() instanceof UltronErrorException);
    }
}
