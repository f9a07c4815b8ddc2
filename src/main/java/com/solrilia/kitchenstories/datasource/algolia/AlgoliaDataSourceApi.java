/*
 * Contract the data layer calls for utensil, feed-item, ingredient, category and recipe-video
 * searches. Only the feed-item and video searches take a SearchIndexType, so only they can pick
 * among several indices; the other calls have no index argument.
 */
package com.solrilia.kitchenstories.datasource.algolia;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaCategory;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemPage;
import com.solrilia.kitchenstories.datasource.algolia.model.ingredients.AlgoliaIngredientPage;
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensilPage;
import com.solrilia.kitchenstories.datasource.algolia.model.video.AlgoliaVideoPage;

import java.util.List;

import io.reactivex.Single;

/**
 * Search and category lookups against the Algolia indices; each call yields one result through a
 * Single, with page and hitsPerPage bounding the returned slice.
 */
public interface AlgoliaDataSourceApi {

	Single<AlgoliaUtensilPage> searchForUtensils(String query, String filters, int hitsPerPage, int page);

	/**
	 * The index is the first argument here, before the query and filters.
	 */
	Single<AlgoliaFeedItemPage> searchForFeedItems(
		SearchIndexType index, String query, String filters, int hitsPerPage, int page
	);

	Single<AlgoliaIngredientPage> searchForIngredients(String query, String filters, int hitsPerPage, int page);

	/**
	 * Categories take no filter string and no page number, and they come back as a plain list
	 * rather than as a page object.
	 */
	Single<List<AlgoliaCategory>> searchForCategories(String query, int hitsPerPage);

	/**
	 * The index comes after the filters here, unlike in searchForFeedItems, so keep the positional
	 * arguments in this order.
	 */
	Single<AlgoliaVideoPage> searchForRecipeVideos(
		String query, String filters, SearchIndexType index, int hitsPerPage, int page
	);

}
