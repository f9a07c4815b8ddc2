package com.solrilia.kitchenstories.feature.common.presentation.shoppinglist;

import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModel;
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeIngredientViewModelMapperKt {
    /**
     * Builds a view model from a stored shopping-list ingredient. A null name becomes an empty
     * name.
     */
    public static final RecipeIngredientViewModel toRecipeIngredientViewModel(SqlIngredient sqlIngredient) {
        Intrinsics.checkNotNullParameter(sqlIngredient, "<this>");
        PluralizableName item = new PluralizableName(sqlIngredient.name == null ? "" : sqlIngredient.name, "");
        double amount = sqlIngredient.amount;
        String quantity = sqlIngredient.unit;
        // A null unit leaves the ingredient with no unit at all, not with an empty unit.
        return new RecipeIngredientViewModel(new RecipeIngredient(item, null, (quantity == null ? null : new IngredientUnit(new PluralizableName(quantity, ""), "", false)), Double.valueOf(amount), null, null), null, null);
    }
}
