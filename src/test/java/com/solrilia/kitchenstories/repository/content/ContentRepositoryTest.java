/*
 * Builds ContentRepository from its factory over an Ultron client pointed at a local
 * BackendServer. It checks a known recipe, an unknown recipe, and the feed page for an unknown id.
 * The server starts with each test instance and is shut down after each test. Results are
 * delivered through the main looper, so await idles it in a loop.
 */
package com.solrilia.kitchenstories.repository.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.ultron.UltronTestClient;

import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.backend.BackendServer;

/** Recipes loaded through ContentRepository as the graph's factory builds it, from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KitchenPreferences preferences = new KitchenPreferences(context);
    private final BackendServer server = BackendServer.start();
    /**
     * Fields initialise in order, so the server has started before the client is pointed at it.
     */
    private final ContentRepository repository = ContentRepository_Factory.newInstance(UltronTestClient.create(context, preferences, server), preferences);

    @After
    public void tearDown() {
        server.shutdown();
    }

    /** Runs the main looper until the stream has a value or an error that is not loading. */
    private static <T> T await(TestObserver<T> observer) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds, before giving up.
        for (int i = 0; i < 500; i++) {
            // Idling the main looper delivers anything observed on it; without this the observer
            // would never see a result.
            shadowOf(Looper.getMainLooper()).idle();
            List<T> values = observer.values();
            // An error ends the wait with null, so callers check the errors themselves, as the
            // second test does.
            if (!observer.errors().isEmpty()) return null;
            // Loading values are skipped; the last value that is not Loading is the answer.
            if (!values.isEmpty() && !(values.get(values.size() - 1) instanceof ListResource.Loading)) return values.get(values.size() - 1);
            Thread.sleep(10);
        }
        throw new AssertionError("no answer: " + observer.values());
    }

    @Test
    public void aRecipeLoadsByItsId() throws InterruptedException {
        Recipe recipe = await(repository.getRecipe("r-1").test());
        assertEquals("Fluffy pancakes", recipe.getTitle());
    }

    @Test
    public void anUnknownRecipeFailsTheSingleButRecommendationsEndInAnErrorItem() throws InterruptedException {
        TestObserver<Recipe> recipe = repository.getRecipe("no-such-recipe").test();
        // The recipe Single fails for an unknown id, so await returns null and exactly one error
        // is recorded.
        assertEquals(null, await(recipe));
        assertEquals(1, recipe.errors().size());

        // The feed page turns the same kind of failure into values instead: Loading first, then an
        // Error item, with no stream error.
        TestObserver<ListResource<FeedItem>> recommendations = repository.getFeedPage("no-such-recipe").test();
        ListResource<FeedItem> last = await(recommendations);
        assertTrue(recommendations.values().get(0) instanceof ListResource.Loading);
        assertTrue(last instanceof ListResource.Error);
        recommendations.assertNoErrors();
    }
}
