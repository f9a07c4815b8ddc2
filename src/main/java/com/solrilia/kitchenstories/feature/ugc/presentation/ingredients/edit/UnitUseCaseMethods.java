/*
 * Contract for loading ingredient units, turning a picked position into a unit, and observing
 * UnitState.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit;

import io.reactivex.subjects.BehaviorSubject;

public interface UnitUseCaseMethods {
   void loadUnits();

   IngredientUnit getUnitAt(int position);

   BehaviorSubject<UnitState> getState();
}
