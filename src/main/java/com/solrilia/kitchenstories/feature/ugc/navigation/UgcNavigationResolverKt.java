/*
 * Wraps each recipe editor route in a static method that calls NavigatorMethods.navigate with a
 * fixed route string, an optional argument map and null as the third argument. Item ids go under
 * the shared key "extra_item_id" and are added only when non-null, so a null id opens the route
 * with an empty (null) argument map rather than a map holding null. Preview and tag selection each
 * require one non-null argument and check it before building the map.
 */
package com.solrilia.kitchenstories.feature.ugc.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagType;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * Navigation helpers for the recipe editor screens. Routes without extras pass null arguments; no
 * route passes shared views.
 */
public final class UgcNavigationResolverKt {
   public static final void openBasicInfo(NavigatorMethods methods) {
      // Throws at once if the navigator is null, before any navigation is attempted.
      Intrinsics.checkNotNullParameter(methods, "<this>");
      methods.navigate("ugc/basic_info", null, null);
   }

   public static final void openChefsNote(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      methods.navigate("ugc/chefs_note", null, null);
   }

   public static final void openIngredient(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      methods.navigate("ugc/ingredient", null, null);
   }

   public static final void openIngredientEdit(NavigatorMethods methods, String itemId) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      // A null itemId gives a null map instead of a map with a null value, e.g.
      // openIngredientEdit(m, null) navigates to "ugc/ingredient/edit" with no extras at all.
      methods.navigate("ugc/ingredient/edit", itemId != null ? MapsKt.mapOf(TuplesKt.to("extra_item_id", itemId)) : null, null);
   }

   public static final void openPreview(NavigatorMethods methods, Recipe recipe) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      // The whole Recipe object is passed as the value under "extra_recipe"; the earlier check
      // keeps null out of the map.
      methods.navigate("ugc/preview", MapsKt.mapOf(TuplesKt.to("extra_recipe", recipe)), null);
   }

   public static final void openStep(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      methods.navigate("ugc/step", null, null);
   }

   public static final void openStepEdit(NavigatorMethods methods, String itemId) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      methods.navigate("ugc/step/edit", itemId != null ? MapsKt.mapOf(TuplesKt.to("extra_item_id", itemId)) : null, null);
   }

   public static final void openStepIngredient(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      methods.navigate("ugc/step/ingredient", null, null);
   }

   public static final void openStepUtensil(NavigatorMethods methods, String itemId) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      // Uses the same "extra_item_id" key and null handling as the ingredient and step edit
      // routes, so a receiving screen reads the id the same way.
      methods.navigate("ugc/step/utensil", itemId != null ? MapsKt.mapOf(TuplesKt.to("extra_item_id", itemId)) : null, null);
   }

   public static final void openTag(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      methods.navigate("ugc/tag", null, null);
   }

   public static final void openTagSelection(NavigatorMethods methods, UgcTagType type) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      Intrinsics.checkNotNullParameter(type, "type");
      // The key here is upper-case "EXTRA_UGC_TAG_TYPE", unlike the other routes' lower-case keys,
      // and the receiving screen must read exactly this spelling.
      methods.navigate("ugc/tag/selection", MapsKt.mapOf(TuplesKt.to("EXTRA_UGC_TAG_TYPE", type)), null);
   }
}
