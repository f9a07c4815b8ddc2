/*
 * ViewHolder that is its own LifecycleOwner, so observers can be scoped to the time a row is
 * shown. The registry is created on demand and discarded on destroy, which lets a recycled holder
 * begin a new lifecycle.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;

public abstract class LifecycleViewHolder extends RecyclerView.ViewHolder implements LifecycleOwner {
   private LifecycleRegistry lifecycleRegistry;

   public LifecycleViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");
   }

   @Override
   public Lifecycle getLifecycle() {
      // The registry is created in CREATED state on the first call and reaches STARTED only on the
      // next dispatchOnStart, so a lifecycle first requested while the row is already attached
      // stays CREATED until then.
      LifecycleRegistry registry = this.lifecycleRegistry;
      if(registry == null) {
         registry = new LifecycleRegistry(this);
         this.lifecycleRegistry = registry;
         registry.setCurrentState(Lifecycle.State.CREATED);
      }

      return registry;
   }

   public final void dispatchOnStart() {
      LifecycleRegistry registry = this.lifecycleRegistry;
      if(registry != null) {
         registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
      }

   }

   public final void dispatchOnStop() {
      LifecycleRegistry registry = this.lifecycleRegistry;
      if(registry != null) {
         registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
      }

   }

   public void dispatchOnDestroy() {
      LifecycleRegistry registry = this.lifecycleRegistry;
      if(registry != null) {
         registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
      }

      // Clearing the registry makes the next getLifecycle build a new one in CREATED instead of
      // returning the destroyed one.
      this.lifecycleRegistry = null;
   }
}
