package com.solrilia.kitchenstories.datasource.algolia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider;
import com.solrilia.kitchenstories.datasource.algolia.di.AlgoliaDataSourceModule;
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaArticle;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItem;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemPage;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaRecipe;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferences;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;
import standin.backend.BackendServer;

/** Searches through the app's Algolia data source and client, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AlgoliaDataSourceTest {
    private final BackendServer server = BackendServer.start();
    private final AlgoliaDataSource dataSource;

    public AlgoliaDataSourceTest() throws Exception {
        System.setProperty("algolia.host", server.algoliaHost());
        KitchenPreferences preferences = new KitchenPreferences(RuntimeEnvironment.getApplication());
        Cache cache = new Cache(Files.createTempDirectory("http").toFile(), 1 << 20);
        AlgoliaIndexProvider indexProvider = new AlgoliaIndexProvider(preferences, AlgoliaDataSourceModule.Companion.provideAlgoliaClient(
                new OkHttpClientModule().getHttpClient$ultron_release(cache, new HttpLoggingInterceptor(), chain -> chain.proceed(chain.request()))));
        dataSource = new AlgoliaDataSource(indexProvider, preferences, new DefaultDispatcherProvider());
    }

    @After
    public void stop() {
        server.shutdown();
    }

    @Test
    public void queryFindsMatchingRecipesAndArticles() {
        assertEquals(List.of("Roasted tomato soup", "Soup season"), titles(search(SearchIndexType.SORT_BY_RELEVANCE, "soup", "")));
    }

    @Test
    public void filterNarrowsTheResults() {
        assertEquals(6, search(SearchIndexType.SORT_BY_RELEVANCE, "", "").getNumberOfHits());
        assertEquals(List.of("Roasted tomato soup", "Soup season"),
                titles(search(SearchIndexType.SORT_BY_RELEVANCE, "", "tags.diet.slugs:vegan")));
    }

    @Test
    public void sortIndexOrdersTheResults() {
        assertEquals(List.of("Fluffy pancakes", "Roasted tomato soup", "Quick chicken curry", "Oat cookies"),
                titles(search(SearchIndexType.SORT_BY_LIKES, "", "content_type:recipe")));
    }

    private AlgoliaFeedItemPage search(SearchIndexType index, String query, String filters) {
        return await(dataSource.searchForFeedItems(index, query, filters, 25, 0));
    }

    static <T> T await(Single<T> single) {
        TestObserver<T> observer = single.test();
        for (int i = 0; i < 1000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static List<String> titles(AlgoliaFeedItemPage page) {
        List<String> out = new ArrayList<>();
        for (AlgoliaFeedItem item : page.getSearchResults()) {
            out.add(item instanceof AlgoliaRecipe ? ((AlgoliaRecipe) item).getTitle() : ((AlgoliaArticle) item).getTitle());
        }
        return out;
    }
}
