/*
 * Fetches personalisation questions from Ultron, posts a user's answers back, and searches Algolia
 * for recipes matching a chosen diet and cuisines. Ultron's option list is narrowed to the diet
 * and favourite-cuisines questions, and each becomes its own typed option model with typed answer
 * values. Posting wraps success or failure in a Resource, so the stream emits a value instead of
 * erroring. The search builds its filter with PersonalisationRepositoryKt.buildSearchRequest and
 * keeps only the recipe hits. The two injected data sources are the only state.
 */
package com.solrilia.kitchenstories.repository.personalisation;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.datasource.algolia.AlgoliaDataSourceApi;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItem;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaFeedItemPage;
import com.solrilia.kitchenstories.repository.common.model.feeditem.FeedItemMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValues;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValuesType;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisinePersonalizationOptions;
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValues;
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValuesType;
import com.solrilia.kitchenstories.repository.personalisation.model.DietPersonalizationOptions;
import com.solrilia.kitchenstories.repository.personalisation.model.PersonalizationOptions;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationOptionType;
import com.solrilia.kitchenstories.ultron.model.personalisation.PersonalizationValueType;
import com.solrilia.kitchenstories.ultron.model.personalisation.UltronPersonalizationOption;
import com.solrilia.kitchenstories.ultron.model.personalisation.UltronPersonalizationOptionValues;
import com.solrilia.kitchenstories.ultron.model.personalisation.UltronPersonalizationOptions;
import com.solrilia.kitchenstories.ultron.model.personalisation.UltronPreferenceSet;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;

public final class PersonalisationRepository implements PersonalisationRepositoryApi {
    private final AlgoliaDataSourceApi algoliaDataSource;
    private final Ultron ultron;

    /**
     * checkNotNullParameter throws if either source is null.
     */
    public PersonalisationRepository(Ultron ultron, AlgoliaDataSourceApi algoliaDataSource) {
        Intrinsics.checkNotNullParameter(ultron, "ultron");
        Intrinsics.checkNotNullParameter(algoliaDataSource, "algoliaDataSource");
        this.ultron = ultron;
        this.algoliaDataSource = algoliaDataSource;
    }

    /**
     * Walks the options in order and picks a model by key: the diet question becomes
     * DietPersonalizationOptions and the favourite-cuisines question
     * CuisinePersonalizationOptions. The uuid, key, option type and value type are passed through
     * unchanged. Any other key yields null and is skipped. For example, a response with diet,
     * cuisines and one unknown question returns a two-element list, and an empty or unmatched
     * response returns an empty list.
     */
    private static List<PersonalizationOptions> toPersonalizationOptions(UltronPersonalizationOptions ultronPersonalizationOptions) {
        int collectionSizeOrDefault;
        PersonalizationOptions personalizationOptions;
        Iterable<UltronPersonalizationOption> options = ultronPersonalizationOptions.getData();
        ArrayList<PersonalizationOptions> personalizationOptionsList = new ArrayList<>();
        for (UltronPersonalizationOption ultronPersonalizationOption : options) {
            String key = ultronPersonalizationOption.getKey();
            if (Intrinsics.areEqual(key, "onboarding.question.diet")) {
                String uuid = ultronPersonalizationOption.getUuid();
                String optionKey = ultronPersonalizationOption.getKey();
                PersonalizationOptionType optionType = ultronPersonalizationOption.getOptionType();
                PersonalizationValueType valueType = ultronPersonalizationOption.getValueType();
                Iterable<UltronPersonalizationOptionValues> values = ultronPersonalizationOption.getValues();
                // Initial capacity only: the real size for a Collection, else 10.
                collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(values, 10);
                ArrayList dietValues = new ArrayList(collectionSizeOrDefault);
                for (UltronPersonalizationOptionValues ultronPersonalizationOptionValues : values) {
                    // Each answer keeps its uuid, and fromOnboardingValue turns its raw value into
                    // a DietOptionValuesType.
                    dietValues.add(new DietOptionValues(ultronPersonalizationOptionValues.getUuid(), DietOptionValuesType.Companion.fromOnboardingValue(ultronPersonalizationOptionValues.getValue())));
                }
                personalizationOptions = new DietPersonalizationOptions(uuid, optionKey, optionType, valueType, dietValues);
            } else if (Intrinsics.areEqual(key, "onboarding.question.favourite_cuisines")) {
                String uuid = ultronPersonalizationOption.getUuid();
                String optionKey = ultronPersonalizationOption.getKey();
                PersonalizationOptionType optionType = ultronPersonalizationOption.getOptionType();
                PersonalizationValueType valueType = ultronPersonalizationOption.getValueType();
                Iterable<UltronPersonalizationOptionValues> values = ultronPersonalizationOption.getValues();
                collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(values, 10);
                ArrayList cuisineValues = new ArrayList(collectionSizeOrDefault);
                for (UltronPersonalizationOptionValues ultronPersonalizationOptionValues : values) {
                    // Same value mapping as the diet branch, but through CuisineOptionValuesType.
                    cuisineValues.add(new CuisineOptionValues(ultronPersonalizationOptionValues.getUuid(), CuisineOptionValuesType.Companion.fromOnboardingValue(ultronPersonalizationOptionValues.getValue())));
                }
                personalizationOptions = new CuisinePersonalizationOptions(uuid, optionKey, optionType, valueType, cuisineValues);
            } else {
                personalizationOptions = null;
            }
            // Drops the null produced for keys that match neither question.
            if (personalizationOptions != null) {
                personalizationOptionsList.add(personalizationOptions);
            }
        }
        return personalizationOptionsList;
    }

    /**
     * Converts every Algolia hit to a feed item with fromAlgolia, then keeps only the Recipe
     * instances, in hit order. For example, five hits of which two are recipes give a two-element
     * list, and no hits give an empty list.
     */
    private static List<Recipe> toRecipes(AlgoliaFeedItemPage algoliaFeedItemPage) {
        int collectionSizeOrDefault;
        Iterable<AlgoliaFeedItem> searchResults = algoliaFeedItemPage.getSearchResults();
        collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(searchResults, 10);
        ArrayList feedItems = new ArrayList(collectionSizeOrDefault);
        for (AlgoliaFeedItem algoliaFeedItem : searchResults) {
            feedItems.add(FeedItemMapperKt.fromAlgolia(algoliaFeedItem));
        }
        // keep only the recipes among the found feed items
        ArrayList<Recipe> recipes = new ArrayList<>();
        for (Object feedItem : feedItems) {
            if (feedItem instanceof Recipe) {
                recipes.add((Recipe) feedItem);
            }
        }
        return recipes;
    }

    /**
     * Ignores its argument and always returns Success holding Unit.INSTANCE.
     */
    private static Resource<Unit> toSuccess(Unit unit) {
        return new Resource.Success<>(Unit.INSTANCE);
    }

    /**
     * Wraps the throwable in Resource.Error with null as the second argument. onErrorReturn uses
     * it so that a failure becomes an emitted value.
     */
    private static Resource<Unit> toError(Throwable error) {
        Intrinsics.checkNotNullExpressionValue(error, "it");
        return new Resource.Error<>(error, null);
    }

    /**
     * Requests the option list through applyIoToMainSingle, then maps it with
     * toPersonalizationOptions. Unknown question keys are filtered after that helper in the chain.
     */
    @Override
    public Single<List<PersonalizationOptions>> getPersonalizationOptions() {
        Single<List<PersonalizationOptions>> personalizationOptions = RxExtensionsKt.applyIoToMainSingle(ultron.getPersonalizationOptions()).map(options -> toPersonalizationOptions(options));
        Intrinsics.checkNotNullExpressionValue(personalizationOptions, "ultron.getPersonalizationOptions()\n            .applySchedulers()\n            .map { options ->\n                options.data.mapNotNull { option ->\n                    when (option.key) {\n                        \"onboarding.question.diet\" -> DietPersonalizationOptions(\n                            option.uuid,\n                            option.key,\n                            option.optionType,\n                            option.valueType,\n                            option.values.map { value ->\n                                DietOptionValues(value.uuid, DietOptionValuesType.from(value.value))\n                            }\n                        )\n                        \"onboarding.question.favourite_cuisines\" -> CuisinePersonalizationOptions(\n                            option.uuid,\n                            option.key,\n                            option.optionType,\n                            option.valueType,\n                            option.values.map { value ->\n                                CuisineOptionValues(value.uuid, CuisineOptionValuesType.from(value.value))\n                            }\n                        )\n                        else -> null\n                    }\n                }\n            }");
        return personalizationOptions;
    }

    /**
     * Sends one question's selected answer ids as an UltronPreferenceSet. Each Unit the call emits
     * becomes Resource.Success, and an error becomes a Resource.Error value, so subscribers see
     * failures as items and the stream ends normally. Unlike the other two methods, this chain
     * does not pass through applyIoToMainSingle.
     */
    @Override
    public Observable<Resource<Unit>> postPersonalizationPreference(String questionId, List<String> answerIds) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(answerIds, "answerIds");
        Observable<Resource<Unit>> result = ultron.updatePersonalizationPreferences(new UltronPreferenceSet(questionId, answerIds)).toObservable().map(unit -> toSuccess(unit)).onErrorReturn(error -> toError(error));
        Intrinsics.checkNotNullExpressionValue(result, "ultron.postPersonalizationPreference(UltronPreferenceSet(questionId, answerIds))\n            .toObservable()\n            .map<Resource<Unit>> {\n                Resource.Success(Unit)\n            }.onErrorReturn {\n                Resource.Error(it)\n            }");
        return result;
    }

    /**
     * dietType may be null, since only the cuisine list is checked, and buildSearchRequest then
     * leaves out the diet clause. A single search is made with the fixed arguments 10 and 1.
     * toRecipes then drops non-recipe hits, so the list can be shorter than the hits received.
     */
    @Override
    public Single<List<Recipe>> searchRecipes(DietOptionValuesType dietType, List<? extends CuisineOptionValuesType> selectedCuisineOptionValues) {
        Intrinsics.checkNotNullParameter(selectedCuisineOptionValues, "selectedCuisineOptionValues");
        SearchRequest searchRequest = PersonalisationRepositoryKt.buildSearchRequest(dietType, selectedCuisineOptionValues);
        Single<List<Recipe>> recipes = RxExtensionsKt.applyIoToMainSingle(algoliaDataSource.searchForFeedItems(searchRequest.getSearchIndex(), searchRequest.getSearchTerm(), searchRequest.getSearchFilters(), 10, 1)).map(page -> toRecipes(page));
        Intrinsics.checkNotNullExpressionValue(recipes, "algoliaDataSource.searchForFeedItems(\n            index = searchRequest.searchIndex,\n            query = searchRequest.searchTerm,\n            filters = searchRequest.searchFilters,\n            hitsPerPage = 10,\n            page = 1\n        )\n            .applySchedulers()\n            .map { algoliaFeedItemPage ->\n                algoliaFeedItemPage.searchResults.map { algoliaFeedItem ->\n                    algoliaFeedItem.toDomainModel()\n                }.filterIsInstance<Recipe>()\n            }");
        return recipes;
    }
}
