/*
 * Contract for loading, replacing and picking ingredient characteristics, with the current list
 * exposed as a BehaviorSubject of CharacteristicState for observers.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

public interface CharacteristicUseCaseMethods {
   void loadCharacteristics(String ingredientId);

   IdentifiableName getCharacteristicAt(int position);

   void setCharacteristics(List<IdentifiableName> characteristics);

   BehaviorSubject<CharacteristicState> getState();
}
