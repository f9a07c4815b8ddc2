/*
 * Contract for the use case that loads a utensil's size and characteristic options or replaces
 * them from a given utensil. It also maps picker positions back to the chosen item and exposes the
 * resulting state stream.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.UtensilSize;
import com.solrilia.kitchenstories.repository.common.model.utensil.Utensil;

import io.reactivex.subjects.BehaviorSubject;

public interface UtensilDetailedInfoUseCaseMethods {
    IdentifiableName getCharacteristic(int position);

    void loadUtensilDetailedInfo(String utensilId);

    UtensilSize getSize(int position);

    void updateUtensil(Utensil utensil);

    BehaviorSubject<UtensilDetailedInfoState> getState();
}
