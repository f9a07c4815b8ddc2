/*
 * Singleton function that turns one shopping-list ingredient into its display line. ShareManager
 * passes INSTANCE to joinToString as the per-item transform.
 */
package com.solrilia.kitchenstories.feature.common.sharing;

import com.solrilia.kitchenstories.feature.common.presentation.shoppinglist.RecipeIngredientViewModelMapperKt;
import com.solrilia.kitchenstories.repository.common.model.sqlite.SqlIngredient;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class ShareManager$formatIngredients$2 extends Lambda<CharSequence> implements Function1<SqlIngredient, CharSequence> {
    public static final ShareManager$formatIngredients$2 INSTANCE = new ShareManager$formatIngredients$2();

    ShareManager$formatIngredients$2() {
        // Arity 1, matching the single SqlIngredient argument of invoke.
        super(1);
    }

    @Override
    public final CharSequence invoke(SqlIngredient sqlIngredient) {
        Intrinsics.checkNotNullParameter(sqlIngredient, "sqlIngredient");
        // The text comes from the view-model mapper's fully formatted string, so any change to
        // line formatting belongs in that mapper, not here.
        return RecipeIngredientViewModelMapperKt.toRecipeIngredientViewModel(sqlIngredient).getFullyFormatted();
    }
}
