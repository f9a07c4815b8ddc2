/*
 * View holder for the author row of a detail screen. The layout is inflated once per holder, and
 * its view binding is created on first access. bind hands the user information and the author-link
 * callback to the DetailAuthorView, then sets or clears a click listener on that view from the
 * optional onClick.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderDetailAuthorBinding;
import com.solrilia.kitchenstories.feature.common.extension.ClickListenerExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.user.DetailAuthorView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class DetailAuthorHolder extends RecyclerView.ViewHolder {
   private final Lazy binding$delegate;

   public DetailAuthorHolder(ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_detail_author, false));
      // Lazy, so the binding is looked up against itemView only once and reused across rebinds.
      this.binding$delegate = LazyKt.lazy(new Function0<HolderDetailAuthorBinding>() {
         @Override
         public final HolderDetailAuthorBinding invoke() {
            return HolderDetailAuthorBinding.bind(DetailAuthorHolder.this.itemView);
         }
      });
   }

   /**
    * Bit 4 of the mask marks the third argument as defaulted, so onClick becomes null; for
    * example, mask 4 calls bind(viewModel, onAuthorLinkClicked, null). The other two arguments are
    * always passed through.
    */
   public static void bind$default(DetailAuthorHolder holder, UserInformationViewModel viewModel, Function0 onAuthorLinkClicked, Function0 onClick, int mask, Object marker) {
      holder.bind(viewModel, onAuthorLinkClicked, (mask & 4) != 0 ? null : onClick);
   }

   private final HolderDetailAuthorBinding getBinding() {
      return (HolderDetailAuthorBinding)this.binding$delegate.getValue();
   }

   /**
    * Each call rebinds the same author view, so a reused holder shows the latest user information
    * and callbacks.
    */
   public final void bind(UserInformationViewModel viewModel, Function0<Unit> onAuthorLinkClicked, Function0<Unit> onClick) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(onAuthorLinkClicked, "onAuthorLinkClicked");
      this.getBinding().authorView.bindUserInformation(viewModel, onAuthorLinkClicked);
      DetailAuthorView authorView = this.getBinding().authorView;
      Intrinsics.checkNotNullExpressionValue(authorView, "binding.authorView");
      // onClick may be null and is passed on as is, so whether the row reacts to clicks depends on
      // each bind.
      ClickListenerExtensionsKt.setOptionalClickListener(authorView, onClick);
   }
}
