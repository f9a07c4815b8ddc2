/*
 * Dagger factory for WorkScheduler: get() reads a Context from the provider and builds a new
 * scheduler on every call, with no caching here, while newInstance builds one directly from a
 * given context.
 */
package com.solrilia.kitchenstories.worker;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WorkScheduler_Factory implements Factory<WorkScheduler> {
   private final Provider<Context> contextProvider;

   public WorkScheduler_Factory(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static WorkScheduler_Factory create(Provider<Context> contextProvider) {
      return new WorkScheduler_Factory(contextProvider);
   }

   public static WorkScheduler newInstance(Context context) {
      return new WorkScheduler(context);
   }

   @Override
   public WorkScheduler get() {
      return newInstance(this.contextProvider.get());
   }
}
