/*
 * Function object that turns the basic-info fragment's root view into a
 * FragmentUgcBasicInfoBinding by calling the static bind method. Its shared INSTANCE is handed to
 * the view-binding delegate in UgcBasicInfoFragment. The untyped invoke casts its argument to View
 * and forwards to the typed overload.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.basicinfo;

import android.view.View;

import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcBasicInfoBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class UgcBasicInfoFragment$binding$2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object p0) {
        return invoke((View) p0);
    }

	public static final UgcBasicInfoFragment$binding$2 INSTANCE = new UgcBasicInfoFragment$binding$2();

	UgcBasicInfoFragment$binding$2() {
		// Arity 1 with no bound receiver, plus the name and JVM signature of the bind method this
		// object stands for.
		super(1, FragmentUgcBasicInfoBinding.class, "bind", "bind(Landroid/view/View;)Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcBasicInfoBinding;", 0);
	}

		public final FragmentUgcBasicInfoBinding invoke(View p0) {
		// A null view throws here before any binding is attempted.
		Intrinsics.checkNotNullParameter(p0, "p0");
		return FragmentUgcBasicInfoBinding.bind(p0);
	}
}
