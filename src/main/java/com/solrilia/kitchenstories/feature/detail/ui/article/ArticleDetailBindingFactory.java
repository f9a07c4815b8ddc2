/*
 * A single shared Kotlin function reference that turns a fragment's root view into its
 * FragmentArticleDetailBinding by calling the binding's static bind method, so the fragment's
 * view-binding property can create the binding on demand.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article;

import android.view.View;

import com.solrilia.kitchenstories.feature.detail.databinding.FragmentArticleDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ArticleDetailBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * The untyped entry point used through Function1 casts its argument to View and defers to the
     * typed invoke.
     */
    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }


    public static final ArticleDetailBindingFactory INSTANCE = new ArticleDetailBindingFactory();

    ArticleDetailBindingFactory() {
        // Arity 1, the owner class, the method name and its JVM signature describe the referenced
        // bind method for Kotlin reflection.
        super(1, FragmentArticleDetailBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/detail/databinding/FragmentArticleDetailBinding;", 0);
    }

    public final FragmentArticleDetailBinding invoke(View view) {
        // A null view fails here with an exception before bind is reached.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentArticleDetailBinding.bind(view);
    }
}
