/*
 * A single shared one-argument function that turns a root View into a FragmentFeedItemListBinding.
 * The untyped invoke casts its argument to View and forwards it to the typed overload, which calls
 * FragmentFeedItemListBinding.bind.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile.recipes;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentFeedItemListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class PublicUserRecipesBinder extends FunctionReferenceImpl implements Function1 {
   @Override
   public Object invoke(Object p0) {
      // An argument that is not a View fails here with ClassCastException.
      return invoke((View) p0);
   }
   public static final PublicUserRecipesBinder INSTANCE = new PublicUserRecipesBinder();

   PublicUserRecipesBinder() {
      super(1, FragmentFeedItemListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentFeedItemListBinding;", 0);
   }

      public final FragmentFeedItemListBinding invoke(View view) {
      // A null view throws here, before bind is reached.
      Intrinsics.checkNotNullParameter(view, "p0");
      return FragmentFeedItemListBinding.bind(view);
   }
}
