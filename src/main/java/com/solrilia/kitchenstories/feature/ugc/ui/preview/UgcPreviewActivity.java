/*
 * Hosts the preview of a user-created recipe, read from the intent extra "extra_recipe", and
 * forwards edit, submit and dialog actions to a UgcPreviewPresenter while showing what it reports
 * through the ViewMethods callbacks. All views come from one lazily inflated binding that onCreate
 * installs as the content view, and toolbar, container, timer and toolbar height are lazy lookups
 * over it. Layout branches on a tablet-landscape flag: there a centre list sits beside a side list
 * and the toolbar fade and coordinator inset handling are skipped, elsewhere one full list is
 * used. onCreate wires lists, fade, parallax and video autoplay; onDestroy drops the adapters and
 * detaches the parallax and fade dispatchers.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview;

import android.os.Bundle;
import android.view.View;
import com.google.android.material.snackbar.Snackbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.autoplay.VideoAutoPlayScrollDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.detail.DetailToolbarFadeDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.parallax.TopImageParallaxDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.stickylist.StickyHeaderDecoration;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.ActivityUgcPreviewBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.PreviewErrorType;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.UgcPreviewPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.functions.Function0;

public final class UgcPreviewActivity extends BaseToolbarActivity implements ViewMethods, StandardDialogFragmentListener {
    /**
     * Inflated on the first getBinding call; every view accessor below reads this single instance,
     * so the views handed to setContentView are the ones the lists and dispatchers use.
     */
    private final Lazy binding$delegate;
    /**
     * Computed once per activity instance from isTablet and isLandscape, so every later branch
     * agrees with the configuration seen at first access.
     */
    private final Lazy isTabletLandscape$delegate;
    /**
     * Main list adapter; null before initRecyclerViews and after onDestroy, and showRecipe skips
     * it while null.
     */
    private UgcPreviewAdapter adapter;
    /**
     * Second-list adapter, created only in tablet landscape and null otherwise.
     */
    private UgcPreviewAdapter sideAdapter;
    /**
     * Supplies this activity as the view and, when the presenter is injected, seeds it with the
     * recipe from the intent; getPresenter reads it through delegatedProperties[1].
     */
    private final PresenterInjectionDelegate presenterDelegate = new PresenterInjectionDelegate<>(this, new Function0<BaseViewMethods>() {
        @Override
        public final BaseViewMethods invoke() {
            return UgcPreviewActivity.this;
        }
    }, UgcPreviewPresenter.class, new Function1() {
        @Override
        public Object invoke(Object presenter) {
            UgcPreviewPresenter ugcPreviewPresenter = (UgcPreviewPresenter) presenter;
            Intrinsics.checkNotNullParameter(ugcPreviewPresenter, "$this$injectPresenter");
            // A missing extra leaves setRecipe uncalled rather than passing null to the presenter.
            Recipe recipe = (Recipe) UgcPreviewActivity.this.getIntent().getParcelableExtra("extra_recipe");
            if (recipe != null) {
                ugcPreviewPresenter.setRecipe(recipe);
            }
            return Unit.INSTANCE;
        }
    });
    /**
     * Assigned only by initToolbarFade outside tablet landscape, so onDestroy must null-check it.
     */
    private DetailToolbarFadeDispatcher toolbarFadeDispatcher;
    private final Lazy toolbarViewLazy = LazyKt.lazy(new Function0<MaterialToolbar>() {
        @Override
        public final MaterialToolbar invoke() {
            // Backs getToolbarView; the not-null check throws if the binding's toolbar is null.
            MaterialToolbar materialToolbar = UgcPreviewActivity.this.getBinding().toolbarLayout;
            Intrinsics.checkNotNullExpressionValue(materialToolbar, "binding.toolbarLayout");
            return materialToolbar;
        }
    });
    /**
     * The coordinator returned by getContentView.
     */
    private final Lazy snackBarContainerLazy = LazyKt.lazy(new Function0<CoordinatorLayout>() {
        @Override
        public final CoordinatorLayout invoke() {
            return UgcPreviewActivity.this.getBinding().coordinator;
        }
    });
    private final Lazy timerViewLazy = LazyKt.lazy(new Function0<TimerView>() {
        @Override
        public final TimerView invoke() {
            TimerView timerView = UgcPreviewActivity.this.getBinding().timerView;
            Intrinsics.checkNotNullExpressionValue(timerView, "binding.timerView");
            return timerView;
        }
    });
    /**
     * Created with the activity, attached in setupTopImageParallax and detached in onDestroy.
     */
    private final TopImageParallaxDispatcher topImageParallaxDispatcher = new TopImageParallaxDispatcher();
    /**
     * Measured once through ConfigurationUtils and cached; boxed as Integer to fit the Lazy.
     */
    private final Lazy toolbarHeightLazy = LazyKt.lazy(new Function0<Integer>() {
        @Override
        public final Integer invoke() {
            return Integer.valueOf(ConfigurationUtils.getToolbarHeight(UgcPreviewActivity.this));
        }
    });
    private final Lazy videoAutoPlayScrollDispatcherLazy = LazyKt.lazy(new Function0<VideoAutoPlayScrollDispatcher>() {
        @Override
        public final VideoAutoPlayScrollDispatcher invoke() {
            // Passes twice the toolbar height, for example 112 for a 56-pixel toolbar.
            return new VideoAutoPlayScrollDispatcher(UgcPreviewActivity.this.getToolbarHeight() * 2);
        }
    });
    static final KProperty[] delegatedProperties;

    static {
        // Eight slots with only index 1 set: the presenter property reference that getPresenter
        // passes to the delegate.
        KProperty[] properties = new KProperty[8];
        properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcPreviewActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/preview/PresenterMethods;"));
        delegatedProperties = properties;
    }

    public UgcPreviewActivity() {
        Lazy bindingLazy;
        bindingLazy = LazyKt.lazy(new Function0<ActivityUgcPreviewBinding>() {
            @Override
            public final ActivityUgcPreviewBinding invoke() {
                return ActivityUgcPreviewBinding.inflate(UgcPreviewActivity.this.getLayoutInflater());
            }
        });
        this.binding$delegate = bindingLazy;
        this.isTabletLandscape$delegate = LazyKt.lazy(new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                return Boolean.valueOf(ConfigurationExtensionsKt.isTablet(UgcPreviewActivity.this) && ConfigurationExtensionsKt.isLandscape(UgcPreviewActivity.this));
            }
        });
    }

    /**
     * Static route to the private getBinding for code outside this class.
     */
    public static final ActivityUgcPreviewBinding access$getBinding(UgcPreviewActivity activity) {
        return activity.getBinding();
    }

    /**
     * Used by RecyclerOffsetListener to add the toolbar height to each reported inset.
     */
    public static final int access$getToolbarHeight(UgcPreviewActivity activity) {
        return activity.getToolbarHeight();
    }

    /**
     * Wraps the scrim view in a ScrimAdjuster so its top margin follows the status bar inset;
     * onCreate calls this only outside tablet landscape.
     */
    private final void adjustScrim(View view) {
        ViewExtensionsKt.withStatusBarInsets(view, new ScrimAdjuster(view));
    }

    @Override
    public MaterialToolbar getToolbarView() {
        return (MaterialToolbar) this.toolbarViewLazy.getValue();
    }

    @Override
    public View getContentView() {
        // The not-null check throws if the binding has no coordinator.
        Object value = this.snackBarContainerLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-snackBarContainer>(...)");
        return (View) value;
    }

    private final ActivityUgcPreviewBinding getBinding() {
        return (ActivityUgcPreviewBinding) this.binding$delegate.getValue();
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenterDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) this.timerViewLazy.getValue();
    }

    /**
     * Initial sticky header offset: 0 in tablet landscape, otherwise the toolbar height;
     * RecyclerOffsetListener later overwrites it with inset plus toolbar height.
     */
    private final int getListTopOffset() {
        return isTabletLandscape() ? 0 : getToolbarHeight();
    }

    private final int getToolbarHeight() {
        return ((Number) this.toolbarHeightLazy.getValue()).intValue();
    }

    private final VideoAutoPlayScrollDispatcher getVideoAutoPlayScrollDispatcher() {
        return (VideoAutoPlayScrollDispatcher) this.videoAutoPlayScrollDispatcherLazy.getValue();
    }

    @Override
    public void showErrorMessage(int messageRes) {
        // Long snackbar with the trailing arguments View.NO_ID, null and -1, the same values
        // showSubmitError passes.
        showSnackBar(messageRes, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        // Gates binding.button, whose click reaches the presenter's onSubmitClicked.
        getBinding().button.setEnabled(enabled);
    }

    @Override
    public void onPrimaryAction(String tag) {
        getPresenter().onEditClicked();
    }

    @Override
    public void showRecipe(Recipe recipe, List<? extends PreviewErrorType> errors) {
        Intrinsics.checkNotNullParameter(recipe, "recipe");
        Intrinsics.checkNotNullParameter(errors, "errors");
        UgcPreviewAdapter ugcPreviewAdapter = this.adapter;
        if (ugcPreviewAdapter != null) {
            ugcPreviewAdapter.setRecipe(recipe, errors);
        }
        UgcPreviewAdapter sideAdapter = this.sideAdapter;
        if (sideAdapter != null) {
            sideAdapter.setRecipe(recipe, errors);
        }
    }

    @Override
    public void onSecondaryAction(String tag) {
        // Dialog callback: the tag is ignored and the presenter's onAttach runs.
        getPresenter().onAttach();
    }

    private final void setupTopImageParallax() {
        TopImageParallaxDispatcher topImageParallaxDispatcher = this.topImageParallaxDispatcher;
        RecyclerView recyclerView = getBinding().ugcPreviewRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.ugcPreviewRecyclerView");
        // Binds the parallax to the main list and the view id R.id.h1, leaving the remaining
        // parameter at its default.
        TopImageParallaxDispatcher.attach$default(topImageParallaxDispatcher, recyclerView, R.id.h1, null, 4, null);
    }

    private final void initRecyclerViews() {
        // FULL is the single-list default; tablet landscape switches it to CENTER and adds a SIDE
        // adapter for the second list.
        UgcPreviewAdapterType mainAdapterType = UgcPreviewAdapterType.FULL;
        if (isTabletLandscape()) {
            mainAdapterType = UgcPreviewAdapterType.CENTER;
            this.sideAdapter = new UgcPreviewAdapter(UgcPreviewAdapterType.SIDE, getResourceProvider(), getPresenter());
            RecyclerView secondRecyclerView = getBinding().secondRecyclerView;
            // The binding's secondRecyclerView may be null, so both calls on it are guarded.
            if (secondRecyclerView != null) {
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; the main list is
                // set up the same way.
                secondRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
            }
            if (secondRecyclerView != null) {
                secondRecyclerView.setAdapter(this.sideAdapter);
            }
        }
        this.adapter = new UgcPreviewAdapter(mainAdapterType, getResourceProvider(), getPresenter());
        UgcPreviewAdapter ugcPreviewAdapter = this.adapter;
        Intrinsics.checkNotNull(ugcPreviewAdapter);
        // The decoration is built around the main adapter with the initial offset from
        // getListTopOffset.
        StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration(ugcPreviewAdapter, getListTopOffset(), null);
        getBinding().ugcPreviewRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        getBinding().ugcPreviewRecyclerView.setAdapter(this.adapter);
        getBinding().ugcPreviewRecyclerView.addItemDecoration(stickyHeaderDecoration);
        RecyclerView previewRecyclerView = getBinding().ugcPreviewRecyclerView;
        Intrinsics.checkNotNullExpressionValue(previewRecyclerView, "binding.ugcPreviewRecyclerView");
        // The inset callback replaces that initial offset with inset plus toolbar height, in both
        // layouts.
        ViewExtensionsKt.withStatusBarInsets(previewRecyclerView, new RecyclerOffsetListener(stickyHeaderDecoration, this));
    }

    private final void initToolbarFade() {
        // Tablet landscape gets no fade dispatcher, leaving toolbarFadeDispatcher null.
        if (!isTabletLandscape()) {
            DetailToolbarFadeDispatcher detailToolbarFadeDispatcher = new DetailToolbarFadeDispatcher();
            this.toolbarFadeDispatcher = detailToolbarFadeDispatcher;
            RecyclerView recyclerView = getBinding().ugcPreviewRecyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.ugcPreviewRecyclerView");
            detailToolbarFadeDispatcher.attach(recyclerView, getToolbarView());
        }
    }

    /**
     * Click handler for binding.button; it sends the presenter onSubmitClicked.
     */
    private static final void handleBackClick(UgcPreviewActivity ugcPreviewActivity, View view) {
        Intrinsics.checkNotNullParameter(ugcPreviewActivity, "this$0");
        ugcPreviewActivity.getPresenter().onSubmitClicked();
    }

    private final boolean isTabletLandscape() {
        return ((Boolean) this.isTabletLandscape$delegate.getValue()).booleanValue();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the R.anim.c and R.anim.b transition after the normal back handling.
        overridePendingTransition(R.anim.c, R.anim.b);
    }

    @Override
    public void showSubmitSuccess() {
        // a valid recipe: the confirmation prompt, whose submit button sends it (onSecondaryAction)
        StandardDialogFragment.Companion companion = StandardDialogFragment.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // Four string resources and a null final argument configure the dialog.
        companion.show(supportFragmentManager, R.string.J, R.string.H, R.string.I, R.string.G, null);
    }

    @Override
    public void showSubmitError() {
        // Submission failure is reported as a long snackbar rather than a dialog.
        showSnackBar(R.string.X, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getBinding call inflates the layout here, so it becomes the content view
        // before any view lookup.
        setContentView(getBinding().getRoot());
        overridePendingTransition(R.anim.a, R.anim.c);
        getToolbarView().setNavigationIcon(R.drawable.c);
        if (!isTabletLandscape()) {
            CoordinatorLayout coordinatorLayout = getBinding().coordinator;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinator");
            // Outside tablet landscape the coordinator applies window insets to the toolbar and
            // scrim view; listOfNotNull drops the scrim when the layout has none, and adjustScrim
            // is likewise skipped for a null view.
            ViewExtensionsKt.applyWindowInsets(coordinatorLayout, CollectionsKt.listOfNotNull(new View[]{getToolbarView(), getBinding().view}), null);
            View view = getBinding().view;
            if (view != null) {
                adjustScrim(view);
            }
        }
        // Clears the toolbar title.
        setTitle("");
        // List setup runs first so the fade and parallax dispatchers attach to a list that already
        // has its layout manager, adapter and decoration.
        initRecyclerViews();
        initToolbarFade();
        setupTopImageParallax();
        getBinding().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                UgcPreviewActivity.handleBackClick(UgcPreviewActivity.this, clickedView);
            }
        });
        VideoAutoPlayScrollDispatcher videoAutoPlayScrollDispatcher = getVideoAutoPlayScrollDispatcher();
        RecyclerView recyclerView = getBinding().ugcPreviewRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.ugcPreviewRecyclerView");
        PresenterMethods presenter = getPresenter();
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Registers autoplay with the main list, the presenter and the activity lifecycle.
        videoAutoPlayScrollDispatcher.register(recyclerView, presenter, lifecycle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the parallax and drops both adapters so any later showRecipe call does nothing.
        this.topImageParallaxDispatcher.detach();
        this.adapter = null;
        this.sideAdapter = null;
        DetailToolbarFadeDispatcher detailToolbarFadeDispatcher = this.toolbarFadeDispatcher;
        // Null in tablet landscape, where initToolbarFade created no dispatcher.
        if (detailToolbarFadeDispatcher != null) {
            detailToolbarFadeDispatcher.detach();
        }
        this.toolbarFadeDispatcher = null;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies system UI visibility on every focus change, whether focus is gained or lost.
        AndroidExtensionsKt.updateSystemUiVisibility(this);
    }

    @Override
    public void showSubmitting() {
        // The tag check keeps repeated calls from stacking a second progress dialog.
        if (getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null) {
            new ProgressDialogFragment().show(getSupportFragmentManager(), "ProgressDialog");
        }
    }

    @Override
    public void hideLoading() {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("ProgressDialog");
        // If nothing is under the tag, or it is not a ProgressDialogFragment, hideLoading does
        // nothing.
        ProgressDialogFragment progressDialogFragment = findFragmentByTag instanceof ProgressDialogFragment ? (ProgressDialogFragment) findFragmentByTag : null;
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }
}
