/*
 * Wraps the generated binding's static bind(View) in a Function1 singleton, so the fragment's view
 * binding delegate can turn the fragment's root view into a FragmentEmptyStateRecyclerViewBinding
 * on access.
 */
package com.solrilia.kitchenstories.feature.profile.ui.cookbooks;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class CookbookListFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
  @Override
  public Object invoke(Object p0) {
    return invoke((View) p0);
  }
  public static final CookbookListFragment$binding$2 INSTANCE = new CookbookListFragment$binding$2();

  CookbookListFragment$binding$2() {
    // Arity 1 matches the single View parameter, and the name and JVM signature identify the bind
    // method being referenced.
    super(1, FragmentEmptyStateRecyclerViewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewBinding;", 0);
  }

  public final FragmentEmptyStateRecyclerViewBinding invoke(View p0) {
    // A null view fails here with the parameter name before bind is reached.
    Intrinsics.checkNotNullParameter(p0, "p0");
    return FragmentEmptyStateRecyclerViewBinding.bind(p0);
  }
}
