package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;

import java.util.List;

import unnamed.zh;

/**
 * getCharacteristicAt positions refer to the list last published through getState.
 */
public interface CharacteristicUseCaseMethods {
   void loadCharacteristics(String ingredientId);

   IdentifiableName getCharacteristicAt(int position);

   void setCharacteristics(List<IdentifiableName> characteristics);

   zh<CharacteristicState> getState();
}
