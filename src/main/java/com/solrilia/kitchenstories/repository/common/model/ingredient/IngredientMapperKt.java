/*
 * Converts ingredient and ingredient-unit models from the Ultron and Algolia sources into the
 * shared Ingredient and IngredientUnit types. Ultron names and characteristics go through the
 * BaseMapperKt helpers. The Algolia path builds PluralizableName and IdentifiableName itself and
 * fills in a missing plural name or characteristic list. Each function first rejects a null
 * receiver with checkNotNullParameter.
 */
package com.solrilia.kitchenstories.repository.common.model.ingredient;

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaIdentifiableName;
import com.solrilia.kitchenstories.datasource.algolia.model.ingredients.AlgoliaIngredient;
import com.solrilia.kitchenstories.repository.common.model.base.BaseMapperKt;
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName;
import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName;
import com.solrilia.kitchenstories.ultron.model.ingredient.UltronIngredient;
import com.solrilia.kitchenstories.ultron.model.ingredient.UltronIngredientUnit;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeIngredientUnit;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class IngredientMapperKt {
    public static final Ingredient mapUltronIngredient(UltronIngredient ultronIngredient) {
        Intrinsics.checkNotNullParameter(ultronIngredient, "<this>");
        String id = ultronIngredient.getId();
        PluralizableName pluralizableName = BaseMapperKt.toPluralizableName(ultronIngredient.getName());
        List<RemoteIdentifiableName> characteristics = ultronIngredient.getCharacteristics();
        // The list is presized to the number of characteristics, and the loop keeps their order,
        // so an empty source gives an empty list.
        ArrayList<IdentifiableName> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(characteristics, 10));
        for (RemoteIdentifiableName remoteIdentifiableName : characteristics) {
            arrayList.add(BaseMapperKt.toIdentifiableName(remoteIdentifiableName));
        }
        return new Ingredient(id, pluralizableName, arrayList);
    }

    /**
     * The Algolia model may lack a plural name and may have no characteristics list, so both get
     * fallbacks instead of being passed on as null.
     */
    public static final Ingredient mapAlgoliaIngredient(AlgoliaIngredient algoliaIngredient) {
        Intrinsics.checkNotNullParameter(algoliaIngredient, "<this>");
        String id = algoliaIngredient.getId();
        String many = algoliaIngredient.getName().getMany();
        // A missing plural becomes an empty string and the singular is taken as given; for
        // example, one "egg" with many null gives PluralizableName("egg", "").
        PluralizableName pluralizableName = new PluralizableName(algoliaIngredient.getName().getOne(), many == null ? "" : many);
        List<AlgoliaIdentifiableName> characteristics = algoliaIngredient.getCharacteristics();
        List<IdentifiableName> arrayList = null;
        if (characteristics != null) {
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(characteristics, 10));
            for (AlgoliaIdentifiableName algoliaIdentifiableName : characteristics) {
                arrayList.add(new IdentifiableName(algoliaIdentifiableName.getId(), algoliaIdentifiableName.getName()));
            }
        }
        // If the characteristics were null, the loop above never ran, so an empty list is
        // substituted and Ingredient never receives null from this path.
        if (arrayList == null) {
            arrayList = CollectionsKt.emptyList();
        }
        return new Ingredient(id, pluralizableName, arrayList);
    }

    /**
     * The unit's name comes first and its id second in the IngredientUnit constructor. The third
     * argument is the unit's isIngredientPluralizable flag.
     */
    public static final IngredientUnit mapUltronIngredientUnit(UltronIngredientUnit ultronIngredientUnit) {
        Intrinsics.checkNotNullParameter(ultronIngredientUnit, "<this>");
        return new IngredientUnit(BaseMapperKt.toPluralizableName(ultronIngredientUnit.getName()), ultronIngredientUnit.getId(), ultronIngredientUnit.isIngredientPluralizable());
    }

    /**
     * This is the same mapping as mapUltronIngredientUnit, except that the pluralizable argument
     * comes from getUsePluralIngredientName on the recipe-level unit.
     */
    public static final IngredientUnit mapUltronRecipeIngredientUnit(UltronRecipeIngredientUnit ultronRecipeIngredientUnit) {
        Intrinsics.checkNotNullParameter(ultronRecipeIngredientUnit, "<this>");
        return new IngredientUnit(BaseMapperKt.toPluralizableName(ultronRecipeIngredientUnit.getName()), ultronRecipeIngredientUnit.getId(), ultronRecipeIngredientUnit.getUsePluralIngredientName());
    }
}
