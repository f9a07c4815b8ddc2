/*
 * Adapts FragmentFeedItemListBinding.bind into a one-argument function object, so code that
 * expects a View-to-binding function can build the liked-items list binding from its root view.
 */
package com.solrilia.kitchenstories.feature.profile.ui.likes;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentFeedItemListBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FeedItemListBinder extends FunctionReferenceImpl implements Function1 {
   @Override
   public Object invoke(Object p0) {
      // Untyped entry point: it casts its argument to View, so an argument of any other type fails
      // with ClassCastException.
      return invoke((View) p0);
   }
    public static final FeedItemListBinder instance = new FeedItemListBinder();

    FeedItemListBinder() {
        super(1, FragmentFeedItemListBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentFeedItemListBinding;", 0);
    }

        public final FragmentFeedItemListBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentFeedItemListBinding.bind(view);
    }
}
