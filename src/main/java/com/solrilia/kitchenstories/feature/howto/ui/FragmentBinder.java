/*
 * Adapts FragmentEmptyStateRecyclerViewWithAppBarBinding.bind into a one-argument Kotlin function,
 * so the fragment's view-binding delegate can turn its root View into the binding; one shared
 * instance serves every caller.
 */
package com.solrilia.kitchenstories.feature.howto.ui;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewWithAppBarBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to FragmentEmptyStateRecyclerViewWithAppBarBinding.bind
final class FragmentBinder extends FunctionReferenceImpl implements Function1 {
   @Override
   public Object invoke(Object p0) {
       // The untyped Function1 entry casts its argument to View, so passing anything else throws
       // ClassCastException.
       return invoke((View) p0);
   }

   public static final FragmentBinder bindingInstance = new FragmentBinder();

   FragmentBinder() {
      super(1, FragmentEmptyStateRecyclerViewWithAppBarBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewWithAppBarBinding;", 0);
   }

   public final FragmentEmptyStateRecyclerViewWithAppBarBinding invoke(View p1) {
      return FragmentEmptyStateRecyclerViewWithAppBarBinding.bind(p1);
   }
}
