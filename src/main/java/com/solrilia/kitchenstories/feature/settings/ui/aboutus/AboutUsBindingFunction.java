/*
 * Stateless function, shared as one INSTANCE, that turns an inflated root view into the generated
 * about-us view binding. The about-us fragment passes it to its binding property.
 */
package com.solrilia.kitchenstories.feature.settings.ui.aboutus;

import android.view.View;

import com.solrilia.kitchenstories.feature.settings.databinding.FragmentAboutUsBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class AboutUsBindingFunction implements Function1<View, FragmentAboutUsBinding> {
    public static final AboutUsBindingFunction INSTANCE = new AboutUsBindingFunction();

    AboutUsBindingFunction() {
    }

    @Override
    public final FragmentAboutUsBinding invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentAboutUsBinding.bind(view);
    }
}
