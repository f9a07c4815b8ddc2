/*
 * Builds FragmentViewBindingProperty objects from a fragment, a function that makes a binding from
 * a View, and an optional onDestroy callback. The mask variant only decides whether onDestroy is
 * replaced by null, then calls viewBindingProperty.
 */
package com.solrilia.kitchenstories.feature.common.util.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FragmentViewBindingPropertyKt {
    /**
     * Bit 2 of mask makes onDestroy default to null; the other bits and marker are ignored.
     */
    public static FragmentViewBindingProperty viewBindingPropertyDefault(Fragment fragment, Function1 createViewBinding, Function0 onDestroy, int mask, Object marker) {
        if ((mask & 2) != 0) {
            onDestroy = null;
        }
        // Example: mask 2 passes null whatever onDestroy was given, while mask 0 or 1 passes the
        // callback unchanged.
        return viewBindingProperty(fragment, createViewBinding, onDestroy);
    }

    /**
     * fragment and createViewBinding must be non-null, or the checks throw. onDestroy may be null.
     */
    public static final <T> FragmentViewBindingProperty<T> viewBindingProperty(Fragment fragment, Function1<? super View, ? extends T> createViewBinding, Function0<Unit> onDestroy) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(createViewBinding, "createViewBinding");
        return new FragmentViewBindingProperty<>(fragment, createViewBinding, onDestroy);
    }
}
