/*
 * Contract for search data: category search as a stream of ListResource values, one-shot Singles
 * for suggestions, result counts and category lookups, and a page loader for feed-item results.
 * SearchRepository implements every method, and both filter-aware methods take a FilterOption set
 * that may be null.
 */
package com.solrilia.kitchenstories.repo.search;

import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.repo.search.model.FilterOption;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItem;
import com.solrilia.kitchenstories.repository.common.model.search.Category;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.repository.common.util.pageloader.PageLoaderApi;

import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface SearchRepositoryApi {
   /**
    * Unlike the other methods, this returns an Observable wrapped in ListResource rather than a
    * plain Single.
    */
   Observable<ListResource<Category>> searchCategories(String searchTerm);

   Single<List<String>> loadSearchSuggestions();

   Single<Integer> getSearchResultCount(SearchRequest searchRequest, Set<? extends FilterOption> filterOptions);

   Single<List<Category>> loadCategories();

   Single<Category> loadCategoryBySlug(String slug);

   Single<Category> loadCategoryById(String id);

   PageLoaderApi<FeedItem> searchForFeedItems(SearchRequest searchRequest, Set<? extends FilterOption> filterOptions);

   public static final class DefaultImpls {
      /**
       * Calls searchForFeedItems with filterOptions defaulted: when bit 2 of mask is set,
       * filterOptions becomes null before delegating. A non-null handler throws
       * UnsupportedOperationException instead.
       */
      public static PageLoaderApi searchForFeedItems$default(SearchRepositoryApi api, SearchRequest searchRequest, Set filterOptions, int mask, Object handler) {
         if(handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchForFeedItems");
         } else {
            if((mask & 2) != 0) {
               filterOptions = (Set)null;
            }

            return api.searchForFeedItems(searchRequest, filterOptions);
         }
      }
   }
}
