/*
 * Holds a recipe's utensil list and produces one comma-separated display string from it. The
 * string is built on the first getFormattedUtensils call, by wrapping each utensil in a
 * RecipeUtensilViewModel and joining their formatted texts, and is then reused. Equality, hash and
 * toString rely on the list alone.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeUtensilListViewModel {
    private final Lazy formattedUtensilsLazy;
    private final List<RecipeUtensil> utensils;

    public RecipeUtensilListViewModel(List<RecipeUtensil> utensils) {
        Intrinsics.checkNotNullParameter(utensils, "utensils");
        this.utensils = utensils;
        // The lambda reads the stored list when it first runs, so changes to that list after the
        // first getFormattedUtensils call are not reflected in the string.
        this.formattedUtensilsLazy = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                    Iterable<RecipeUtensil> utensilList = RecipeUtensilListViewModel.this.utensils;
                    Collection<RecipeUtensilViewModel> viewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(utensilList, 10));
                    for (RecipeUtensil utensil : utensilList) {
                        RecipeUtensilViewModel recipeUtensilViewModel = new RecipeUtensilViewModel(utensil);
                        viewModels.add(recipeUtensilViewModel);
                    }

                    // The separator is ", " with a limit of -1, so nothing is truncated. Utensils
                    // A, B and C give "A, B, C"; an empty list gives "".
                    return CollectionsKt.joinToString(viewModels, ", ", "", "", -1, "...", RecipeUtensilListViewModel$formattedUtensils$2$2.INSTANCE);
                }
        });
    }

    public final String getFormattedUtensils() {
        return (String) this.formattedUtensilsLazy.getValue();
    }

    @Override  public boolean equals( Object other) {
        if (this == other) return true;
        if (!(other instanceof RecipeUtensilListViewModel)) return false;
        RecipeUtensilListViewModel model = (RecipeUtensilListViewModel) other;
        return Intrinsics.areEqual(this.utensils, model.utensils);
    }

    @Override  public  int hashCode() {
        return this.utensils.hashCode();
    }

    /**
     * The lazily built string is left out, so printing never triggers formatting.
     */
    @Override  public  String toString() {
        return "RecipeUtensilListViewModel(utensils=" + this.utensils + ')';
    }
}
