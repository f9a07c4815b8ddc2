/*
 * Function object that turns an inflated view into a FragmentEmptyStateRecyclerViewBinding by
 * calling that binding's bind method. The gallery fragment passes the single INSTANCE to its view
 * binding property.
 */
package com.solrilia.kitchenstories.feature.comment.ui.gallery;

import android.view.View;

import com.solrilia.kitchenstories.feature.common.databinding.FragmentEmptyStateRecyclerViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class CommentGalleryBinder extends FunctionReferenceImpl implements Function1 {
    public static final CommentGalleryBinder INSTANCE = new CommentGalleryBinder();

    CommentGalleryBinder() {
        // Reference metadata: one parameter, the binding class as owner, and the bind method's
        // name and signature.
        super(1, FragmentEmptyStateRecyclerViewBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/common/databinding/FragmentEmptyStateRecyclerViewBinding;", 0);
    }

    @Override
    public Object invoke(Object view) {
        // The untyped entry point casts its argument to View and forwards to the typed one.
        return invoke((View) view);
    }

    public final FragmentEmptyStateRecyclerViewBinding invoke(View view) {
        return FragmentEmptyStateRecyclerViewBinding.bind(view);
    }
}
