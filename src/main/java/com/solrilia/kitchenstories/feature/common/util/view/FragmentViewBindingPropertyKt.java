package com.solrilia.kitchenstories.feature.common.util.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FragmentViewBindingPropertyKt {
    /**
     * Bit 2 of i makes function0 default to null; the other bits and obj are ignored.
     */
    public static FragmentViewBindingProperty viewBindingPropertyDefault(Fragment fragment, Function1 action1, Function0 function0, int i, Object obj) {
        if ((i & 2) != 0) {
            function0 = null;
        }
        return viewBindingProperty(fragment, action1, function0);
    }

    public static final <T> FragmentViewBindingProperty<T> viewBindingProperty(Fragment fragment, Function1<? super View, ? extends T> action1, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(action1, "createViewBinding");
        return new FragmentViewBindingProperty<>(fragment, action1, function0);
    }
}
