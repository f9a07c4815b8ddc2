/*
 * Shows the tag screen with three rows, for dish types, cuisines and occasions; tapping a row asks
 * the presenter to open that category, and the presenter sends the chosen tags back as text
 * through the show methods, which write into the same row. The binding comes from the fragment's
 * view through UgcTagBindingFactory, and the presenter is a UgcTagPresenter supplied by
 * PresenterInjectionDelegate with this fragment as its view. Both are reached through property
 * delegates keyed by the properties array, and listeners are attached only in onViewCreated, once
 * a view exists to bind.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.tags;

import android.os.Bundle;
import android.view.View;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcTagBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.ViewMethods;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class UgcTagFragment extends BaseFragment implements ViewMethods {
    /**
     * Index 0 describes binding and index 1 presenter; getBinding() and getPresenter() pass these
     * entries to their delegates, so the order must stay in step with those getters.
     */
    static final KProperty<Object>[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcTagFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcTagBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcTagFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/tags/PresenterMethods;"))};
    private final FragmentViewBindingProperty bindingDelegate;
    private final FragmentTransition transition;
    private final PresenterInjectionDelegate presenterDelegate;

    public UgcTagFragment() {
        super(R.layout.fragment_ugc_tag);
        bindingDelegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, UgcTagBindingFactory.INSTANCE, null);
        // Hands the fragment itself to the presenter delegate as the view the presenter drives.
        final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            ViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return UgcTagFragment.this;
            }
        }
        presenterDelegate = new PresenterInjectionDelegate(this, new ViewProvider(), UgcTagPresenter.class, null);
        // Read once at construction; getTransition() returns this same object every time.
        transition = FragmentTransitionKt.getPrimaryTransition();
    }

    private final FragmentUgcTagBinding getBinding() {
        return (FragmentUgcTagBinding) bindingDelegate.getValue(this, properties[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) presenterDelegate.getValue(this, properties[1]);
    }

    @Override
    public FragmentTransition getTransition() {
        return transition;
    }

    /**
     * Static helpers take the fragment explicitly; each row click maps to exactly one presenter
     * call, and the clicked view is unused.
     */
    private static final void onFirstButtonClick(UgcTagFragment this$0, View it) {
        this$0.getPresenter().openDishTypeTags();
    }

    private static final void onSecondButtonClick(UgcTagFragment this$0, View it) {
        this$0.getPresenter().openCuisineTags();
    }

    private static final void onThirdButtonClick(UgcTagFragment this$0, View it) {
        this$0.getPresenter().openOccasionTags();
    }

    /**
     * Writes the tag text into the dish types row, the same view whose click opens the dish type
     * selection.
     */
    @Override
    public void showSelectedDishTypes(String tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        getBinding().ugcTagDishTypes.setText(tags);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first; getBinding() below needs the fragment's view, which is why the
        // listeners are not set in the constructor.
        super.onViewCreated(view, savedInstanceState);

        getBinding().ugcTagDishTypes.setOnClickListener(clickedView -> onFirstButtonClick(UgcTagFragment.this, clickedView));
        getBinding().ugcTagCuisines.setOnClickListener(clickedView -> onSecondButtonClick(UgcTagFragment.this, clickedView));
        getBinding().ugcTagOccasions.setOnClickListener(clickedView -> onThirdButtonClick(UgcTagFragment.this, clickedView));
    }

    @Override
    public void showSelectedCuisines(String tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        getBinding().ugcTagCuisines.setText(tags);
    }

    @Override
    public void showSelectedOccasions(String tags) {
        Intrinsics.checkNotNullParameter(tags, "tags");
        getBinding().ugcTagOccasions.setText(tags);
    }
}
