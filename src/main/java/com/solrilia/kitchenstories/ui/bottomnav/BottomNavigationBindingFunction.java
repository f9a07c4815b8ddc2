/*
 * Turns an inflated root view into a FragmentBottomNavigationBinding. The shared INSTANCE is
 * passed to viewBindingProperty in BottomNavigationFragment, so that delegate can build the
 * binding from a view.
 */
package com.solrilia.kitchenstories.ui.bottomnav;

import android.view.View;

import com.solrilia.kitchenstories.databinding.FragmentBottomNavigationBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

class BottomNavigationBindingFunction implements Function1<View, FragmentBottomNavigationBinding> {
    public static final BottomNavigationBindingFunction INSTANCE = new BottomNavigationBindingFunction();

    @Override
    public final FragmentBottomNavigationBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentBottomNavigationBinding.bind(p0);
    }
}
