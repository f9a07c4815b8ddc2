package com.solrilia.kitchenstories.feature.ugc.navigation;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagType;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * Navigation helpers for the recipe editor screens. Mask 6 leaves both trailing navigate arguments
 * at their defaults; mask 4 passes the extras bundle and defaults only the last argument.
 */
public final class UgcNavigationResolverKt {
   public static final void openBasicInfo(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/basic_info", null, null, 6, null);
   }

   public static final void openChefsNote(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/chefs_note", null, null, 6, null);
   }

   public static final void openIngredient(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/ingredient", null, null, 6, null);
   }

   /**
    * A null itemId sends no extras at all, so the edit screen gets no "extra_item_id" key rather
    * than a null value.
    */
   public static final void openIngredientEdit(NavigatorMethods methods, String itemId) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/ingredient/edit", itemId != null ? MapsKt.mapOf(TuplesKt.to("extra_item_id", itemId)) : null, null, 4, null);
   }

   public static final void openPreview(NavigatorMethods methods, Recipe recipe) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      Intrinsics.checkNotNullParameter(recipe, "recipe");
      // The recipe goes into the extras bundle, so its type must fit whatever that bundle accepts.
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/preview", MapsKt.mapOf(TuplesKt.to("extra_recipe", recipe)), null, 4, null);
   }

   public static final void openStep(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/step", null, null, 6, null);
   }

   public static final void openStepEdit(NavigatorMethods methods, String itemId) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/step/edit", itemId != null ? MapsKt.mapOf(TuplesKt.to("extra_item_id", itemId)) : null, null, 4, null);
   }

   public static final void openStepIngredient(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/step/ingredient", null, null, 6, null);
   }

   /**
    * Same null rule as the other edit routes: no id means no extras.
    */
   public static final void openStepUtensil(NavigatorMethods methods, String itemId) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/step/utensil", itemId != null ? MapsKt.mapOf(TuplesKt.to("extra_item_id", itemId)) : null, null, 4, null);
   }

   public static final void openTag(NavigatorMethods methods) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/tag", null, null, 6, null);
   }

   public static final void openTagSelection(NavigatorMethods methods, UgcTagType type) {
      Intrinsics.checkNotNullParameter(methods, "<this>");
      Intrinsics.checkNotNullParameter(type, "type");
      // The key is upper case, unlike the other "extra_" keys; the receiving screen must read this
      // exact spelling.
      NavigatorMethods.DefaultImpls.navigate$default(methods, "ugc/tag/selection", MapsKt.mapOf(TuplesKt.to("EXTRA_UGC_TAG_TYPE", type)), null, 4, null);
   }
}
