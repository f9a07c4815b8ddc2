/*
 * Builds the personalisation survey presenter by hand. Its search data source points at the server
 * in SocialTestGraph, and its view is a dynamic proxy that records the options shown. The test
 * waits for the options, moves past every question, waits for the recipes and checks that
 * finishing navigates to the automated feed route.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation;

import static org.junit.Assert.assertEquals;

import com.solrilia.kitchenstories.common.coroutines.DefaultDispatcherProvider;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSource;
import com.solrilia.kitchenstories.datasource.algolia.di.AlgoliaDataSourceModule;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaIndexProvider;
import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.repository.personalisation.PersonalisationRepository_Factory;
import com.solrilia.kitchenstories.repository.personalisation.model.PersonalizationOptions;
import com.solrilia.kitchenstories.ultron.di.OkHttpClientModule;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The personalisation survey with every question skipped, through its presenter, built from the classes the app's graph gives them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalisedSurveyPresenterTest {
    /**
     * The graph logs in while the test instance is constructed, so every call below runs for a
     * logged-in user.
     */
    private final SocialTestGraph graph = new SocialTestGraph().logIn();
    /**
     * Collects every list passed to showOptions; its size decides the page the test jumps to.
     */
    private final List<PersonalizationOptions> options = new ArrayList<>();
    private PersonalisedSurveyPresenter survey;

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** The survey's page: the options it shows. */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        // Every call on the proxy returns null. Only showOptions on ViewMethods records its first
        // argument.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("showOptions") && type == ViewMethods.class) options.addAll((List<PersonalizationOptions>) args[0]);
            return null;
        });
    }

    @Test
    public void skippingEveryQuestionStillRecommendsRecipesAndOpensThem() throws Exception {
        // The search host is set as a system property before any of the search objects below is
        // built.
        System.setProperty("algolia.host", graph.server.algoliaHost());
        // The HTTP client gets a 1 MiB cache (1 << 20 bytes) in a fresh temp directory, and an
        // interceptor that passes each request on unchanged.
        AlgoliaDataSource algolia = new AlgoliaDataSource(new AlgoliaIndexProvider(graph.preferences, AlgoliaDataSourceModule.Companion.provideAlgoliaClient(
                new OkHttpClientModule().getHttpClient$ultron_release(new Cache(Files.createTempDirectory("http").toFile(), 1 << 20),
                        new HttpLoggingInterceptor(), chain -> chain.proceed(chain.request())))), graph.preferences, new DefaultDispatcherProvider());
        survey = new PersonalisedSurveyPresenter(graph.tracking, PersonalisationRepository_Factory.newInstance(graph.ultron, algolia), graph.navigator);
        survey.attachView(view(ViewMethods.class));
        survey.onLifecycleStart();
        SocialTestGraph.await(() -> !options.isEmpty());

        // The cook skips every question: the recommendations and all recipes are searched without a diet.
        survey.setCurrentPage(options.size());
        SocialTestGraph.await(() -> survey.getRecipes().getValue() != null);
        survey.onFinishClicked();
        // The first route recorded by the graph's navigator must be the automated feed.
        assertEquals("feed/sub/automated", graph.navigator.routes.get(0));
    }
}
