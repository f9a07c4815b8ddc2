/*
 * Wraps FragmentRecipeDetailBinding.bind as a one-argument Kotlin function, so the fragment's
 * view-binding delegate can build the binding from a root View. The single INSTANCE carries no
 * state.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe;

import android.view.View;

import com.solrilia.kitchenstories.feature.detail.databinding.FragmentRecipeDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class RecipeDetailBindingFactory extends FunctionReferenceImpl implements Function1 {
	@Override
	public Object invoke(Object p0) {
	    return invoke((View) p0);
	}


	public static final RecipeDetailBindingFactory INSTANCE = new RecipeDetailBindingFactory();

	RecipeDetailBindingFactory() {
		// The arity, owner class, name and JVM signature describe the referenced bind method to
		// Kotlin reflection.
		super(1, FragmentRecipeDetailBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/detail/databinding/FragmentRecipeDetailBinding;", 0);
	}

	public final FragmentRecipeDetailBinding invoke(View view) {
		return FragmentRecipeDetailBinding.bind(view);
	}
}
