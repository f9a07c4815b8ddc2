/*
 * ListAdapter that gives LifecycleViewHolder rows a lifecycle tied to their window attachment:
 * attaching a holder dispatches start, detaching dispatches stop and recycling dispatches destroy.
 * Holders of any other type get plain ListAdapter behaviour.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class LifecycleListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
   public LifecycleListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
      super(diffCallback);
      Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
   }

   @Override
   public void onViewAttachedToWindow(VH holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      super.onViewAttachedToWindow(holder);
      LifecycleViewHolder lifecycleHolder;
      if(holder instanceof LifecycleViewHolder) {
         lifecycleHolder = (LifecycleViewHolder)holder;
      } else {
         lifecycleHolder = null;
      }

      if(lifecycleHolder != null) {
         // This has an effect only once the holder's getLifecycle has been called, since before
         // that the holder has no registry.
         lifecycleHolder.dispatchOnStart();
      }

   }

   @Override
   public void onViewDetachedFromWindow(VH holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      super.onViewDetachedFromWindow(holder);
      LifecycleViewHolder lifecycleHolder;
      if(holder instanceof LifecycleViewHolder) {
         lifecycleHolder = (LifecycleViewHolder)holder;
      } else {
         lifecycleHolder = null;
      }

      if(lifecycleHolder != null) {
         lifecycleHolder.dispatchOnStop();
      }

   }

   @Override
   public void onViewRecycled(VH holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      LifecycleViewHolder lifecycleHolder;
      if(holder instanceof LifecycleViewHolder) {
         lifecycleHolder = (LifecycleViewHolder)holder;
      } else {
         lifecycleHolder = null;
      }

      // Destroy is dispatched before super.onViewRecycled and drops the holder's registry, so the
      // holder gets a fresh lifecycle when it is observed again.
      if(lifecycleHolder != null) {
         lifecycleHolder.dispatchOnDestroy();
      }

      super.onViewRecycled(holder);
   }
}
