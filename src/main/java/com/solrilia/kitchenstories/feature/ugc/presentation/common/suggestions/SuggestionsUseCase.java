/*
 * Runs type-ahead suggestion searches and publishes two streams: suggestion names with loading and
 * error flags, and the item matching the current query. When the query changes, search() resets
 * all search state, then either starts a search at once or feeds the query to a debounced subject.
 * That subject starts the search on the main thread after 350 ms of quiet, but only if the query
 * is still current and no search is running. Each page result is mapped to names, cached as the
 * current items, and matched against the query to update the selection. selectSuggestion maps a
 * clicked name back to one of the cached items.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.common.model.Optional;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Lazy;
import io.reactivex.Observable;
import kotlin.LazyKt;
import io.reactivex.subjects.PublishSubject;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public final class SuggestionsUseCase<T> implements SuggestionsUseCaseMethods<T> {
    private final SuggestionSearchProviderMethods<T> suggestionSearchProvider;
    private final SuggestionNameMatcher<T> suggestionNameMatcher;
    private final BehaviorSubject<SuggestionsState> state;
    private final BehaviorSubject<Optional<T>> selection;

    /**
     * The query from the latest search call; the debounced handler compares against it to drop
     * stale queries.
     */
    private String currentQuery;
    /**
     * Items from the latest page result, used to re-emit names for a repeated query and to resolve
     * clicked names.
     */
    private List<? extends T> currentItems;

    private PageLoaderApi<T> pageLoader;
    /**
     * Non-null while a search subscription is active, which stops the debounced path from starting
     * a second search.
     */
    private Disposable searchDisposable;
    private final Lazy<PublishSubject<String>> debouncedSearch;

    public SuggestionsUseCase(SuggestionSearchProviderMethods<T> suggestionSearchProvider,
            SuggestionNameMatcher<T> suggestionNameMatcher) {
        this.suggestionSearchProvider = suggestionSearchProvider;
        this.suggestionNameMatcher = suggestionNameMatcher;
        // The debounce pipeline is built and subscribed on first use, so a caller that never
        // debounces never creates it.
        debouncedSearch = LazyKt.lazy(() -> {
            PublishSubject<String> subject = PublishSubject.create();
            // Empty queries are dropped only on this debounced path; search() has already reset
            // state for them.
            Observable<String> searches = subject
                    .debounce(SuggestionsUseCaseKt.SUGGESTIONS_SEARCH_DELAY, TimeUnit.MILLISECONDS)
                    .filter(query -> query.length() > 0)
                    .observeOn(AndroidSchedulers.mainThread());
            searches.subscribe(query -> {
                // Example: typing "to" then "tom" within 350 ms lets only "tom" through the
                // debounce; had "to" passed, currentQuery would already be "tom" and this check
                // would drop it. The null check keeps a search already running for this query from
                // being doubled.
                if (query.equals(currentQuery) && searchDisposable == null) {
                    runSuggestionSearch(query);
                }
            });
            return subject;
        });
        state = BehaviorSubject.create();
        // Starts with an empty Optional, so subscribers see no selection before any search.
        selection = BehaviorSubject.createDefault(new Optional<>());
    }

    @Override
    public BehaviorSubject<SuggestionsState> getState() {
        return state;
    }

    @Override
    public BehaviorSubject<Optional<T>> getSelection() {
        return selection;
    }

    private PublishSubject<String> getDebouncedSearch() {
        return debouncedSearch.getValue();
    }

    @Override
    public void search(String name, boolean debounce) {
        // currentQuery starts null, so the first call always takes this branch; name must be
        // non-null.
        if (!name.equals(currentQuery)) {
            reset();
            currentQuery = name;

            if (debounce) {
                // Null names with both flags false mark a pending search while the debounce waits.
                getState().onNext(new SuggestionsState(null, false, false));
                getDebouncedSearch().onNext(name);
            } else {
                runSuggestionSearch(name);
            }
        } else {
            // Same query again: re-emit the cached suggestions
            List<? extends T> items = currentItems;
            // Nothing is re-emitted while results are still outstanding; the pending or running
            // search emits them.
            if (items != null) {
                ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (T item : items) {
                    names.add(suggestionNameMatcher.nameOf(item));
                }
                getState().onNext(new SuggestionsState(names, false, false));
            }
        }
    }

    @Override
    public void cancel() {
        // Only the loader's retries are stopped; the search subscription and cached items are left
        // untouched.
        PageLoaderApi<T> loader = pageLoader;
        if (loader != null) {
            loader.cancelRetry();
        }
    }

    /**
     * Disposes the running search first, so late pages from the old query cannot overwrite state
     * for the new one; then it clears the cache and emits an empty selection.
     */
    private void reset() {
        Disposable disposable = searchDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        searchDisposable = null;
        pageLoader = null;
        currentItems = null;
        getSelection().onNext(new Optional<>());
    }

    private void runSuggestionSearch(String query) {
        PageLoaderApi<T> loader = suggestionSearchProvider.search(query);
        // distinctUntilChanged drops a page result equal to the previous one, so an unchanged page
        // does not re-emit state or selection.
        Observable<ListResource<T>> pageData = loader.getPageData().distinctUntilChanged();
        // A first emission delivered synchronously inside subscribe runs before searchDisposable
        // and pageLoader are assigned.
        searchDisposable = pageData.subscribe(result -> emitAndCacheResult(result));
        pageLoader = loader;
    }

    /**
     * State is emitted before the cache is updated, so a subscriber that calls selectSuggestion
     * inside onNext still sees the previous items. The selection is emitted on every result,
     * wrapping the matcher's answer, which may be null.
     */
    private void emitAndCacheResult(ListResource<? extends T> result) {
        getState().onNext(mapToState(result));
        currentItems = result.getData();
        String query = currentQuery;
        T match = query == null ? null : suggestionNameMatcher.match(query, currentItems);
        getSelection().onNext(new Optional<>(match));
    }

    /**
     * A null data list stays null here, which keeps it apart from an empty result.
     */
    private SuggestionsState mapToState(ListResource<? extends T> result) {
        List<? extends T> data = result.getData();
        ArrayList<String> names;
        if (data == null) {
            names = null;
        } else {
            names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(data, 10));
            for (T item : data) {
                names.add(suggestionNameMatcher.nameOf(item));
            }
        }
        return new SuggestionsState(
                names,
                result instanceof ListResource.Loading,
                result instanceof ListResource.Error);
    }

    @Override
    public T selectSuggestion(String suggestionName) {
        // currentItems is null until a result arrives, and the matcher receives it as is.
        T match = suggestionNameMatcher.match(suggestionName, currentItems);
        if (match != null) {
            getSelection().onNext(new Optional<>(match));
        }
        // A null match leaves the selection unchanged and throws.
        if (match == null) {
            throw new IllegalStateException("Could not match a suggestion object to the clicked suggestion name");
        }
        return match;
    }
}
