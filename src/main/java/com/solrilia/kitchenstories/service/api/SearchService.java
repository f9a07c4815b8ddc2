package com.solrilia.kitchenstories.service.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.algolia.search.saas.Index;

/**
 * Unlike the other services here, this one does not extend CustomService.
 */
public interface SearchService {

  void searchInAlgoliaThirdParty(@Nullable String query);

  Index getAlgoliaContentIndex(@NonNull String disableTypoToleranceOn);

  void searchInAlgoliaContent(@Nullable String query, int nextPage);

  void searchInAlgoliaVideos(@Nullable String query, int nextPage);
}
