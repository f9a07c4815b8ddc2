/*
 * Adapts FragmentSearchSubFeedBinding.bind into a one-argument function object, so INSTANCE can be
 * passed wherever a Function1 from View to binding is expected, as the fragment does with
 * viewBindingProperty.
 */
package com.solrilia.kitchenstories.feature.search.ui.subfeed;

import android.view.View;

import com.solrilia.kitchenstories.feature.search.databinding.FragmentSearchSubFeedBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FragmentSearchSubFeedBinder extends FunctionReferenceImpl implements Function1 {
   public static final FragmentSearchSubFeedBinder INSTANCE = new FragmentSearchSubFeedBinder();

   FragmentSearchSubFeedBinder() {
      super(1, FragmentSearchSubFeedBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/search/databinding/FragmentSearchSubFeedBinding;", 0);
   }

   @Override
   public final Object invoke(Object view) {
      // The argument is cast to View, so any other type throws ClassCastException.
      return FragmentSearchSubFeedBinding.bind((View) view);
   }
}
