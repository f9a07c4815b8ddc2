/*
 * Drives the search input screen. Each text change starts a search in the result use case, and on
 * resume the presenter subscribes to the use case's state stream and turns each state into view
 * calls. An empty term switches the view to suggestions, which are built once from two static
 * entries plus any texts loaded from the repository, then cached. Result clicks, suggestion clicks
 * and submission either open a detail screen or go back with a SearchInputResult, and these, like
 * typing, send tracking events.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.search.navigation.SearchInputResult;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.events.SearchTrackEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class SearchInputPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    /**
     * Set once setSearched has been tracked for the current typing run and reset when the term
     * becomes empty.
     */
    private boolean searchTracked;
    /**
     * Whether the latest term was non-empty. While it is false, state updates are ignored and
     * resume shows suggestions instead.
     */
    private boolean hasSearchTerm;
    /**
     * Cached suggestions, null until showSuggestions first subscribes and then replaced by each
     * emission.
     */
    private List<? extends SearchSuggestionItem> suggestions;
    private final ResourceProviderApi resourceProvider;
    private final SearchRepositoryApi searchRepository;
    private final SearchInputResultUseCaseMethods searchInputResultUseCase;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    /**
     * @param resourceProvider the resource provider api
     * @param searchRepository the search repository
     * @param searchInputResultUseCase the search result use case
     * @param navigator the navigator
     * @param tracking the tracking api
     */
    public SearchInputPresenter(ResourceProviderApi resourceProvider, SearchRepositoryApi searchRepository,
            SearchInputResultUseCaseMethods searchInputResultUseCase, NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.resourceProvider = resourceProvider;
        this.searchRepository = searchRepository;
        this.searchInputResultUseCase = searchInputResultUseCase;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    /**
     * Goes back from the search input route with an OK result. A null title falls back to the
     * request's search term, so submitting "pasta" yields the title "pasta".
     */
    private final void navigateToSearchResult(SearchRequest request, String title) {
        navigator.goBack(new NavigationResultOk(new SearchInputResult(request, title == null ? request.getSearchTerm() : title)),
                null, "search/input");
    }

    /**
     * Applied only while a term is present. Results take precedence over the loading and error
     * flags. An error with results calls showErrorState(false); an error without results calls
     * showErrorState(true).
     */
    private final void onSearchResultStateChanged(SearchInputResultState state) {
        if (hasSearchTerm) {
            if (state.getSearchResults() != null) {
                // The view is cleared before the current list is shown, and the loading flag is
                // passed along with the list.
                ViewMethods view = getView();
                if (view != null) {
                    view.clearResults();
                }
                if (view != null) {
                    view.showResults(state.getSearchResults(), state.isLoading());
                }
                if (state.isError()) {
                    if (view != null) {
                        view.showErrorState(false);
                    }
                }
            } else if (state.isLoading()) {
                // Loading with no results yet: the view gets an empty list and the keyboard is
                // hidden.
                ViewMethods view = getView();
                if (view != null) {
                    view.showResults(CollectionsKt.emptyList(), false);
                }
                if (view != null) {
                    view.hideKeyboard();
                }
            } else if (state.isError()) {
                ViewMethods view = getView();
                if (view != null) {
                    view.clearResults();
                }
                if (view != null) {
                    view.showErrorState(true);
                }
            }
        }
    }

    /**
     * On first use, builds the suggestions and subscribes to them; after that, it only re-shows
     * the cached list and never reloads from the repository.
     */
    private final void showSuggestions() {
        List<? extends SearchSuggestionItem> suggestions = this.suggestions;
        if (suggestions == null) {
            List<SearchSuggestionItem> staticSuggestions = CollectionsKt.listOf(new SearchSuggestionItem[]{
                    new SearchSuggestionItemStatic(resourceProvider.getString(
                            com.solrilia.kitchenstories.feature.search.R.string.search_suggestion_most_popular),
                            StaticSearchSuggestionType.MOST_POPULAR),
                    new SearchSuggestionItemStatic(resourceProvider.getString(
                            com.solrilia.kitchenstories.feature.search.R.string.search_suggestion_trending),
                            StaticSearchSuggestionType.TRENDING)});
            // The static suggestions are shown right away and kept when loading the others fails
            Observable<List<SearchSuggestionItem>> suggestionsObservable = searchRepository.loadSearchSuggestions()
                    .map(suggestionTexts -> (List<SearchSuggestionItem>) withDynamicSuggestions(staticSuggestions, suggestionTexts))
                    .onErrorReturnItem(staticSuggestions)
                    .toObservable()
                    .startWith(Observable.just(staticSuggestions));
            // The startWith item is delivered during subscribe, so this.suggestions is already set
            // when this call returns, and the repository result replaces it later.
            DisposableKt.addTo(suggestionsObservable.subscribe(items -> {
                this.suggestions = items;
                ViewMethods view = getView();
                if (view != null) {
                    view.showSuggestions(items);
                }
            }), getDisposables());
        } else if (suggestions != null) {
            ViewMethods view = getView();
            if (view != null) {
                view.showSuggestions(suggestions);
            }
        }
    }

    /**
     * Appends one dynamic item per loaded text after the static items, keeping their order. For
     * example, two static items and the texts ["soup", "pasta"] give four items, with the static
     * ones first.
     */
    private static final List withDynamicSuggestions(List staticSuggestions, List suggestionTexts) {
        // The list is presized to the number of texts; 10 is used only when the texts are not a
        // Collection.
        Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(suggestionTexts, 10));
        for (String text : (List<String>) suggestionTexts) {
            collection.add(new SearchSuggestionItemDynamic(text));
        }
        return CollectionsKt.plus(staticSuggestions, collection);
    }

    @Override
    public void onSearchTextChanged(String searchTerm) {
        hasSearchTerm = searchTerm.length() > 0;
        SearchInputResultUseCaseMethods.DefaultImpls.search$default(searchInputResultUseCase, searchTerm, false, 2, null);
        // Clearing the term re-arms setSearched tracking and swaps the list for suggestions.
        if (searchTerm.length() == 0) {
            searchTracked = false;
            showSuggestions();
        } else {
            ViewMethods view = getView();
            if (view != null) {
                view.showResults(CollectionsKt.emptyList(), false);
            }
            // setSearched is tracked once per typing run, while a suggestions event is tracked on
            // every change. Typing "p" and then "pa" sends one setSearched and two suggestions
            // events.
            if (!searchTracked) {
                searchTracked = true;
                getTrackingApi().trackEvent(SearchTrackEvent.Action.setSearched());
            }
            getTrackingApi().trackEvent(SearchTrackEvent.Action.suggestions(searchTerm));
        }
    }

    @Override
    public void onSearchResultClicked(SearchInputResultViewModel searchResult, int position) {
        // An article takes precedence over a recipe, and a recipe over a category. Articles and
        // recipes open detail screens marked as opened from search, while a category goes back
        // with its own request and title.
        if (searchResult.getArticle() != null) {
            navigator.navigate("detail/article/as_new_activity",
                    MapsKt.mapOf(TuplesKt.to("extra_article", searchResult.getArticle()),
                            TuplesKt.to("extra_open_from", Page.PAGE_SEARCH)), null);
            getTrackingApi().trackEvent(SearchTrackEvent.Action.setClicked(searchResult.getArticle(), null, position));
        } else if (searchResult.getRecipe() != null) {
            navigator.navigate("detail/recipe/as_new_activity",
                    MapsKt.mapOf(TuplesKt.to("extra_recipe", searchResult.getRecipe()),
                            TuplesKt.to("extra_open_from", Page.PAGE_SEARCH)), null);
            getTrackingApi().trackEvent(SearchTrackEvent.Action.setClicked(searchResult.getRecipe(), null, position));
        } else if (searchResult.getCategory() != null) {
            navigateToSearchResult(searchResult.getCategory().getSearch(), searchResult.getCategory().getTitle());
            getTrackingApi().trackEvent(
                    SearchTrackEvent.Action.setClicked(null, searchResult.getCategory().getTitle(), position));
        }
        // Runs after whichever branch was taken, and also when none of the three is set.
        ViewMethods view = getView();
        if (view != null) {
            view.showNoResults();
        }
    }

    /**
     * Unlike onSearchTextChanged, this sets the flag after the search call and does no tracking or
     * view work.
     */
    public final void updateSearchTerm(String searchTerm) {
        searchInputResultUseCase.search(searchTerm, false);
        hasSearchTerm = searchTerm.length() > 0;
    }

    @Override
    public void onClearHistory() {
        // Only asks the use case for its next page.
        searchInputResultUseCase.loadNextPage();
    }

    @Override
    public void onSearchSubmitted(String searchTerm) {
        // A submitted term becomes a request on the article-and-recipe index with an empty second
        // field. The null title makes the term itself the title.
        navigateToSearchResult(new SearchRequest(searchTerm, "", SearchIndexType.KS_ARTICLES_RECIPES), null);
        getTrackingApi().trackEvent(SearchTrackEvent.Action.setSubmitted(searchTerm));
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return SearchTrackEvent.Action.pageSearchInput();
    }

    @Override
    public void onSuggestionClicked(SearchSuggestionItem suggestion) {
        SearchRequest request;
        // A dynamic suggestion searches for its own text. A static one searches an empty term on a
        // sorted index: MOST_POPULAR sorts by likes and any other type by relevance. An item of
        // neither kind throws.
        if (suggestion instanceof SearchSuggestionItemDynamic) {
            request = new SearchRequest(suggestion.getText(), "", SearchIndexType.KS_ARTICLES_RECIPES);
        } else {
            if (!(suggestion instanceof SearchSuggestionItemStatic)) {
                throw new NoWhenBranchMatchedException();
            }
            request = new SearchRequest("", "",
                    ((SearchSuggestionItemStatic) suggestion).getType() == StaticSearchSuggestionType.MOST_POPULAR
                            ? SearchIndexType.SORT_BY_LIKES : SearchIndexType.SORT_BY_RELEVANCE);
        }
        navigateToSearchResult(request, suggestion.getText());
        getTrackingApi().trackEvent(SearchTrackEvent.Action.setSuggestionClicked(suggestion.getText()));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // A new state subscription is added to the disposables on every resume.
        DisposableKt.addTo(searchInputResultUseCase.getState().subscribe(state -> onSearchResultStateChanged(state)), getDisposables());
        if (!hasSearchTerm) {
            showSuggestions();
        }
    }

    @Override
    public void onCleared() {
        searchInputResultUseCase.retrySearch();
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
