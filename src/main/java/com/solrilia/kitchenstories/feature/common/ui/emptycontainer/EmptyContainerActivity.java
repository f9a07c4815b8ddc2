/*
 * Hosts one fragment whose class and arguments arrive as intent extras, inside a FragNavController
 * that keeps it as the only root in the container with id l1. The content view comes from a lazily
 * inflated binding, and its coordinator layout and timer view are handed out through their own
 * lazy fields. The root fragment listener builds a new fragment from the extras each time it is
 * asked. onCreate and onBackPressed each ask once more, only to read that fragment's transition
 * for the activity animations. If "EXTRA_FRAGMENT_CLASS" holds no Class, those calls throw.
 */
package com.solrilia.kitchenstories.feature.common.ui.emptycontainer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.ActivityEmptyContainerBinding;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.emptycontainer.EmptyContainerPresenter;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.LoginHostActivity;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import com.ncapdevi.fragnav.FragNavController;
import kotlin.jvm.internal.PropertyReference1Impl;

public class EmptyContainerActivity extends BaseActivity implements LoginHostActivity {

    /**
     * Only slot 1 is filled, with a reference to the presenter property; the other four slots stay
     * null.
     */
    static final /* synthetic */ KProperty<Object>[] delegatedProperties;
    private final Lazy fragNavController;
    private final FragNavController.RootFragmentListener fragmentProvider;

    private boolean canGoBack;
    private boolean loginRequired;

    private final PresenterInjectionDelegate presenterDelegate = new PresenterInjectionDelegate<>(this, () -> this, EmptyContainerPresenter.class, null);

    private final Lazy binding;

    private final Lazy snackBarContainerLazy;

    private final Lazy timerViewLazy;

    private final boolean transitionsEnabled = true;

    static {
        KProperty[] properties = new KProperty[5];
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EmptyContainerActivity.class), "presenter",
                "getPresenter()Lcom/solrilia/kitchenstories/feature/common/presentation/emptycontainer/PresenterMethods;"));
        delegatedProperties = properties;
    }

    public EmptyContainerActivity() {
        // Each lazy field stores only a lambda here; the fragment manager, layout inflater and
        // views are first touched when the matching getter runs.
        fragNavController = LazyKt.lazy(() -> {
            return new FragNavController(getSupportFragmentManager(), R.id.l1);
        });
        fragmentProvider = new FragNavController.RootFragmentListener() {
            // Reports exactly one root fragment to FragNavController.
            private final int count = 1;

            @Override
            public int getNumberOfRootFragments() {
                return count;
            }

            @Override
            public Fragment getRootFragment(int index) {
                // The index is ignored, so every call creates a fresh instance of the same class
                // with the same arguments bundle.
                try {
                    Fragment fragment = null;

                    Serializable serializableExtra = getIntent().getSerializableExtra("EXTRA_FRAGMENT_CLASS");
                    // A missing extra, or one that is not a Class, leaves cls null and ends in the
                    // IllegalArgumentException below. A class without an accessible no-argument
                    // constructor fails in newInstance, and one that is not a Fragment fails the
                    // cast.
                    Class cls = serializableExtra instanceof Class ? (Class) serializableExtra : null;
                    if (cls != null && (fragment = (Fragment) cls.newInstance()) != null) {
                        // Without "EXTRA_FRAGMENT_ARGUMENTS" the fragment receives null arguments.
                        fragment.setArguments(getIntent().getBundleExtra("EXTRA_FRAGMENT_ARGUMENTS"));
                    }

                    if (fragment != null) {
                        return fragment;
                    } else {
                        throw new IllegalArgumentException("Can't start EmptyContainerActivity without fragment class");
                    }
                } catch (Throwable throwable) {
                    // The IllegalArgumentException above also passes through this catch and leaves
                    // unchanged; the throw keyword only tells the compiler that the method ends
                    // here.
                    throw rethrow(throwable);
                }
            }

            // Rethrows checked exceptions of newInstance() unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };

        binding = LazyKt.lazy(() -> ActivityEmptyContainerBinding.inflate(getLayoutInflater()));
        snackBarContainerLazy = LazyKt.lazy(() -> getBinding().coordinatorLayout);
        timerViewLazy = LazyKt.lazy(() -> getBinding().timerView);
    }

    private ActivityEmptyContainerBinding getBinding() {
        return (ActivityEmptyContainerBinding) binding.getValue();
    }

    @Override
    public FragNavController.RootFragmentListener getRootFragmentListener() {
        return this.fragmentProvider;
    }

    @Override
    public View getContentView() {
        return (View) snackBarContainerLazy.getValue();
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) timerViewLazy.getValue();
    }

    @Override
    public boolean isLoginVisible() {
        // Always true, because the field it reads is a final true.
        return transitionsEnabled;
    }

    @Override
    public boolean isLoggedIn() {
        return loginRequired;
    }

    @Override
    public boolean canGoBack() {
        return canGoBack;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first; the pending transition then uses the reenter and return
        // animations of a newly built root fragment.
        FragmentTransition transition = FragmentTransitionKt.getFragmentTransition(getRootFragmentListener().getRootFragment(0));

        if (transition != null) {
            overridePendingTransition(transition.getReenterTransition(), transition.getReturnTransition());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first access inflates the binding, and it is set as the content before the
        // transition lookup builds a fragment.
        setContentView(getBinding().getRoot());

        FragmentTransition transition = FragmentTransitionKt.getFragmentTransition(getRootFragmentListener().getRootFragment(0));

        if (transition != null) {
            overridePendingTransition(transition.getEnterTransition(), transition.getExitTransition());
        }
    }

    @Override
    public FragNavController getFragNavController() {
        return (FragNavController) fragNavController.getValue();
    }
}
