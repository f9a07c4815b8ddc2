/*
 * Hosts a step-by-step recipe editor. The layout is inflated once, lazily, and user actions (next,
 * preview, back, the finish menu item) are handed to a presenter obtained through an injection
 * delegate. That presenter drives the screen back through the ViewMethods callbacks, such as
 * showCurrentStep, setDateText and the back and preview button toggles. Fragments sit in a
 * single-root FragNavController stack inside the fragment container, and the root title fragment
 * and the presenter's draft loading both read the same intent bundle. Presenter state goes into
 * the saved-instance bundle and is restored in onCreate before any button listener is attached.
 */
package com.solrilia.kitchenstories.feature.ugc.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.ActivityUgcBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.UgcPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.ViewMethods;
import com.solrilia.kitchenstories.feature.ugc.ui.title.UgcTitleFragment;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;

import com.ncapdevi.fragnav.FragNavController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class UgcActivity extends BaseToolbarActivity implements ViewMethods {
    /**
     * Key of the intent bundle shared by the root fragment's arguments and the presenter's draft
     * lookup; getRootFragment repeats this text as a literal, so both must stay equal.
     */
    private static final String EXTRA_FRAGMENT_ARGUMENTS = "EXTRA_FRAGMENT_ARGUMENTS";
    /**
     * Key under which onSaveInstanceState stores the presenter's Parcelable and onCreate reads it
     * back.
     */
    private static final String EXTRA_PRESENTER_STATE = "EXTRA_PRESENTER_STATE";
    /**
     * Looked up inside the nested fragment-arguments bundle, not among the intent's top-level
     * extras.
     */
    private static final String EXTRA_RECIPE_ID = "extra_recipe_id";
    private final Lazy binding$delegate;
    private final FragNavController.RootFragmentListener rootFragmentListener;
    private final Lazy timerView$delegate;
    private final Lazy toolbarView$delegate;
    /**
     * Only the presenter entry is populated; the other four slots stay null.
     */
    static final KProperty<Object>[] $$delegatedProperties;

    static {
        // the presenter delegate reads its property reference from index 1
        KProperty[] properties = new KProperty[5];
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/PresenterMethods;"));
        $$delegatedProperties = properties;
    }

    /**
     * Created on first access, binding the support fragment manager to fragment_container_view as
     * the host for every fragment it shows.
     */
    private final Lazy fragNavController$delegate = LazyKt.lazy(new Function0<FragNavController>() {
        @Override
        public final FragNavController invoke() {
            FragmentManager supportFragmentManager = UgcActivity.this.getSupportFragmentManager();
            return new FragNavController(supportFragmentManager, R.id.fragment_container_view);
        }
    });
    /**
     * Supplies this activity as the view and UgcPresenter as the class to obtain; the trailing
     * callback configures the presenter the delegate produces.
     */
    private final PresenterInjectionDelegate<UgcPresenter> presenterDelegate = new PresenterInjectionDelegate<>(this, new Function0<BaseViewMethods>() {
        @Override
        public final BaseViewMethods invoke() {
            return UgcActivity.this;
        }
    }, UgcPresenter.class, new Function1<UgcPresenter, Unit>() {
        @Override
        public Unit invoke(UgcPresenter ugcPresenter) {
            configure(ugcPresenter);
            return Unit.INSTANCE;
        }

        // With no fragment-arguments bundle on the intent, loadDraft receives null instead of an
        // id.
        public final void configure(UgcPresenter ugcPresenter) {
            Bundle bundleExtra = UgcActivity.this.getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS);
            ugcPresenter.loadDraft(bundleExtra == null ? null : bundleExtra.getString(EXTRA_RECIPE_ID));
        }
    });

    public UgcActivity() {
        // The timer and toolbar lazies below read from this one binding, so the layout is inflated
        // only once however many views are fetched.
        this.binding$delegate = LazyKt.lazy(new Function0<ActivityUgcBinding>() {
            @Override
            public final ActivityUgcBinding invoke() {
                return ActivityUgcBinding.inflate(UgcActivity.this.getLayoutInflater());
            }
        });
        this.timerView$delegate = LazyKt.lazy(new Function0<TimerView>() {
            @Override
            public final TimerView invoke() {
                ActivityUgcBinding binding;
                binding = UgcActivity.this.getBinding();
                return binding.timerView;
            }
        });
        this.toolbarView$delegate = LazyKt.lazy(new Function0<MaterialToolbar>() {
            @Override
            public final MaterialToolbar invoke() {
                ActivityUgcBinding binding;
                binding = UgcActivity.this.getBinding();
                return binding.toolbarLayout;
            }
        });
        // Declares exactly one root; getRootFragment ignores index and builds a fresh
        // UgcTitleFragment on each call, passing the intent's fragment-arguments bundle, which may
        // be null.
        this.rootFragmentListener = new FragNavController.RootFragmentListener() {
            private final int tabCount = 1;

            @Override
            public int getNumberOfRootFragments() {
                return this.tabCount;
            }

            @Override
            public UgcTitleFragment getRootFragment(int index) {
                UgcTitleFragment newInstance = new UgcTitleFragment();
                newInstance.setArguments(UgcActivity.this.getIntent().getBundleExtra("EXTRA_FRAGMENT_ARGUMENTS"));
                return newInstance;
            }
        };
    }

    /**
     * Static bridges that forward to the private getters with no extra logic.
     */
    public static final ActivityUgcBinding access$getBinding$p(UgcActivity activity) {
        return activity.getBinding();
    }

    public static final PresenterMethods access$getPresenter$p(UgcActivity activity) {
        return activity.getPresenter();
    }

    private final ActivityUgcBinding getBinding() {
        return (ActivityUgcBinding) this.binding$delegate.getValue();
    }

    private final PresenterMethods getPresenter() {
        // The delegate is queried on every call, so callers never hold a presenter field of their
        // own.
        return this.presenterDelegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    public FragNavController getFragNavController() {
        return (FragNavController) this.fragNavController$delegate.getValue();
    }

    @Override
    public FragNavController.RootFragmentListener getRootFragmentListener() {
        return this.rootFragmentListener;
    }

    @Override
    public void setStepIndicator(int step) {
        UgcStepBar ugcStepBar = getBinding().ugcStepBar;
        // setStep's default animates the change, unlike showCurrentStep.
        ugcStepBar.setStep(step, true);
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) this.timerView$delegate.getValue();
    }

    @Override
    public void showPreviewBeforePublishButton(boolean isPreviewMode) {
        // The flag is passed straight through; the navigation buttons decide how preview mode
        // looks.
        getBinding().navigationButtons.setPreviewMode(isPreviewMode);
    }

    @Override
    public FrameLayout getContentView() {
        return getBinding().fragmentContainerView;
    }

    @Override
    public MaterialToolbar getToolbarView() {
        return (MaterialToolbar) this.toolbarView$delegate.getValue();
    }

    @Override
    public void setDateText(String lastSaved) {
        // The presenter's last-saved text is shown as the toolbar subtitle.
        getToolbarView().setSubtitle(lastSaved);
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition has to come right after finish() to replace the default close
        // animation; the screen stays still while activity_exit plays.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_exit);
    }

    @Override
    public void showCurrentStep(int step) {
        // Same step bar call as setStepIndicator, differing only in the false flag.
        getBinding().ugcStepBar.setStep(step, false);
    }

    @Override
    public void showDescriptionRequired() {
        // A missing title keeps the editor open and asks for one.
        SnackbarHelperKt.showSnackbarFromResource(getBinding().getRoot(), R.string.F, Snackbar.LENGTH_SHORT, -1, null, -1);
    }

    @Override
    public void hideBackButton() {
        // Swaps the navigation icon to the close glyph rather than removing it; showBackButton
        // switches it to the arrow.
        getToolbarView().setNavigationIcon(R.drawable.ic_close);
    }

    @Override
    public void hidePreviewButton() {
        // Relies on the buttons' own state animation instead of changing visibility here.
        getBinding().navigationButtons.animateToNextState();
    }

    @Override
    public void onBackPressed() {
        // Base back handling runs first, then the presenter steps back, then the exit transition
        // replaces the default one.
        super.onBackPressed();
        getPresenter().goToPreviousStep();
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_exit);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout is attached before any view access, and presenter state is restored before
        // the title, icon and button listeners are set up.
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_stay);
        // A null saved bundle, as on first launch, or a bundle without the key both skip the
        // restore.
        Parcelable parcelable = bundle == null ? null : bundle.getParcelable(EXTRA_PRESENTER_STATE);
        if (parcelable != null) {
            getPresenter().restoreState(parcelable);
        }
        setTitle(R.string.ugc_title);
        // The toolbar starts with the close icon; the show and hide back-button callbacks change
        // it later.
        getToolbarView().setNavigationIcon(R.drawable.ic_close);
        // Both button listeners resolve the presenter at click time rather than capturing an
        // instance here.
        getBinding().navigationButtons.setPreviewButtonClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                PresenterMethods presenter;
                presenter = UgcActivity.this.getPresenter();
                presenter.navigateToPreview();
            }
        });
        getBinding().navigationButtons.setNextButtonClickListener(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onClick();
                return Unit.INSTANCE;
            }

            public final void onClick() {
                PresenterMethods presenter;
                presenter = UgcActivity.this.getPresenter();
                presenter.goToNextStep();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ugc, menu);
        // Inflates menu_ugc first, then lets the base class add its items and decide the return
        // value.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_finish is handled and consumed here; every other item falls through to the
        // base class.
        if (item.getItemId() == R.id.action_finish) {
            getPresenter().finishEditing();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied on every focus change, whether focus is gained or lost.
        AndroidExtensionsKt.setKeepScreenOn(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with onCreate: the same key carries the presenter's Parcelable across recreation.
        outState.putParcelable(EXTRA_PRESENTER_STATE, getPresenter().saveState());
    }

    @Override
    public void showBackButton() {
        getToolbarView().setNavigationIcon(R.drawable.ic_arrow_back);
    }
}
