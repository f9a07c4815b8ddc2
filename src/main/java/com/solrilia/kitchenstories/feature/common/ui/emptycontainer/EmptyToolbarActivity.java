/*
 * Hosts a single fragment under a toolbar. The fragment's class and arguments come from intent
 * extras, and a FragNavController keeps it as the only root in the container with id l1. One
 * lazily inflated binding supplies the content view, toolbar, coordinator layout and timer view,
 * and each of the last three sits behind its own lazy field. Every request to the root fragment
 * listener builds a new fragment. onCreate and onBackPressed each build one just to read its
 * transition for the activity animations. An intent without a Class in "EXTRA_FRAGMENT_CLASS"
 * makes those requests throw.
 */
package com.solrilia.kitchenstories.feature.common.ui.emptycontainer;

import android.os.Bundle;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.ActivityEmptyContainerWithToolbarBinding;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.emptycontainer.EmptyContainerPresenter;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import com.ncapdevi.fragnav.FragNavController;
import kotlin.jvm.internal.PropertyReference1Impl;

public class EmptyToolbarActivity extends BaseToolbarActivity {
    static final /* synthetic */ KProperty<Object>[] delegatedProperties;
    private final Lazy fragNavController;
    private final FragNavController.RootFragmentListener fragmentProvider;
    private final Lazy binding;

    private final PresenterInjectionDelegate presenterDelegate = new PresenterInjectionDelegate<>(this, () -> this, EmptyContainerPresenter.class, null);

    private final Lazy toolbarLazy;

    private final Lazy snackBarContainerLazy;

    private final Lazy timerViewLazy;

    static {
        // Six slots, of which only slot 2 gets a value, the presenter property reference; the rest
        // remain null.
        KProperty[] properties = new KProperty[6];
        properties[2] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EmptyToolbarActivity.class), "presenter",
                "getPresenter()Lcom/solrilia/kitchenstories/feature/common/presentation/emptycontainer/PresenterMethods;"));
        delegatedProperties = properties;
    }

    public EmptyToolbarActivity() {
        // The lambdas run on first access through their getters, not here in the constructor.
        fragNavController = LazyKt.lazy(() -> {
            return new FragNavController(getSupportFragmentManager(), R.id.l1);
        });
        fragmentProvider = new FragNavController.RootFragmentListener() {
            // FragNavController is told there is one root fragment.
            private final int count = 1;

            @Override
            public int getNumberOfRootFragments() {
                return count;
            }

            @Override
            public Fragment getRootFragment(int index) {
                // Whatever index is passed, a new instance of the class from the extras is
                // returned.
                try {
                    Fragment fragment = null;

                    Serializable serializableExtra = getIntent().getSerializableExtra("EXTRA_FRAGMENT_CLASS");
                    // No extra, or a value that is not a Class, gives a null cls and the
                    // IllegalArgumentException below. newInstance fails for a class without an
                    // accessible no-argument constructor, and the cast fails for a class that is
                    // not a Fragment.
                    Class cls = serializableExtra instanceof Class ? (Class)serializableExtra : null;
                    if (cls != null && (fragment = (Fragment) cls.newInstance()) != null) {
                        // A missing "EXTRA_FRAGMENT_ARGUMENTS" extra leaves the fragment with null
                        // arguments.
                        fragment.setArguments(getIntent().getBundleExtra("EXTRA_FRAGMENT_ARGUMENTS"));
                    }

                    if (fragment != null) {
                        return fragment;
                    } else {
                        throw new IllegalArgumentException("Can't start EmptyToolbarActivity without fragment class");
                    }
                } catch (Throwable throwable) {
                    // Every throwable, including the IllegalArgumentException above, is rethrown
                    // as it is, without wrapping.
                    throw rethrow(throwable);
                }
            }

            // Rethrows checked exceptions of newInstance() unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };

        binding = LazyKt.lazy(() -> ActivityEmptyContainerWithToolbarBinding.inflate(getLayoutInflater()));
        // All three lazies read the same binding, so whichever is asked first inflates the layout
        // if it has not been inflated yet.
        toolbarLazy = LazyKt.lazy(() -> getBinding().toolbar);
        snackBarContainerLazy = LazyKt.lazy(() -> getBinding().coordinatorLayout);
        timerViewLazy = LazyKt.lazy(() -> getBinding().timerView);
    }

    private ActivityEmptyContainerWithToolbarBinding getBinding() {
        return (ActivityEmptyContainerWithToolbarBinding) binding.getValue();
    }

    @Override
    public FragNavController.RootFragmentListener getRootFragmentListener() {
        return this.fragmentProvider;
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) timerViewLazy.getValue();
    }

    @Override
    public CoordinatorLayout getContentView() {
        // The binding's coordinatorLayout, returned with the narrower CoordinatorLayout type.
        return (CoordinatorLayout) snackBarContainerLazy.getValue();
    }

    @Override
    public MaterialToolbar getToolbarView() {
        return (MaterialToolbar) toolbarLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super.onBackPressed, a freshly built root fragment supplies the reenter and return
        // animations, if it has a transition.
        FragmentTransition transition = FragmentTransitionKt.getFragmentTransition(getRootFragmentListener().getRootFragment(0));
        if (transition != null) {
            overridePendingTransition(transition.getReenterTransition(), transition.getReturnTransition());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated on this first binding access and set as the content before any
        // transition is read.
        setContentView(getBinding().getRoot());
        FragmentTransition transition = FragmentTransitionKt.getFragmentTransition(getRootFragmentListener().getRootFragment(0));
        if (transition != null) {
            overridePendingTransition(transition.getEnterTransition(), transition.getExitTransition());
        }
    }

    @Override
    public FragNavController getFragNavController() {
        return (FragNavController)fragNavController.getValue();
    }
}
