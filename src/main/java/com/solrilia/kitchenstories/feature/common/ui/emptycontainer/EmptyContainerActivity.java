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

import unnamed.cq2;
import unnamed.hl1;
import unnamed.kj1;
import unnamed.ll1;
import unnamed.sx0;
import unnamed.xg2;

/**
 * Hosts a single fragment. Its class comes from the intent extra EXTRA_FRAGMENT_CLASS and its
 * arguments from EXTRA_FRAGMENT_ARGUMENTS.
 */
public class EmptyContainerActivity extends BaseActivity implements LoginHostActivity {

    static final /* synthetic */ kj1<Object>[] delegatedProperties;
    private final hl1 fragNavController;
    private final sx0.c fragmentProvider;

    /**
     * Neither flag is assigned in this class, so both getters return false.
     */
    private boolean canGoBack;
    private boolean loginRequired;

    private final PresenterInjectionDelegate presenterDelegate = new PresenterInjectionDelegate<>(this, () -> this, EmptyContainerPresenter.class, null);

    private final hl1 binding;

    private final hl1 snackBarContainerLazy;

    private final hl1 timerViewLazy;

    private final boolean transitionsEnabled = true;

    static {
        kj1[] properties = new kj1[5];
        properties[1] = cq2.e(new xg2(cq2.b(EmptyContainerActivity.class), "presenter",
                "getPresenter()Lcom/solrilia/kitchenstories/feature/common/presentation/emptycontainer/PresenterMethods;"));
        delegatedProperties = properties;
    }

    public EmptyContainerActivity() {
        fragNavController = ll1.a(() -> {
            Object companion = sx0.v;
            return new sx0(getSupportFragmentManager(), R.id.l1);
        });
        // The provider always reports exactly one fragment.
        fragmentProvider = new sx0.c() {
            private final int count = 1;

            @Override
            public int a() {
                return count;
            }

            // Each call ignores the index and builds a new instance from the intent. The class
            // needs an accessible no-argument constructor for newInstance to succeed.
            @Override
            public Fragment b(int i) {
                try {
                    Fragment fragment = null;

                    Serializable serializableExtra = getIntent().getSerializableExtra("EXTRA_FRAGMENT_CLASS");
                    // A missing extra, or one that is not a Class, ends in the
                    // IllegalArgumentException below.
                    Class cls = serializableExtra instanceof Class ? (Class) serializableExtra : null;
                    // A class that is not a Fragment fails the cast with ClassCastException. That
                    // exception is rethrown unchanged.
                    if (cls != null && (fragment = (Fragment) cls.newInstance()) != null) {
                        // A missing arguments bundle leaves the fragment with null arguments.
                        fragment.setArguments(getIntent().getBundleExtra("EXTRA_FRAGMENT_ARGUMENTS"));
                    }

                    if (fragment != null) {
                        return fragment;
                    } else {
                        throw new IllegalArgumentException("Can't start EmptyContainerActivity without fragment class");
                    }
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            // Rethrows checked exceptions of newInstance() unchanged
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };

        binding = ll1.a(() -> ActivityEmptyContainerBinding.inflate(getLayoutInflater()));
        snackBarContainerLazy = ll1.a(() -> getBinding().coordinatorLayout);
        timerViewLazy = ll1.a(() -> getBinding().timerView);
    }

    private ActivityEmptyContainerBinding getBinding() {
        return (ActivityEmptyContainerBinding) binding.getValue();
    }

    @Override
    public sx0.c getFragmentProvider() {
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
    public boolean getTransitionsEnabled() {
        return transitionsEnabled;
    }

    @Override
    public boolean getLoginRequired() {
        return loginRequired;
    }

    @Override
    public boolean getCanGoBack() {
        return canGoBack;
    }

    @Override
    public void onBackPressed() {
        // Must run first: overridePendingTransition only applies to the finish that
        // super.onBackPressed just triggered.
        super.onBackPressed();
        // A fresh fragment of the same class is built only to read its transition. The pair then
        // matches the one chosen in onCreate.
        FragmentTransition transition = FragmentTransitionKt.getFragmentTransition(getFragmentProvider().b(0));

        if (transition != null) {
            overridePendingTransition(transition.getReenterTransition(), transition.getReturnTransition());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRootLayout());

        // Building the fragment here makes the start fail with IllegalArgumentException when the
        // intent names no fragment class.
        FragmentTransition transition = FragmentTransitionKt.getFragmentTransition(getFragmentProvider().b(0));

        if (transition != null) {
            // Enter and exit animations replace the defaults for this activity's opening.
            overridePendingTransition(transition.getEnterTransition(), transition.getExitTransition());
        }
    }

    @Override
    public sx0 getFragNavController() {
        return (sx0) fragNavController.getValue();
    }
}
