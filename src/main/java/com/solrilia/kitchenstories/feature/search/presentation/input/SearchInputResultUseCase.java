/*
 * Turns search-term input into a stream of SearchInputResultState for a view. For a new term,
 * search resets state, stores the term, and either runs the query at once or sends it through a
 * 350 ms debounce. That debounce drops empty terms and terms that are no longer current, and
 * delivers on the Android main thread. runSearch pairs a category search with a feed-item page
 * loader, and onPageDataChanged turns each pair into view models and a new state. searchTerm,
 * searchPagination and pageDataSubscription are shared state that each search replaces, and
 * loadNextPage and retrySearch act on whatever they currently hold.
 */
package com.solrilia.kitchenstories.feature.search.presentation.input;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.search.Category;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import kotlin.Pair;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class SearchInputResultUseCase implements SearchInputResultUseCaseMethods {
    /**
     * Receives each term passed to search with debounce set; its only subscriber is the chain
     * built in the constructor.
     */
    private final PublishSubject<String> changeSearchStringTriggerSubject;
    /**
     * Subscription to the current search's combined results; runSearch and resetState dispose it,
     * so only one search feeds the state at a time.
     */
    private Disposable pageDataSubscription;
    /**
     * Page loader of the current search; null before the first runSearch and after resetState.
     */
    private PageLoaderApi<FeedItem> searchPagination;
    /**
     * The term the state belongs to; debounced terms that no longer match it are dropped, and
     * search ignores a call that repeats it.
     */
    private String searchTerm;
    /**
     * Replays the latest state to each new subscriber; it holds no value until the first reset or
     * result.
     */
    private final BehaviorSubject<SearchInputResultState> stateSubject;
    private final ResourceProviderApi resourceProvider;
    private final SearchRepositoryApi searchRepository;

    public SearchInputResultUseCase(ResourceProviderApi resourceProvider, SearchRepositoryApi searchRepository) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        this.resourceProvider = resourceProvider;
        this.searchRepository = searchRepository;
        // Subscribed once, in the constructor, for the life of the instance. Every term that
        // passes this chain and is still the current term ends in runSearch.
        PublishSubject<String> triggerSubject = PublishSubject.create();
        // Example: terms "p", "pa" and "pan" pushed 100 ms apart yield only "pan", 350 ms after
        // the last push; an empty term is dropped here.
        Observable<String> debouncedSearchTerms = triggerSubject.debounce(350L, TimeUnit.MILLISECONDS).filter(SearchInputResultUseCase$changeSearchStringTriggerSubject$1$1.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(debouncedSearchTerms, "it\n            .debounce(SEARCH_DELAY, TimeUnit.MILLISECONDS)\n            .filter(String::isNotEmpty)\n            .observeOn(AndroidSchedulers.mainThread())");
        // Function reference to runSearch, invoked for each debounced search term
        final class _changeSearchStringTriggerSubject$1$2 extends FunctionReferenceImpl implements Function1 {
            _changeSearchStringTriggerSubject$1$2(SearchInputResultUseCase useCase) {
                super(1, useCase, SearchInputResultUseCase.class, "runSearch", "runSearch(Ljava/lang/String;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            public final void invoke(String p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                // A term that waited out the debounce while search moved on to another term stops
                // here, so only the current term reaches runSearch.
                if (!Intrinsics.areEqual(p0, ((SearchInputResultUseCase) receiver).searchTerm)) {
                    return;
                }
                SearchInputResultUseCase.access$runSearch((SearchInputResultUseCase) receiver, p0);
            }
        }
        debouncedSearchTerms.subscribe(new _changeSearchStringTriggerSubject$1$2(this)::invoke);
        this.changeSearchStringTriggerSubject = triggerSubject;
        BehaviorSubject<SearchInputResultState> behaviorSubject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(behaviorSubject, "create()");
        this.stateSubject = behaviorSubject;
    }

    public static final void access$onPageDataChanged(SearchInputResultUseCase searchInputResultUseCase, Pair<? extends ListResource<? extends FeedItem>, ? extends ListResource<Category>> pair) {
        searchInputResultUseCase.onPageDataChanged(pair);
    }

    public static final void access$runSearch(SearchInputResultUseCase searchInputResultUseCase, String searchTerm) {
        searchInputResultUseCase.runSearch(searchTerm);
    }

    /**
     * Publishes an empty state, cuts off the old results, then clears term and loader; search
     * stores the new term only after this, because this nulls it.
     */
    private final void resetState() {
        getState().onNext(new SearchInputResultState(null, false, false));
        Disposable disposable = this.pageDataSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.pageDataSubscription = null;
        this.searchTerm = null;
        this.searchPagination = null;
    }

    /**
     * Builds one state from a (feed items, categories) pair; category view models go ahead of
     * feed-item view models in the list.
     */
    private final void onPageDataChanged(Pair<? extends ListResource<? extends FeedItem>, ? extends ListResource<Category>> results) {
        ListResource<? extends FeedItem> feedItemsResource = results.getFirst();
        ListResource<Category> categoriesResource = results.getSecond();
        Iterable categoryData = categoriesResource.getData();
        List<SearchInputResultViewModel> feedItemModels = null;
        List<SearchInputResultViewModel> categoryModels;
        if (categoryData == null) {
            categoryModels = null;
        } else {
            // Pre-sized to the collection's size, or to 10 for an Iterable that is not a
            // Collection.
            categoryModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryData, 10));
            Iterator it = categoryData.iterator();
            while (it.hasNext()) {
                categoryModels.add(SearchInputResultViewModelKt.categoryToViewModel((Category) it.next(), this.resourceProvider));
            }
        }
        Iterable feedItemData = feedItemsResource.getData();
        if (feedItemData != null) {
            feedItemModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(feedItemData, 10));
            Iterator iterator = feedItemData.iterator();
            while (iterator.hasNext()) {
                feedItemModels.add(SearchInputResultViewModelKt.toViewModel((FeedItem) iterator.next(), this.resourceProvider));
            }
        }
        // A list is published only when feed items have data and categories either have data or
        // are an Error. Example: categories Error with no data and 4 feed items give a list of the
        // 4 feed items.
        if (feedItemModels == null || (categoryModels == null && !(categoriesResource instanceof ListResource.Error))) {
            // With no list, a feed-item Error takes precedence and publishes the error flag with
            // no results.
            if (feedItemsResource instanceof ListResource.Error) {
                getState().onNext(new SearchInputResultState(null, false, true));
                return;
            } else {
                if ((feedItemsResource instanceof ListResource.Loading) || (categoriesResource instanceof ListResource.Loading)) {
                    getState().onNext(new SearchInputResultState(null, true, false));
                    return;
                }
                // Neither side is Loading and feed items are not an Error, yet data is missing:
                // nothing is published and the previous state stays.
                return;
            }
        }
        BehaviorSubject<SearchInputResultState> state = getState();
        // Here categories are null only when they are an Error, and they then add nothing to the
        // list.
        Collection categoryList = categoryModels == null ? CollectionsKt.emptyList() : categoryModels;
        boolean isLoading;
        // Feed items that still carry data while Loading show the list with the loading flag set.
        if (feedItemsResource instanceof ListResource.Loading) {
            isLoading = true;
        } else if (feedItemsResource instanceof ListResource.Error) {
            isLoading = false;
        } else {
            isLoading = false;
        }
        // Example: 2 categories and 3 feed items give 5 entries, with the 2 categories first.
        state.onNext(new SearchInputResultState(CollectionsKt.plus(categoryList, feedItemModels), isLoading, feedItemsResource instanceof ListResource.Error));
    }

    private final void runSearch(String searchTerm) {
        // Mask 2 leaves the second argument at the repository's default, the same convention as
        // SearchInputResultUseCaseMethods.DefaultImpls.
        final PageLoaderApi<FeedItem> pageLoader = SearchRepositoryApi.DefaultImpls.searchForFeedItems$default(this.searchRepository, new SearchRequest(searchTerm, "", SearchIndexType.KS_ARTICLES_RECIPES), null, 2, null);
        // switchMap drops the pairing for older categories: each category emission re-subscribes
        // to the loader's page data, so later pages pair with the newest categories.
        Observable pageDataObservable = this.searchRepository.searchCategories(searchTerm).switchMap(categoriesResource -> mapToPageData(pageLoader, categoriesResource));
        Intrinsics.checkNotNullExpressionValue(pageDataObservable, "searchRepository.searchForCategories(searchTerm)\n                    .switchMap { categoriesResource ->\n                        searchPagination.pageData.map { feedItemsResource ->\n                            (feedItemsResource to categoriesResource)\n                        }\n                    }");
        // Function reference to onPageDataChanged, invoked for each combined result pair
        final class _runSearch$1$2 extends FunctionReferenceImpl implements Function1 {
            _runSearch$1$2(SearchInputResultUseCase useCase) {
                super(1, useCase, SearchInputResultUseCase.class, "onPageDataChanged",
                        "onPageDataChanged(Lkotlin/Pair;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Pair) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<? extends ListResource<? extends FeedItem>, ? extends ListResource<Category>> p0) {
                Intrinsics.checkNotNullParameter(p0, "p0");
                SearchInputResultUseCase.access$onPageDataChanged((SearchInputResultUseCase) receiver, p0);
            }
        }
        // Disposing before resubscribing stops results of an earlier term or attempt from reaching
        // onPageDataChanged.
        if (this.pageDataSubscription != null) {
            this.pageDataSubscription.dispose();
        }
        this.pageDataSubscription = pageDataObservable.subscribe(new _runSearch$1$2(this)::invoke);
        this.searchPagination = pageLoader;
    }

    private static final ObservableSource mapToPageData(PageLoaderApi $searchPagination, ListResource categoriesResource) {
        Intrinsics.checkNotNullParameter($searchPagination, "$searchPagination");
        return $searchPagination.getPageData().map(feedItemsResource -> pairResources(categoriesResource, (ListResource) feedItemsResource));
    }

    /**
     * The parameters come categories first, but the pair is (feed items, categories), which is the
     * order onPageDataChanged reads.
     */
    private static final Pair pairResources(ListResource categoriesResource, ListResource feedItemsResource) {
        return TuplesKt.to(feedItemsResource, categoriesResource);
    }

    @Override // com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCaseMethods
    public void loadNextPage() {
        PageLoaderApi<FeedItem> pageLoaderApi = this.searchPagination;
        if (pageLoaderApi != null) {
            pageLoaderApi.loadNextPage();
        }
    }

    @Override // com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCaseMethods
    public void search(String searchTerm, boolean debounce) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        // Repeating the current term leaves the running search and its state untouched.
        if (Intrinsics.areEqual(searchTerm, this.searchTerm)) {
            return;
        }
        resetState();
        this.searchTerm = searchTerm;
        // A debounced term runs later through the constructor chain; an immediate empty term just
        // leaves the reset state in place.
        if (debounce) {
            this.changeSearchStringTriggerSubject.onNext(searchTerm);
        } else if (searchTerm.length() > 0) {
            runSearch(searchTerm);
        }
    }

    @Override // com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCaseMethods
    public BehaviorSubject<SearchInputResultState> getState() {
        return this.stateSubject;
    }

    @Override // com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultUseCaseMethods
    public void retrySearch() {
        String searchTerm = this.searchTerm;
        if (searchTerm == null) {
            return;
        }
        runSearch(searchTerm);
    }
}
