/*
 * Holds a title row for a list: the constructor inflates holder_sticky_title into the item view,
 * and setTitle writes a string into its title view. The view binding is created lazily on the
 * first setTitle call and reused for every later one.
 */
package com.solrilia.kitchenstories.feature.common.ui.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderStickyTitleBinding;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class StickyTitleHolder extends RecyclerView.ViewHolder {
   private final Lazy binding;

   public StickyTitleHolder(ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_sticky_title, false));
      Intrinsics.checkNotNullParameter(parent, "parent");
      final class _binding$2 extends Lambda<HolderStickyTitleBinding> implements Function0<HolderStickyTitleBinding> {
         _binding$2() {
            super(0);
         }

         @Override
         public final HolderStickyTitleBinding invoke() {
            return HolderStickyTitleBinding.bind(StickyTitleHolder.this.itemView);
         }
      }
      // The lambda reads itemView only when first invoked, which is after super has set it.
      this.binding = LazyKt.lazy(new _binding$2());
   }

   private final HolderStickyTitleBinding getBinding() {
      return (HolderStickyTitleBinding)this.binding.getValue();
   }

   /**
    * text must be non-null; a null argument throws before the view is touched.
    */
   public final void setTitle(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      this.getBinding().titleView.setText(text);
   }
}
