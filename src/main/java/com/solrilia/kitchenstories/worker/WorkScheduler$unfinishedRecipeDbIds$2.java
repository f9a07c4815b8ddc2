/*
 * Holds the single shared mapping function that getUnfinishedRecipeDbIds applies to each
 * unfinished save work item, turning it into its tag set before null sets are dropped and the tags
 * are flattened.
 */
package com.solrilia.kitchenstories.worker;

import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.work.WorkInfo;

// Maps a work info to its tags
final class WorkScheduler$unfinishedRecipeDbIds$2 extends Lambda<Set<String>> implements Function1<WorkInfo, Set<String>> {
   public static final WorkScheduler$unfinishedRecipeDbIds$2 INSTANCE;

   static {
      WorkScheduler$unfinishedRecipeDbIds$2 instance = new WorkScheduler$unfinishedRecipeDbIds$2();
      INSTANCE = instance;
   }

   WorkScheduler$unfinishedRecipeDbIds$2() {
      super(1);
   }

   @Override
   public final Set<String> invoke(WorkInfo workInfo) {
      return workInfo.getTags();
   }
}
