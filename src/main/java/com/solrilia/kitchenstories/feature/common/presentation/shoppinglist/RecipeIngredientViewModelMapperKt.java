/*
 * Turns a saved shopping-list ingredient row back into a RecipeIngredientViewModel, so the list
 * can render it the same way as a recipe ingredient.
 */
package com.solrilia.kitchenstories.feature.common.presentation.shoppinglist;

import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModel;
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeIngredientViewModelMapperKt {
    /**
     * A null row fails at once in the receiver check and is never mapped.
     */
    public static final RecipeIngredientViewModel toRecipeIngredientViewModel(SqlIngredient sqlIngredient) {
        Intrinsics.checkNotNullParameter(sqlIngredient, "<this>");
        // The stored row holds the recipe's uid in name, the ingredient's name in unit and its unit in quantity
        // (ShoppingListDataSource.toSqlIngredient, ShoppingListServiceImpl's IngredientKey).
        PluralizableName item = new PluralizableName(sqlIngredient.unit == null ? "" : sqlIngredient.unit, "");
        double amount = sqlIngredient.amount;
        String quantity = sqlIngredient.quantity;
        // A null quantity column gives no IngredientUnit at all. A null unit column still gives an
        // item, but with an empty name. Both plural forms are empty, and every other
        // RecipeIngredient and view-model field is null.
        return new RecipeIngredientViewModel(new RecipeIngredient(item, null, (quantity == null ? null : new IngredientUnit(new PluralizableName(quantity, ""), "", false)), Double.valueOf(amount), null, null), null, null);
    }
}
