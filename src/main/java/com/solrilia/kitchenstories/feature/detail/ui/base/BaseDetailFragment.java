/*
 * Sets up a recipe-style detail screen whose list content comes from adapters that subclasses
 * create, shown either in one main list or split into a center list and an optional side list. It
 * also gives the screen its scroll-driven toolbar effects: a scrim, a fading toolbar and moving
 * toolbar icons everywhere but on tablets in landscape, plus a top image parallax on every device.
 * A presenter supplies the data and the state, and the fragment forwards menu actions, retries and
 * lifecycle events to it. The toolbar menu is rebuilt from presenter state whenever progress is
 * shown or the like state changes, and the icon dispatcher is rebound after each rebuild.
 */
package com.solrilia.kitchenstories.feature.detail.ui.base;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.dialog.StandardDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.ui.detail.DetailToolbarFadeDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.parallax.TopImageParallaxDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailPresenterMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.BaseDetailViewMethods;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.BaseDetailAdapter;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.DetailAdapterType;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * A is the adapter type that subclasses build through createAdapter, and the same type is used for
 * both the main list and the side list.
 */
public abstract class BaseDetailFragment<A extends BaseDetailAdapter> extends BaseToolbarFragment implements BaseDetailViewMethods, StandardDialogFragmentListener {
    protected A mainAdapter;
    /**
     * Computed on first read through requireContext, so it must not be read before the fragment is
     * attached to a context, and the result is then fixed for the life of this instance.
     */
    private final Lazy isTabletLandscape$delegate;
    private final Lazy hasFadingToolbar$delegate;
    /**
     * The parallax dispatcher lives as long as the fragment instance and is attached again on each
     * onViewCreated, while the fade and icon dispatchers below exist per view and stay null in
     * tablet landscape.
     */
    private final TopImageParallaxDispatcher parallaxDispatcher;
    private DetailToolbarFadeDispatcher fadeDispatcher;
    private DetailToolbarIconTransitionDispatcher iconTransitionDispatcher;
    private A sideAdapter;

    public abstract BaseDetailPresenterMethods getPresenter();

    protected abstract EmptyStateRecyclerView getCenterRecyclerView();

    /**
     * Called once per created view by setupAdapters, either with FULL only, or with CENTER and
     * then SIDE.
     */
    protected abstract A createAdapter(DetailAdapterType detailAdapterType);

    protected abstract EmptyStateRecyclerView getEmptyStateRecyclerView();

    protected abstract RecyclerView getMainRecyclerView();

    protected abstract View getScrimView();

    protected abstract RecyclerView getSideRecyclerView();

    @Override
    public abstract Toolbar getToolbar();

    public BaseDetailFragment(int layoutResId) {
        super(layoutResId);
        // True only when the device is both a tablet and in landscape; a tablet in portrait or a
        // phone in landscape yields false.
        this.isTabletLandscape$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                Context context = BaseDetailFragment.this.requireContext();
                if (ConfigurationExtensionsKt.isTablet(context)) {
                    Context currentContext = BaseDetailFragment.this.requireContext();
                    if (ConfigurationExtensionsKt.isLandscape(currentContext)) {
                        return true;
                    }
                }
                return false;
            }
        });
        this.hasFadingToolbar$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return !BaseDetailFragment.this.isTabletLandscape();
            }
        });
        this.parallaxDispatcher = new TopImageParallaxDispatcher();
    }

    /** The toolbar lies over the content and fades in with scrolling (everywhere but tablet landscape). */
    protected final boolean hasOverlayToolbar() {
        return ((Boolean) this.hasFadingToolbar$delegate.getValue()).booleanValue();
    }

    protected final boolean isTabletLandscape() {
        return ((Boolean) this.isTabletLandscape$delegate.getValue()).booleanValue();
    }

    /**
     * Throws if read before setupAdapters has run in onViewCreated, so presenter callbacks that
     * arrive earlier must not reach this getter.
     */
    protected final A getMainAdapter() {
        A adapter = this.mainAdapter;
        if (adapter != null) {
            return adapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainAdapter");
        throw null;
    }

    protected final void setMainAdapter(A adapter) {
        this.mainAdapter = adapter;
    }

    /**
     * Null unless a center list exists, so callers check it before use.
     */
    protected final A getSideAdapter() {
        return this.sideAdapter;
    }

    /**
     * Layout managers are set before any adapter is attached, and the icon dispatcher later relies
     * on the main list having a LinearLayoutManager.
     */
    private final void setupAdapters() {
        getMainRecyclerView().setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView sideRecyclerView = getSideRecyclerView();
        if (sideRecyclerView != null) {
            sideRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        // Without a center list the main adapter shows everything, otherwise the content is split with a side list
        if (getCenterRecyclerView() == null) {
            setMainAdapter(createAdapter(DetailAdapterType.FULL));
            getMainRecyclerView().setAdapter(getMainAdapter());
        } else {
            setMainAdapter(createAdapter(DetailAdapterType.CENTER));
            this.sideAdapter = createAdapter(DetailAdapterType.SIDE);
            getMainRecyclerView().setAdapter(getMainAdapter());
            RecyclerView sideList = getSideRecyclerView();
            if (sideList != null) {
                sideList.setAdapter(this.sideAdapter);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupAdapters();
        // In tablet landscape no scrim, fade or icon dispatcher is created; the fields stay null
        // and the null checks in setupToolbarMenu and onDestroyView skip them.
        if (!isTabletLandscape()) {
            View scrimView = getScrimView();
            if (scrimView != null) {
                ViewHelper.show(scrimView);
                adjustScrim(scrimView);
            }
            DetailToolbarFadeDispatcher detailToolbarFadeDispatcher = new DetailToolbarFadeDispatcher();
            detailToolbarFadeDispatcher.attach(getMainRecyclerView(), getToolbar());
            this.fadeDispatcher = detailToolbarFadeDispatcher;
            DetailToolbarIconTransitionDispatcher detailToolbarIconTransitionDispatcher = new DetailToolbarIconTransitionDispatcher(getToolbar());
            detailToolbarIconTransitionDispatcher.attachRecyclerView(getMainRecyclerView());
            this.iconTransitionDispatcher = detailToolbarIconTransitionDispatcher;
        }
        // Attached in every orientation, unlike the fade and icon dispatchers above, and detached
        // again in onDestroyView.
        TopImageParallaxDispatcher.attach$default(this.parallaxDispatcher, getMainRecyclerView(), R.id.A, null, 4, null);
        // The loads are requested only after the adapters exist, so their results have a list to
        // land in.
        getPresenter().loadRecommendations();
        getPresenter().loadPreviewComments();
    }

    /**
     * Sizes the scrim to the status bar inset, so an inset of 24 px gives a scrim 24 px tall that
     * shades only the area behind the status bar.
     */
    private final void adjustScrim(final View view) {
        ViewExtensionsKt.withStatusBarInsets(view, new Function1() {
            @Override
            public Object invoke(Object num) {
                invoke(((Number) num).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(int height) {
                ViewExtensionsKt.setHeight(view, height);
            }
        });
    }

    @Override
    public void showProgress() {
        // Both adapters rebuild their items before being told to redraw, and the menu is rebuilt
        // last because its items depend on presenter state such as video availability and the
        // saved flag.
        getEmptyStateRecyclerView().updateVisibility();
        getMainAdapter().onItemsCreated();
        getMainAdapter().notifyDataSetChanged();
        BaseDetailAdapter baseDetailAdapter = this.sideAdapter;
        if (baseDetailAdapter != null) {
            baseDetailAdapter.onItemsCreated();
        }
        BaseDetailAdapter baseDetailAdapter2 = this.sideAdapter;
        if (baseDetailAdapter2 != null) {
            baseDetailAdapter2.notifyDataSetChanged();
        }
        setupToolbarMenu();
    }

    @Override
    public void showContent() {
        getMainAdapter().notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        final BaseDetailPresenterMethods presenter = getPresenter();
        getEmptyStateRecyclerView().showErrorRes(R.string.o, new Function0() {
            @Override
            public Object invoke() {
                presenter.loadContent();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onLoadError() {
        getEmptyStateRecyclerView().showLoading();
    }

    @Override
    public void showErrorSnackbar(int messageRes) {
        // getView is null once the view is destroyed, and then no snackbar is shown.
        View view = getView();
        if (view != null) {
            SnackbarHelperKt.showSnackbarFromResource$default(view, messageRes, 0, 0, null, 0, 30, null);
        }
    }

    @Override
    public void showLoadErrorWithRetry(int messageRes) {
        View view = getView();
        if (view != null) {
            final BaseDetailPresenterMethods presenter = getPresenter();
            // The snackbar stays until dismissed, and its action asks the presenter to load the
            // content again; the main adapter redraws whether or not the snackbar could be shown.
            SnackbarHelperKt.showSnackbarFromResource$default(view, messageRes, Snackbar.LENGTH_INDEFINITE, R.string.w, new Function0() {
                @Override
                public Object invoke() {
                    presenter.loadContent();
                    return Unit.INSTANCE;
                }
            }, 0, 16, null);
        }
        getMainAdapter().notifyDataSetChanged();
    }

    @Override
    protected void setupToolbarMenu() {
        super.setupToolbarMenu();
        if (getPresenter().isVideoAvailable()) {
            getToolbar().inflateMenu(R.menu.a);
            if (!isTabletLandscape()) {
                getToolbar().inflateMenu(R.menu.b);
            }
            if (getPresenter().getSaveLabel() != null) {
                getToolbar().inflateMenu(R.menu.c);
            }
        }
        Menu menu = getToolbar().getMenu();
        // R.id.c is the like item, and its icon switches between two drawables depending on the
        // saved state; the icon dispatcher also moves this item as its first icon.
        MenuItem findItem = menu != null ? menu.findItem(R.id.c) : null;
        if (findItem != null) {
            findItem.setIcon(getPresenter().isSaved() ? ContextCompat.getDrawable(requireContext(), R.drawable.b) : ContextCompat.getDrawable(requireContext(), R.drawable.a));
        }
        // Inflating replaces the toolbar's item views, so the fade is paused and the icon
        // dispatcher looks up the new views on the toolbar's next layout.
        DetailToolbarFadeDispatcher detailToolbarFadeDispatcher = this.fadeDispatcher;
        if (detailToolbarFadeDispatcher != null) {
            detailToolbarFadeDispatcher.pause();
        }
        DetailToolbarIconTransitionDispatcher detailToolbarIconTransitionDispatcher = this.iconTransitionDispatcher;
        if (detailToolbarIconTransitionDispatcher != null) {
            detailToolbarIconTransitionDispatcher.bindIconViews();
        }
    }

    @Override
    public void refreshLikeState() {
        setupToolbarMenu();
    }

    @Override
    public boolean onToolbarMenuItemSelected(int itemId) {
        if (itemId == R.id.c) {
            // The toolbar and lists redraw only when toggleLike returns true, and when a side list
            // exists only the side adapter redraws.
            boolean like = getPresenter().toggleLike(PropertyValue.TOP_NAV);
            if (like) {
                setupToolbarMenu();
                if (this.sideAdapter != null) {
                    BaseDetailAdapter baseDetailAdapter = this.sideAdapter;
                    if (baseDetailAdapter != null) {
                        baseDetailAdapter.notifyDataSetChanged();
                    }
                } else {
                    getMainAdapter().notifyDataSetChanged();
                }
            }
            return true;
        } else if (itemId == R.id.a) {
            getPresenter().onSaveClicked();
            return true;
        } else if (itemId == R.id.e) {
            getPresenter().onShareClicked();
            return true;
        } else if (itemId == R.id.b) {
            getPresenter().onDetailClosed();
            return true;
        } else if (itemId == R.id.d) {
            getPresenter().onSaveChanged();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onPrimaryAction(String tag) {
        // The primary dialog action is ignored, and the secondary one refreshes the content.
        StandardDialogFragmentListener.DefaultImpls.ignoreAction(this, tag);
    }

    @Override
    public void onSecondaryAction(String tag) {
        getPresenter().refreshContent();
    }

    @Override
    public void onDestroyView() {
        // The dispatchers release their listeners before the view goes away, and their fields are
        // cleared so the next onViewCreated starts fresh and setupToolbarMenu skips them
        // meanwhile.
        this.parallaxDispatcher.detach();
        DetailToolbarFadeDispatcher detailToolbarFadeDispatcher = this.fadeDispatcher;
        if (detailToolbarFadeDispatcher != null) {
            detailToolbarFadeDispatcher.detach();
        }
        this.fadeDispatcher = null;
        DetailToolbarIconTransitionDispatcher detailToolbarIconTransitionDispatcher = this.iconTransitionDispatcher;
        if (detailToolbarIconTransitionDispatcher != null) {
            detailToolbarIconTransitionDispatcher.detachRecyclerView();
        }
        this.iconTransitionDispatcher = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter hears of onResume only after the fragment has resumed.
        getPresenter().onResume();
    }
}
