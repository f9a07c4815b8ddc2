/*
 * Contract for loading personalisation questions, sending a user's answers and searching for
 * recipes that match chosen diet and cuisine preferences.
 */
package com.solrilia.kitchenstories.repository.personalisation;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValuesType;
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValuesType;
import com.solrilia.kitchenstories.repository.personalisation.model.PersonalizationOptions;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;

public interface PersonalisationRepositoryApi {
    Single<List<PersonalizationOptions>> getPersonalizationOptions();

    /**
     * Emits Resource values wrapping a Unit result for one question and its chosen answer ids.
     */
    Observable<Resource<Unit>> postPersonalizationPreference(String questionId, List<String> answerIds);

    /**
     * The shown implementation checks only the cuisine list for null and treats a null diet type
     * as no diet restriction.
     */
    Single<List<Recipe>> searchRecipes(DietOptionValuesType dietOptionValuesType, List<? extends CuisineOptionValuesType> list);
}
