package com.solrilia.kitchenstories.datasource.algolia;

import com.solrilia.kitchenstories.datasource.algolia.model.SearchIndexType;
import com.solrilia.kitchenstories.datasource.algolia.model.categories.AlgoliaCategory;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemPage;
import com.solrilia.kitchenstories.datasource.algolia.model.ingredients.AlgoliaIngredientPage;
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensilPage;

import java.util.List;

import io.reactivex.Single;

/**
 * Search and category lookups against the Algolia indices; each call yields one result through a
 * Single, with page and pageSize or limit bounding the returned slice.
 */
public interface AlgoliaDataSourceApi {

	Single<AlgoliaUtensilPage> searchUtensils(String query, String languageCode, int page, int pageSize);

	Single<AlgoliaFeedItemPage> searchFeedItems(
		SearchIndexType indexType, String query, String languageCode, int page, int pageSize
	);

	Single<AlgoliaIngredientPage> searchIngredients(String query, String languageCode, int page, int pageSize);

	Single<List<AlgoliaCategory>> fetchCategories(String languageCode, int limit);

}
