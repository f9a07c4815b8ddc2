/*
 * Answers search queries against two backends: Algolia for category search, paged feed-item search
 * and result counts, and Ultron for suggestions and featured categories. Each public method builds
 * an Rx chain that calls one data source and maps backend models to domain models through the
 * mapper helpers. Every chain except the paged search also applies a scheduler helper from
 * RxExtensionsKt, and every Ultron chain logs failures with a fixed message. The paged search and
 * the count query share buildFilterString, so both send the same combined filter for a given
 * request and option set. The only state is the two injected data sources.
 */
package com.solrilia.kitchenstories.repo.search;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSourceApi;
import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaCategory;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItem;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemPage;
import com.solrilia.kitchenstories.repo.search.model.FilterOption;
import com.solrilia.kitchenstories.repo.search.model.FilterOptionKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItemMapperKt;
import com.solrilia.kitchenstories.repository.common.model.search.Category;
import com.solrilia.kitchenstories.repository.common.model.search.CategoryMapperKt;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.repository.common.util.pageloader.LoadedPageData;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoader;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.search.SearchSuggestionPage;
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchCategory;
import com.solrilia.kitchenstories.ultron.model.search.UltronSearchCategoryPage;
import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty1;
import io.reactivex.Observable;
import io.reactivex.Single;

public final class SearchRepository implements SearchRepositoryApi {
    private final Ultron ultron;
    private final AlgoliaDataSourceApi algoliaDataSource;

    public SearchRepository(Ultron ultron, AlgoliaDataSourceApi algoliaDataSource) {
        // checkNotNullParameter throws NullPointerException naming the parameter, so a constructed
        // repository never holds a null source.
        Intrinsics.checkNotNullParameter(ultron, "ultron");
        Intrinsics.checkNotNullParameter(algoliaDataSource, "algoliaDataSource");
        this.ultron = ultron;
        this.algoliaDataSource = algoliaDataSource;
    }

    @Override
    public Observable<ListResource<Category>> searchCategories(String searchTerm) {
        Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
        // The fixed 3 limits how many categories one query asks for; each emitted list is turned
        // into a ListResource.Success by toCategoryResource.
        Single single = algoliaDataSource.searchForCategories(searchTerm, 3).map((list) -> toCategoryResource(list));
        // If map ever yields null this throws NullPointerException with the given text as its
        // message; it has no other effect.
        Intrinsics.checkNotNullExpressionValue(single, "algoliaDataSource\n            .searchForCategories(searchTerm, hitsPerPage = 3)\n            .map<ListResource<Category>> { ListResource.Success(it.map(AlgoliaCategory::toDomainModel)) }");
        // The only method here that returns an Observable: the Single is converted to a
        // ListResource stream, then the IO-to-main scheduler helper is applied.
        return RxExtensionsKt.applyIoToMainObservable(RxExtensionsKt.toListResourceObservable(single));
    }

    /**
     * Maps each AlgoliaCategory to a domain Category in input order; collectionSizeOrDefault
     * presizes the list to the input size, or 10 if the input is not a Collection. An empty input
     * yields a Success holding an empty list, not an error.
     */
    private static final ListResource toCategoryResource(List list) {
        Intrinsics.checkNotNullExpressionValue(list, "it");
        ArrayList categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            categories.add(CategoryMapperKt.mapAlgoliaCategory((AlgoliaCategory) iterator.next()));
        }
        return new ListResource.Success<>(categories);
    }

    /**
     * Maps the whole data list of a category page in one call; used by loadCategories.
     */
    private static final List<Category> toCategories(UltronSearchCategoryPage page) {
        return CategoryMapperKt.mapUltronSearchCategories(page.getData());
    }

    /**
     * Applies the property reference to the page; with SearchRepository$loadSearchSuggestions$1
     * this returns the page's data list.
     */
    private static final List extractSuggestions(KProperty1 function, SearchSuggestionPage page) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (List) function.invoke(page);
    }

    /**
     * Per-item mapper used by loadCategoryBySlug.
     */
    private static final Category toCategory(UltronSearchCategory category) {
        Intrinsics.checkNotNullExpressionValue(category, "it");
        return CategoryMapperKt.mapUltronSearchCategory(category);
    }

    @Override
    public Single<Category> loadCategoryBySlug(String slug) {
        Intrinsics.checkNotNullParameter(slug, "slug");
        // doOnError sits before map, so only failures up to the fetch are logged; an exception
        // thrown by toCategory still reaches the subscriber but is not logged by this step.
        Single single = RxExtensionsKt.applySchedulers(ultron.getFeaturedSearchCategory(slug)).doOnError((e) -> logCategorySlugError(e)).map((category) -> toCategory(category));
        Intrinsics.checkNotNullExpressionValue(single, "ultron.getFeaturedSearchCategory(slug)\n            .applySchedulers()\n            .doOnError { error ->\n                handleLoggingWithException(error, \"could not load category by slug\")\n            }\n            .map { it.toDomainModel() }");
        return single;
    }

    @Override
    public PageLoaderApi<FeedItem> searchForFeedItems(SearchRequest searchRequest, Set<? extends FilterOption> filterOptions) {
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        // Loads the search results page with the given index
        final class SearchPageFunction extends Lambda implements Function1 {
            /**
             * Arity 1 matches Function1; the instance captures searchRequest and filterOptions, so
             * every page uses the same query and filters.
             */
            SearchPageFunction() {
                super(1);
            }

            /**
             * Maps each hit in order with FeedItemMapperKt.fromAlgolia and decides whether another
             * page exists.
             */
            private static final LoadedPageData toLoadedPageData(int pageIndex, AlgoliaFeedItemPage page) {
                Iterable iterable = page.getSearchResults();
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (AlgoliaFeedItem item : (Iterable<AlgoliaFeedItem>) iterable) {
                    list.add(FeedItemMapperKt.fromAlgolia(item));
                }
                // Page indexes are zero-based: with pageCount 4, indexes 0 to 2 report more pages
                // and index 3 reports none; with pageCount 0, index 0 gives 0 < -1, so false.
                boolean hasMorePages = pageIndex < page.getPageCount() - 1;
                return new LoadedPageData<>(list, hasMorePages);
            }

            public final Single<LoadedPageData<FeedItem>> loadPage(int pageIndex) {
                // Asks for 25 hits per page at the given index; the filter string is rebuilt on
                // every page load, and no scheduler helper is applied in this chain.
                Single single = SearchRepository.access$getAlgoliaDataSource$p(SearchRepository.this)
                        .searchForFeedItems(searchRequest.getSearchIndex(), searchRequest.getSearchTerm(), SearchRepository.access$buildFilterString(SearchRepository.this, searchRequest, filterOptions), 25, pageIndex).map(page -> toLoadedPageData(pageIndex, page));
                Intrinsics.checkNotNullExpressionValue(single, "algoliaDataSource\n                .searchForFeedItems(\n                    index = searchRequest.searchIndex,\n                    query = searchRequest.searchTerm,\n                    filters = searchRequest.buildFilterString(filterOptions),\n                    hitsPerPage = 25,\n                    page = pageIndex\n                )\n                .map {\n                    LoadedPageData(\n                        data = it.searchResults.map(AlgoliaFeedItem::toDomainModel),\n                        hasMorePages = pageIndex < it.pageCount - 1\n                    )\n                }");
                return single;
            }

            @Override
            public Object invoke(Object o) {
                // The loader passes the index boxed; any argument that is not a Number fails the
                // cast.
                return loadPage(((Number) o).intValue());
            }
        }
        return new PageLoader<>(new SearchPageFunction());
    }

    /**
     * Static accessor that lets SearchPageFunction call the private buildFilterString.
     */
    public static final String access$buildFilterString(SearchRepository repository, SearchRequest searchRequest, Set filterOptions) {
        return repository.buildFilterString(searchRequest, filterOptions);
    }

    /**
     * Static accessor that lets SearchPageFunction reach the private algoliaDataSource field.
     */
    public static final AlgoliaDataSourceApi access$getAlgoliaDataSource$p(SearchRepository repository) {
        return repository.algoliaDataSource;
    }

    /**
     * Joins the request's own filter text and the query built from filterOptions with " AND ",
     * adding the separator only when both parts are non-empty. Example: searchFilters X with
     * option query Y gives "X AND Y"; empty searchFilters with Y gives "Y"; X with null options
     * gives "X"; both empty give an empty string.
     */
    private final String buildFilterString(SearchRequest searchRequest, Set<? extends FilterOption> filterOptions) {
        StringBuilder builder = new StringBuilder();
        boolean isNotEmpty;
        if(searchRequest.getSearchFilters().length() > 0) {
            isNotEmpty = true;
        } else {
            isNotEmpty = false;
        }

        if(isNotEmpty) {
            builder.append(searchRequest.getSearchFilters());
        }

        String additionalFilters;
        // A null set skips buildFilterQuery entirely; a non-null set, even an empty one, goes
        // through it and its result is dropped only if that result is empty.
        if(filterOptions == null) {
            additionalFilters = null;
        } else {
            additionalFilters = FilterOptionKt.buildFilterQuery(filterOptions);
        }

        if(additionalFilters != null && additionalFilters.length() > 0) {
            isNotEmpty = true;
        } else {
            isNotEmpty = false;
        }

        if(isNotEmpty) {
            boolean builderNotEmpty;
            // Checks the builder rather than searchFilters, so the separator follows only text
            // that was actually appended.
            if(builder.length() > 0) {
                builderNotEmpty = true;
            } else {
                builderNotEmpty = false;
            }

            if(builderNotEmpty) {
                builder.append(" AND ");
            }

            builder.append(additionalFilters);
        }

        String filterString = builder.toString();
        Intrinsics.checkNotNullExpressionValue(filterString, "StringBuilder().apply {\n            if (this@buildFilterString.searchFilters.isNotEmpty()) {\n                append(this@buildFilterString.searchFilters)\n            }\n            val additionalFilters = filterOptions?.mapFilterOptions()\n            if (additionalFilters != null && additionalFilters.isNotEmpty()) {\n                if (this.isNotEmpty()) {\n                    append(AND)\n                }\n                append(additionalFilters)\n            }\n        }.toString()");
        return filterString;
    }

    @Override
    public Single<List<String>> loadSearchSuggestions() {
        Single<SearchSuggestionPage> single = RxExtensionsKt.applySchedulers(ultron.getSearchSuggestions());
        KProperty1 function = SearchRepository$loadSearchSuggestions$1.INSTANCE;
        // Here doOnError comes after map, so failures of both the fetch and the extraction are
        // logged, unlike loadCategoryBySlug.
        Single result = single.map((page) -> extractSuggestions(function, page)).doOnError((e) -> logSearchSuggestionsError(e));
        Intrinsics.checkNotNullExpressionValue(result, "ultron.getSearchSuggestions()\n            .applySchedulers()\n            .map(SearchSuggestionPage::data)\n            .doOnError { error ->\n                handleLoggingWithException(error, \"could not load search suggestions\")\n            }");
        return result;
    }

    @Override
    public Single<Integer> getSearchResultCount(SearchRequest searchRequest, Set<? extends FilterOption> filterOptions) {
        Intrinsics.checkNotNullParameter(searchRequest, "searchRequest");
        // Requests a single hit on page 0: the hits are unused and only the page's numberOfHits
        // total is read. Index, term and filter string are built exactly as in the paged search,
        // so the count describes the same query.
        Single<AlgoliaFeedItemPage> single = RxExtensionsKt.applySchedulers(algoliaDataSource.searchForFeedItems(searchRequest.getSearchIndex(), searchRequest.getSearchTerm(), buildFilterString(searchRequest, filterOptions), 1, 0));
        KProperty1 function = SearchRepository$getSearchResultCount$1.INSTANCE;
        // mapNumberOfHits boxes the int total as Integer for the Single.
        Single result = single.map((page) -> mapNumberOfHits(function, page));
        Intrinsics.checkNotNullExpressionValue(result, "algoliaDataSource\n            .searchForFeedItems(\n                index = searchRequest.searchIndex,\n                query = searchRequest.searchTerm,\n                filters = searchRequest.buildFilterString(filterOptions),\n                hitsPerPage = 1,\n                page = 0\n            ).applySchedulers()\n            .map(AlgoliaFeedItemPage::numberOfHits)");
        return result;
    }

    @Override
    public Single<List<Category>> loadCategories() {
        // a very large page size so that all categories are loaded at once
        Single<List<Category>> single = ultron.getFeaturedSearchCategories(10000).map((page) -> toCategories(page));
        Intrinsics.checkNotNullExpressionValue(single, "ultron.loadCategories(VERY_LARGE_PAGE_SIZE)\n            .map { it.data.toDomainModel() }");
        // Schedulers and logging are applied after mapping, so an exception in toCategories is
        // logged as well.
        Single result = RxExtensionsKt.applySchedulers(single).doOnError((e) -> logCategoriesError(e));
        Intrinsics.checkNotNullExpressionValue(result, "ultron.loadCategories(VERY_LARGE_PAGE_SIZE)\n            .map { it.data.toDomainModel() }\n            .applySchedulers()\n            .doOnError { error ->\n                handleLoggingWithException(error, \"could not load categories\")\n            }");
        return result;
    }

    /**
     * doOnError only observes: after this logs, the same error still reaches the subscriber.
     */
    private static final void logCategoriesError(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "error");
        UltronErrorHelperKt.handleLoggingWithException(error, "could not load categories");
    }

    /**
     * Reads numberOfHits through SearchRepository$getSearchResultCount$1; the cast to Integer
     * relies on that getter returning an int.
     */
    private static final Integer mapNumberOfHits(KProperty1 function, AlgoliaFeedItemPage page) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        return (Integer) function.invoke(page);
    }

    /**
     * Paired with loadSearchSuggestions; logs and lets the error propagate.
     */
    private static final void logSearchSuggestionsError(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "error");
        UltronErrorHelperKt.handleLoggingWithException(error, "could not load search suggestions");
    }

    @Override
    public Single<Category> loadCategoryById(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Uses the same per-item mapper as toCategory, via a method reference.
        Single<Category> single = ultron.getFeaturedSearchCategoryById(id).map(CategoryMapperKt::mapUltronSearchCategory);
        Intrinsics.checkNotNullExpressionValue(single, "ultron.loadCategoryById(id)\n            .map(UltronSearchCategory::toDomainModel)");
        // As in loadCategories, logging follows mapping, so mapper failures are logged too.
        Single result = RxExtensionsKt.applySchedulers(single).doOnError((e) -> logSingleCategoryError(e));
        Intrinsics.checkNotNullExpressionValue(result, "ultron.loadCategoryById(id)\n            .map(UltronSearchCategory::toDomainModel)\n            .applySchedulers()\n            .doOnError { error ->\n                handleLoggingWithException(error, \"could not load single category\")\n            }");
        return result;
    }

    /**
     * Paired with loadCategoryById; logs and lets the error propagate.
     */
    private static final void logSingleCategoryError(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "error");
        UltronErrorHelperKt.handleLoggingWithException(error, "could not load single category");
    }

    /**
     * Paired with loadCategoryBySlug; only sees errors raised before its mapping step.
     */
    private static final void logCategorySlugError(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "error");
        UltronErrorHelperKt.handleLoggingWithException(error, "could not load category by slug");
    }
}
