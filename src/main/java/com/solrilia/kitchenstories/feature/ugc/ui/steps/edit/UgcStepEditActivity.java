/*
 * Drives an edit screen built around a RecyclerView that supports drag reordering and swiping,
 * forwarding user events (menu clicks, back press, dialog results, gestures) to a presenter and
 * rendering the presenter's state back into a list adapter. The presenter comes from an injection
 * delegate that seeds it with the intent's "extra_item_id" string, and its state is saved to and
 * restored from the instance Bundle under one key. Every view is reached through lazies that read
 * the same binding, so the layout is inflated once, on first access in onCreate. The adapter is
 * created on the first renderState call, and the save menu item is enabled from each state once
 * the options menu exists.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit;

import com.google.android.material.snackbar.Snackbar;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.feature.common.AddMediaOption;
import com.solrilia.kitchenstories.feature.common.dialog.AddMediaOptionsDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.AddMediaOptionsDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.dialog.ExitConfirmationDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.ExitConfirmationDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayScrollDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.ActivityUgcStepEditBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUiState;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ViewMethods;
import com.solrilia.kitchenstories.feature.ugc.ui.common.holder.ListEntryItemTouchHelper;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class UgcStepEditActivity extends BaseToolbarActivity implements ViewMethods, AddMediaOptionsDialogFragmentListener, ExitConfirmationDialogFragmentListener {
    // Metadata of the delegated properties; only the presenter entry is used.
    static final KProperty[] delegatedProperties = new KProperty[]{null, Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcStepEditActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/steps/edit/PresenterMethods;")), null, null, null};

    /**
     * Builds the view binding on first access; the toolbar, snackbar-container and timer lazies
     * all read it through accessBinding, so they share one inflated layout.
     */
    private final Lazy bindingLazy;
    /**
     * Supplies the presenter; getPresenter reads it using the presenter property metadata at index
     * 1 of delegatedProperties.
     */
    private final PresenterInjectionDelegate presenterDelegate;
    private final Lazy toolbarLazy;
    private final Lazy snackBarContainerLazy;
    private final Lazy timerViewLazy;
    /**
     * Save item captured in onCreateOptionsMenu; it stays null until the menu is inflated, which
     * renderState checks before enabling it.
     */
    private MenuItem menuItem;
    /**
     * Created on the first renderState and cleared in onDestroy; showSaveSuccess does nothing
     * while it is null.
     */
    private UgcStepEditAdapter adapter;
    /**
     * Built in onCreate and cleared in onDestroy; showStepNumber starts no drag while it is null.
     */
    private ItemTouchHelper itemTouchHelper;
    private VideoAutoPlayScrollDispatcher scrollDispatcher;

    /**
     * Only builds lazies and the presenter delegate, so nothing here touches the layout inflater
     * or the intent; that work runs on first access, after the activity is attached.
     */
    public UgcStepEditActivity() {
        super();
        final class BindingFactory extends Lambda<ActivityUgcStepEditBinding> implements Function0<ActivityUgcStepEditBinding> {
            BindingFactory() {
                super(0);
            }
            @Override
            public final ActivityUgcStepEditBinding invoke() {
                // Uses the activity's layout inflater, so this must first run after attachment;
                // onCreate triggers it through setContentView.
                return ActivityUgcStepEditBinding.inflate(UgcStepEditActivity.this.getLayoutInflater());
            }
        }
        bindingLazy = LazyKt.lazy(new BindingFactory());
        final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            ViewProvider() {
                super(0);
            }
            @Override
            public final BaseViewMethods invoke() {
                // The activity itself is the view handed to the presenter.
                return UgcStepEditActivity.this;
            }
        }
        ViewProvider viewProvider = new ViewProvider();
        Class presenterClass = UgcStepEditPresenter.class;
        final class PresenterInitializer extends Lambda implements Function1 {
            PresenterInitializer() {
                super(1);
            }

            public final void invoke(UgcStepEditPresenter presenter) {
                Intrinsics.checkNotNullParameter(presenter, "$this$injectPresenter");
                // getStringExtra returns null when the intent lacks "extra_item_id", so the
                // presenter may receive null here.
                presenter.setPresenterData(UgcStepEditActivity.this.getIntent().getStringExtra("extra_item_id"));
            }

            @Override
            public Object invoke(Object o) {
                invoke((UgcStepEditPresenter) o);
                return Unit.INSTANCE;
            }
        }
        PresenterInitializer presenterInitializer = new PresenterInitializer();
        presenterDelegate = new PresenterInjectionDelegate<>(this, viewProvider, presenterClass, presenterInitializer);
        final class ToolbarViewProvider extends Lambda<MaterialToolbar> implements Function0<MaterialToolbar> {
            ToolbarViewProvider() {
                super(0);
            }
            @Override
            public final MaterialToolbar invoke() {
                MaterialToolbar toolbar = UgcStepEditActivity.accessBinding(UgcStepEditActivity.this).toolbarLayout;
                Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbarLayout");
                return toolbar;
            }
        }
        toolbarLazy = LazyKt.lazy(new ToolbarViewProvider());
        final class SnackBarContainerProvider extends Lambda<CoordinatorLayout> implements Function0<CoordinatorLayout> {
            SnackBarContainerProvider() {
                super(0);
            }
            @Override
            public final CoordinatorLayout invoke() {
                // Unlike the toolbar and timer providers this one does no null check;
                // getContentView checks the value instead.
                return UgcStepEditActivity.accessBinding(UgcStepEditActivity.this).coordinatorLayout;
            }
        }
        snackBarContainerLazy = LazyKt.lazy(new SnackBarContainerProvider());
        final class TimerViewProvider extends Lambda<TimerView> implements Function0<TimerView> {
            TimerViewProvider() {
                super(0);
            }
            @Override
            public final TimerView invoke() {
                TimerView timerView = UgcStepEditActivity.accessBinding(UgcStepEditActivity.this).timerView;
                Intrinsics.checkNotNullExpressionValue(timerView, "binding.timerView");
                return timerView;
            }
        }
        timerViewLazy = LazyKt.lazy(new TimerViewProvider());
    }

    /**
     * Static accessor so the local provider classes can reach the private binding.
     */
    public static final ActivityUgcStepEditBinding accessBinding(UgcStepEditActivity activity) {
        return activity.getBinding();
    }

    /**
     * Lets the delayed Runnable in renderState read the field when it runs rather than when it was
     * posted.
     */
    public static final MenuItem accessMenuItem(UgcStepEditActivity activity) {
        return activity.menuItem;
    }

    private final ActivityUgcStepEditBinding getBinding() {
        return (ActivityUgcStepEditBinding) bindingLazy.getValue();
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) presenterDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public View getContentView() {
        // Returns the coordinator layout from the binding as the content view; a null value throws
        // here instead of being returned.
        Object value = snackBarContainerLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-snackBarContainer>(...)");
        return (View) value;
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) timerViewLazy.getValue();
    }

    @Override
    public void onExitConfirmed() {
        getPresenter().onBackPressed();
    }

    @Override
    public void showSaveSuccess() {
        // Scrolls to the last row: with 5 items the target position is 4. With no adapter yet,
        // nothing happens.
        UgcStepEditAdapter adapter = this.adapter;
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            getBinding().stepEditRecyclerView.smoothScrollToPosition(itemCount - 1);
        }
    }

    @Override
    public void renderState(final UgcStepEditUiState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // The adapter and a vertical, non-reversed LinearLayoutManager are set up once, on the
        // first state; later states only pass through updateState.
        if (adapter == null) {
            adapter = new UgcStepEditAdapter(getPresenter());
            getBinding().stepEditRecyclerView.setAdapter(adapter);
            getBinding().stepEditRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        }

        UgcStepEditAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.updateState(state);
        }
        // The save item's enabled flag follows state.isSaveButtonEnabled() on every render.
        if (menuItem != null) {
            menuItem.setEnabled(state.isSaveButtonEnabled());
        } else {
            // The options menu may not be inflated yet, so update the item a little later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Re-reads the field after the 200 ms delay; if the menu is still not inflated
                    // then, this state's flag is not applied.
                    MenuItem item = UgcStepEditActivity.accessMenuItem(UgcStepEditActivity.this);
                    if (item != null) {
                        item.setEnabled(state.isSaveButtonEnabled());
                    }
                }
            }, 200L);
        }
    }

    @Override
    public void showErrorMessage(int messageRes) {
        // Long-duration snackbar; the other snackbar calls in this class pass the same three
        // trailing arguments.
        this.showSnackBar(messageRes, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
    }

    @Override
    public MaterialToolbar getToolbarView() {
        return (MaterialToolbar) toolbarLazy.getValue();
    }

    @Override
    public void showEmptyState() {
        // Uses an explicit 5000 ms duration instead of Snackbar.LENGTH_LONG.
        this.showSnackBar(R.string.a0, 5000, View.NO_ID, null, -1);
    }

    @Override
    public void hideKeyboard() {
        // Ends the activity; calling overridePendingTransition right after finish sets the closing
        // animations.
        finish();
        overridePendingTransition(R.anim.c, R.anim.b);
    }

    @Override
    public void showAddMediaOptions(boolean showDelete, boolean showVideoOptions) {
        // This activity implements the dialog's listener interface, and onAddMediaOptionSelected
        // forwards the chosen option to the presenter.
        AddMediaOptionsDialogFragment.Companion.newInstance(showDelete, showVideoOptions).show(getSupportFragmentManager(), "AddMediaOptionsDialog");
    }

    @Override
    public void onExitCancelled() {
        getPresenter().onAddIngredientClicked();
    }

    @Override
    public void openCamera() {
        this.showSnackBar(R.string.a, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
    }

    @Override
    public void openGallery() {
        this.showSnackBar(R.string.n, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
    }

    @Override
    public void showStepNumber(int position) {
        // Returns null when that position has no laid-out holder, in which case no drag starts.
        RecyclerView.ViewHolder holderOrNull = getBinding().stepEditRecyclerView.findViewHolderForAdapterPosition(position);
        if (holderOrNull != null) {
            ItemTouchHelper touchHelper = this.itemTouchHelper;
            if (touchHelper != null) {
                touchHelper.startDrag(holderOrNull);
            }
        }
    }

    @Override
    public void showPermissionRationale() {
        this.showSnackBar(R.string.b0, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
    }

    @Override
    public void onBackPressed() {
        // Routes back presses to the presenter without calling super, so the activity does not
        // finish here on its own.
        getPresenter().onAddStepImageClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First access to the binding inflates the layout.
        setContentView(getBinding().getRoot());
        overridePendingTransition(R.anim.a, R.anim.c);
        // Restores presenter state only on recreation; the key matches the one written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            Parcelable state = savedInstanceState.getParcelable("EXTRA_PRESENTER_STATE");
            if (state != null) {
                getPresenter().restoreState(state);
            }
        }
        getToolbarView().setNavigationIcon(R.drawable.c);
        // The touch helper callback gets 3 plus presenter-bound references for move, swipe and
        // drag start, so gestures on the list reach the presenter directly.
        itemTouchHelper = new ItemTouchHelper(new ListEntryItemTouchHelper<>(3, new UgcStepEditActivity$onCreate$2(getPresenter()),
                new UgcStepEditActivity$onCreate$3(getPresenter()), new UgcStepEditActivity$onCreate$4(getPresenter())));
        // The same helper is used later by showStepNumber to start drags programmatically.
        itemTouchHelper.attachToRecyclerView(getBinding().stepEditRecyclerView);
        VideoAutoPlayScrollDispatcher dispatcher = scrollDispatcher = new VideoAutoPlayScrollDispatcher(-1);
        RecyclerView recyclerView = getBinding().stepEditRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.stepEditRecyclerView");
        PresenterMethods presenter = getPresenter();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // The dispatcher is registered with the list, the presenter and the activity lifecycle.
        dispatcher.register(recyclerView, presenter, lifecycle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the save item for renderState; if the menu or item is missing, menuItem keeps its
        // previous value.
        getMenuInflater().inflate(R.menu.b, menu);
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.e);
            if (item != null) {
                menuItem = item;
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After destruction, showSaveSuccess and showStepNumber become no-ops, while a later
        // renderState would build a new adapter.
        adapter = null;
        itemTouchHelper = null;
        scrollDispatcher = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the save item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.e) {
            getPresenter().onSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads when the activity is recreated.
        outState.putParcelable("EXTRA_PRESENTER_STATE", getPresenter().saveState());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, whether focus is gained or lost.
        AndroidExtensionsKt.setKeepScreenOn(this);
    }

    @Override
    public void hideProgress() {
        this.showSnackBar(R.string.b, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
    }

    @Override
    public void onAddMediaOptionSelected(AddMediaOption chosenOption) {
        Intrinsics.checkNotNullParameter(chosenOption, "chosenOption");
        getPresenter().onAddMediaOptionSelected(chosenOption);
    }

    @Override
    public void showVideoTrimmer() {
        AndroidExtensionsKt.showToastResource(this, R.string.d, 1);
    }

    @Override
    public void showExitConfirmationDialog() {
        // A new dialog instance on each call; this activity implements its listener, receiving
        // onExitConfirmed and onExitCancelled.
        new ExitConfirmationDialogFragment().show(getSupportFragmentManager(), "ExitConfirmationDialog");
    }

    @Override
    public void showToast(final String stepNumberText) {
        Intrinsics.checkNotNullParameter(stepNumberText, "stepNumberText");
        // The given text becomes the activity title.
        setTitle(stepNumberText);
    }
}
