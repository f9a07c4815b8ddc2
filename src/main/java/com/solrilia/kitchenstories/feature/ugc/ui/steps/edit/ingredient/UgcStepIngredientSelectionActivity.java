/*
 * Hosts a screen listing ingredient entries for a step and acts as the view for a presenter
 * obtained through PresenterInjectionDelegate. The presenter pushes rows through showIngredients,
 * which builds the adapter and list on first use and passes each later list to the adapter for
 * diffing. Presenter state is written to the instance-state bundle under EXTRA_PRESENTER_STATE and
 * handed back in onCreate when present. Views come from a view binding that is inflated lazily on
 * first access and installed by setContentView in onCreate.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.ingredient;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.ActivityUgcStepIngredientSelectionBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.StepEntryIngredientsItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.UgcStepIngredientSelectionPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.ViewMethods;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UgcStepIngredientSelectionActivity extends BaseToolbarActivity implements ViewMethods {
    /**
     * Holds five slots but only index 1 is set, to the presenter property reference that
     * getPresenter passes to the injection delegate.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Null until the first showIngredients call and set back to null in onDestroy.
     */
    private StepEntryIngredientsAdapter adapter;
    private final Lazy binding$delegate;
    private final PresenterInjectionDelegate presenter$delegate;
    private final Lazy snackBarContainer$delegate;
    private final Lazy timerView$delegate;
    private final Lazy toolbarView$delegate;

    public UgcStepIngredientSelectionActivity() {
        this.binding$delegate = LazyKt.lazy(new Function0<ActivityUgcStepIngredientSelectionBinding>() {
            @Override // kotlin.jvm.functions.Function0
            public final ActivityUgcStepIngredientSelectionBinding invoke() {
                // Inflated without a parent; onCreate installs its root with setContentView.
                return ActivityUgcStepIngredientSelectionBinding.inflate(getLayoutInflater());
            }
        });
        // Gives the presenter delegate this activity as its view.
        Function0 linkedFunction = new Function0<BaseViewMethods>() {
            @Override // kotlin.jvm.functions.Function0
            public final BaseViewMethods invoke() {
                return UgcStepIngredientSelectionActivity.this;
            }
        };
        this.presenter$delegate = new PresenterInjectionDelegate(this, linkedFunction, UgcStepIngredientSelectionPresenter.class, null);
        this.toolbarView$delegate = LazyKt.lazy(new Function0<MaterialToolbar>() {
            @Override // kotlin.jvm.functions.Function0
            public final MaterialToolbar invoke() {
                ActivityUgcStepIngredientSelectionBinding binding;
                binding = getBinding();
                MaterialToolbar materialToolbar = binding.toolbarLayout;
                Intrinsics.checkNotNullExpressionValue(materialToolbar, "binding.toolbarLayout");
                return materialToolbar;
            }
        });
        this.snackBarContainer$delegate = LazyKt.lazy(new Function0<CoordinatorLayout>() {
            @Override // kotlin.jvm.functions.Function0
            public final CoordinatorLayout invoke() {
                ActivityUgcStepIngredientSelectionBinding binding;
                binding = getBinding();
                return binding.coordinatorLayout;
            }
        });
        this.timerView$delegate = LazyKt.lazy(new Function0<TimerView>() {
            @Override // kotlin.jvm.functions.Function0
            public final TimerView invoke() {
                ActivityUgcStepIngredientSelectionBinding binding;
                binding = getBinding();
                TimerView timerView = binding.timerView;
                Intrinsics.checkNotNullExpressionValue(timerView, "binding.timerView");
                return timerView;
            }
        });
    }

    private final ActivityUgcStepIngredientSelectionBinding getBinding() {
        return (ActivityUgcStepIngredientSelectionBinding) this.binding$delegate.getValue();
    }

    private final PresenterMethods getPresenter() {
        // Each call goes through the delegate with the presenter property reference from slot 1.
        return (PresenterMethods) this.presenter$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Returns the coordinator layout from the binding, checked non-null first.
     */
    @Override
    public View getContentView() {
        Object value = this.snackBarContainer$delegate.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-snackBarContainer>(...)");
        return (View) value;
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) this.timerView$delegate.getValue();
    }

    @Override // com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity
    public MaterialToolbar getToolbarView() {
        return (MaterialToolbar) this.toolbarView$delegate.getValue();
    }

    @Override // com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient.ViewMethods
    public void showIngredients(List<? extends StepEntryIngredientsItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The first call creates the adapter and a vertical, non-reversed LinearLayoutManager;
        // later calls reuse both.
        if (this.adapter == null) {
            this.adapter = new StepEntryIngredientsAdapter(getPresenter());
            getBinding().recyclerView.setAdapter(this.adapter);
            getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        }
        StepEntryIngredientsAdapter stepEntryIngredientsAdapter = this.adapter;
        if (stepEntryIngredientsAdapter == null) {
            return;
        }
        // The adapter diffs this list against the one it already holds.
        stepEntryIngredientsAdapter.setItems(items);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // The transition override follows super so it applies to the exit this call starts.
        super.onBackPressed();
        overridePendingTransition(R.anim.c, R.anim.b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Sets the entry transition once the content view is in place.
        overridePendingTransition(R.anim.a, R.anim.c);
        // State is restored only when the bundle carries it, so a fresh start leaves the presenter
        // as injected.
        Parcelable parcelable = savedInstanceState == null ? null : savedInstanceState.getParcelable("EXTRA_PRESENTER_STATE");
        if (parcelable != null) {
            getPresenter().restoreState(parcelable);
        }
        setTitle(R.string.M);
        getToolbarView().setNavigationIcon(R.drawable.c);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b, menu);
        // The menu is inflated before the superclass adds its own handling, and its result is
        // returned.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the adapter, which holds a reference to the presenter.
        this.adapter = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // For this item the presenter is told first, then onBackPressed closes the screen with the
        // exit transition, and the click is consumed.
        if (item.getItemId() == R.id.e) {
            getPresenter().onBackPressed();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads, so the presenter state survives recreation.
        outState.putParcelable("EXTRA_PRESENTER_STATE", getPresenter().saveState());
    }

    @Override // android.app.Activity, android.view.Window.Callback
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost.
        AndroidExtensionsKt.setKeepScreenOn(this);
    }

    static {
        // The array is sized for five properties, yet only the presenter entry at index 1 is
        // filled.
        KProperty[] propertyArr = new KProperty[5];
        propertyArr[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcStepIngredientSelectionActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/steps/edit/ingredient/PresenterMethods;"));
        $$delegatedProperties = propertyArr;
    }
}
