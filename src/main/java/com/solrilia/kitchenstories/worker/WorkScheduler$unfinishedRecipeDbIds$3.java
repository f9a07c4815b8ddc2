/*
 * Supplies a stateless filter, as one shared instance, that getUnfinishedRecipeDbIds runs over the
 * flattened tags of unfinished save work, so only the remaining tags, such as the recipe db id,
 * reach the result.
 */
package com.solrilia.kitchenstories.worker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Keeps every tag except the recipe save worker tag
final class WorkScheduler$unfinishedRecipeDbIds$3 extends Lambda implements Function1 {
   public static final WorkScheduler$unfinishedRecipeDbIds$3 INSTANCE;

   static {
      WorkScheduler$unfinishedRecipeDbIds$3 instance = new WorkScheduler$unfinishedRecipeDbIds$3();
      INSTANCE = instance;
   }

   WorkScheduler$unfinishedRecipeDbIds$3() {
      super(1);
   }

   public final boolean invoke(String tag) {
      boolean result;
      if(!Intrinsics.areEqual(tag, "recipe_save_worker")) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public Object invoke(Object tag) {
      return invoke((String) tag);
   }
}
