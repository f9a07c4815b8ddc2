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

  /** The oldest TV search's: readies the client; its video searches are answered as SearchResultEvents too. */
  void initAlgolia();

  /** The oldest search screen's: Algolia's recipe, cookbook and user indices for a signed-in user, results as SearchResultEvents. */
  void initAlgolia(boolean reload, String userId);

  void searchTermInAlgoliaRecipes(String query, String userId);

  void searchTermInAlgoliaCookbooks(String query, String userId);

  void searchTermInAlgoliaUsers(String query, String userId);

  /** The recipes and how-to videos of the Realm store that match the query. */
  void searchTermInRealmRecipes(String query);

  void searchTermInRealmHowTos(String query);
}
