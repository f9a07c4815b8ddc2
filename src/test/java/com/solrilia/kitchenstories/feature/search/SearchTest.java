package com.solrilia.kitchenstories.feature.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultState;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCase;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCase_Factory;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultViewModel;
import com.solrilia.kitchenstories.repo.search.SearchRepository;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search as the graph joins it: the input use case on the search repository, Algolia answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final SocialTestGraph graph = new SocialTestGraph();
    private final SearchRepository repository;

    public SearchTest() {
        repository = graph.search();
    }

    @After
    public void stop() {
        graph.shutdown();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void anEmptyQueryClearsTheResultsAndSearchesNothing() throws InterruptedException {
        SearchInputResultUseCase useCase = SearchInputResultUseCase_Factory.newInstance(graph.resources, repository);
        TestObserver<SearchInputResultState> states = useCase.getState().test();
        useCase.search("", false);
        useCase.search("", true);
        long end = System.currentTimeMillis() + 600; // past the input's debounce
        idleUntil(() -> System.currentTimeMillis() > end);

        // the empty term resets the state once; the repeated term and the debounced path start no search
        assertEquals(1, states.values().size());
        assertNull(states.values().get(0).getSearchResults());
    }

    /** A typed term replaced at once by a submitted one: the typed term does not search later, its results never show. */
    @Test
    public void aReplacedTypedTermDoesNotSearchLater() throws InterruptedException {
        SearchData.recipe(graph.server, "r-tart", "Lemon tart", "recipe", 25, "2026-11-01T08:00:00Z", null, "meal:dessert");
        SearchData.recipe(graph.server, "r-tofu", "Tofu stir fry", "recipe", 12, "2026-11-03T08:00:00Z", null, "meal:main");
        SearchInputResultUseCase useCase = SearchInputResultUseCase_Factory.newInstance(graph.resources, repository);
        TestObserver<SearchInputResultState> states = useCase.getState().test();
        useCase.search("lemon", true);
        useCase.search("tofu", false);
        idleUntil(() -> titles(states.values().get(states.values().size() - 1)).contains("Tofu stir fry"));
        // a second input typing "lemon" now gets its results after the same delay, later than the first input would
        SearchInputResultUseCase other = SearchInputResultUseCase_Factory.newInstance(graph.resources, repository);
        TestObserver<SearchInputResultState> otherStates = other.getState().test();
        other.search("lemon", true);
        idleUntil(() -> otherStates.values().stream().anyMatch(state -> titles(state).contains("Lemon tart")));

        assertTrue(otherStates.values().stream().anyMatch(state -> titles(state).contains("Lemon tart")));
        assertTrue(states.values().stream().noneMatch(state -> titles(state).contains("Lemon tart")));
        assertTrue(titles(states.values().get(states.values().size() - 1)).contains("Tofu stir fry"));
    }

    private static java.util.List<String> titles(SearchInputResultState state) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        if (state.getSearchResults() != null) for (SearchInputResultViewModel result : state.getSearchResults()) titles.add(result.getTitle());
        return titles;
    }
}
