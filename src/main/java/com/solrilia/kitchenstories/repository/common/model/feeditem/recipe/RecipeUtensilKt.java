/*
 * Returns true as soon as any utensil in the list reports isOven() as true; an empty list returns
 * false, and a null list is rejected by the parameter check.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.recipe;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeUtensilKt {
    public static final boolean anyUtensilFlagged(List<RecipeUtensil> utensils) {
        Intrinsics.checkNotNullParameter(utensils, "<this>");
        if (utensils.isEmpty() == false) {
            Iterator<RecipeUtensil> iterator = utensils.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().isOven()) {
                    return true;
                }
            }
        }
        return false;
    }
}
