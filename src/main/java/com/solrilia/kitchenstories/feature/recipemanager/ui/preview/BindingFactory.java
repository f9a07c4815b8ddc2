/*
 * Function reference object that turns a fragment root View into its
 * FragmentRecipeManagerPreviewBinding by calling that binding's bind method. The preview fragment
 * passes INSTANCE to its view-binding property.
 */
package com.solrilia.kitchenstories.feature.recipemanager.ui.preview;

import android.view.View;

import com.solrilia.kitchenstories.feature.recipemanager.databinding.FragmentRecipeManagerPreviewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingFactory extends FunctionReferenceImpl implements Function1 {
  BindingFactory() {
    super(1, FragmentRecipeManagerPreviewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/recipemanager/databinding/FragmentRecipeManagerPreviewBinding;", 0);
  }

  @Override
  public Object invoke(Object p1) {
    // Untyped entry point: it casts the argument to View and delegates to the typed overload.
    return invoke((View) p1);
  }

  public final FragmentRecipeManagerPreviewBinding invoke(View p1) {
    Intrinsics.checkNotNullParameter(p1, "p0");
    return FragmentRecipeManagerPreviewBinding.bind(p1);

  }

  /**
   * A single shared instance, since the reference keeps no state.
   */
  public static final BindingFactory INSTANCE = new BindingFactory();
}
