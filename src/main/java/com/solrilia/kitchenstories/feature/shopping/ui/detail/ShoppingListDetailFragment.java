/*
 * Shows one shopping list in a RecyclerView and acts as the view of a ShoppingListDetailPresenter,
 * which a PresenterInjectionDelegate creates and seeds with the list from the fragment arguments.
 * onViewCreated asks the presenter to load the list, sets up the recycler view and toolbar, and
 * attaches a parallax effect to the header image. The ViewMethods callbacks then install the
 * adapter, react to deletion or emptiness, or report that nothing can be shared. In multipane
 * mode, which is read lazily from a boolean resource, the toolbar is hidden and an empty list does
 * not close the screen. onDestroyView releases the adapter and the parallax dispatcher.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.parallax.TopImageParallaxDispatcher;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.shopping.R;
import com.solrilia.kitchenstories.feature.shopping.databinding.FragmentShoppingListDetailBinding;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.PresenterMethods;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.ShoppingListDetailPresenter;
import com.solrilia.kitchenstories.feature.shopping.presentation.detail.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class ShoppingListDetailFragment extends BaseToolbarFragment implements ViewMethods {
    /**
     * Property references for the delegates: getBinding passes index 0 and getPresenter passes
     * index 1.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Set in showShoppingList and cleared in onDestroyView, so it does not outlive the view it was
     * attached to.
     */
    private ShoppingListDetailAdapter adapter;
    private final FragmentViewBindingProperty binding$delegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, ShoppingListDetailFragment$binding$2.INSTANCE, null, 2, null);
    /**
     * Lazy because Fragment.getResources needs an attached fragment, which the constructor cannot
     * rely on. The resource is read on first use and then cached for the fragment's lifetime.
     */
    private final Lazy isMultipaneMode$delegate;
    /**
     * One dispatcher for the fragment's whole life: it is attached in onViewCreated and detached
     * in onDestroyView, so each new view gets it again.
     */
    private final TopImageParallaxDispatcher parallaxDispatcher;
    private final PresenterInjectionDelegate presenterDelegate;
    private final FragmentTransition transition;

    static {
        KProperty[] kPropertyArr = new KProperty[3];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ShoppingListDetailFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/shopping/databinding/FragmentShoppingListDetailBinding;"));
        kPropertyArr[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ShoppingListDetailFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/shopping/presentation/detail/PresenterMethods;"));
        $$delegatedProperties = kPropertyArr;
    }

    public ShoppingListDetailFragment() {
        super(R.layout.fragment_shopping_list_detail);
        // supplies this fragment as the view of the injected presenter
        final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            PresenterViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return ShoppingListDetailFragment.this;
            }
        }
        PresenterViewProvider view$default$iv = new PresenterViewProvider();
        Class clazz$iv = ShoppingListDetailPresenter.class;
        // hands the shopping list from the fragment arguments to the presenter
        final class PresenterInitializer extends Lambda implements Function1 {
            PresenterInitializer() {
                super(1);
            }

            public final void initPresenter(ShoppingListDetailPresenter presenter) {
                Intrinsics.checkNotNullParameter(presenter, "$this$injectPresenter");
                Bundle arguments = ShoppingListDetailFragment.this.getArguments();
                // With no arguments bundle the presenter receives null; otherwise it receives the
                // parcelable stored under EXTRA_SHOPPING_LIST, which is null if that key is
                // absent.
                presenter.setMiniShoppingList(arguments == null ? null : (MiniUnifiedShoppingList) arguments.getParcelable("EXTRA_SHOPPING_LIST"));
            }

            @Override
            public Object invoke(Object o) {
                initPresenter((ShoppingListDetailPresenter) o);
                return Unit.INSTANCE;
            }
        }
        // The delegate receives the fragment, the view provider, the presenter class to create and
        // the initializer above.
        this.presenterDelegate = new PresenterInjectionDelegate<>(this, view$default$iv, clazz$iv, new PresenterInitializer());
        this.transition = FragmentTransitionKt.getPrimaryTransition();
        this.parallaxDispatcher = new TopImageParallaxDispatcher();
        final class MultipaneModeProvider extends Lambda implements Function0 {
            MultipaneModeProvider() {
                super(0);
            }

            public final boolean readMultipaneMode() {
                return ShoppingListDetailFragment.this.getResources().getBoolean(R.bool.is_multipane_mode);
            }

            @Override
            public Object invoke() {
                return readMultipaneMode();
            }
        }
        this.isMultipaneMode$delegate = LazyKt.lazy(new MultipaneModeProvider());
    }

    private final FragmentShoppingListDetailBinding getBinding() {
        return (FragmentShoppingListDetailBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenterDelegate.getValue(this, $$delegatedProperties[1]);
    }

    private final boolean isMultipaneMode() {
        return ((Boolean) this.isMultipaneMode$delegate.getValue()).booleanValue();
    }

    private final void setupToolbar() {
        // Multipane mode only hides the toolbar. Otherwise the toolbar gets its title and insets,
        // and back navigation is shown.
        if (isMultipaneMode()) {
            getToolbar().setVisibility(View.GONE);
            return;
        }
        getToolbar().setVisibility(View.VISIBLE);
        getToolbar().setTitle(R.string.shopping_list_detail_title);
        applyToolbarInsets();
        setBackNavigationVisible(true);
    }

    @Override
    public FragmentTransition getTransition() {
        return this.transition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The load is requested before the layout manager and toolbar are set up. The adapter is
        // installed only when showShoppingList is called.
        getPresenter().loadShoppingList();
        // Orientation 1 is vertical, and the layout is not reversed.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        setupToolbar();
        TopImageParallaxDispatcher topImageParallaxDispatcher = this.parallaxDispatcher;
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        // The dispatcher follows scrolling of the recycler view and moves the view with the header
        // image id.
        TopImageParallaxDispatcher.attach$default(topImageParallaxDispatcher, recyclerView, R.id.shopping_list_detail_header_image, null, 4, null);
    }

    @Override
    public void showShoppingList() {
        // Each call builds a new adapter over the presenter and replaces the previous one. The
        // adapter reads the list from the presenter when it draws, so no data is passed here.
        ShoppingListDetailAdapter shoppingListDetailAdapter = new ShoppingListDetailAdapter(getPresenter());
        this.adapter = shoppingListDetailAdapter;
        getBinding().recyclerView.setAdapter(shoppingListDetailAdapter);
        ShoppingListDetailAdapter shoppingListDetailAdapter2 = this.adapter;
        if (shoppingListDetailAdapter2 != null) {
            shoppingListDetailAdapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void showListDeleted() {
        // Calls the base implementation directly, so the share-menu inflation in this class's
        // override is skipped. Outside multipane mode, nothing happens.
        if (isMultipaneMode()) {
            super.setupToolbarMenu();
        }
    }

    @Override
    public void showEmptyState() {
        // In multipane mode the fragment stays in place; otherwise an empty list closes the screen
        // through the activity's back handling.
        if (isMultipaneMode()) {
            return;
        }
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public Toolbar getToolbar() {
        MaterialToolbar materialToolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "binding.toolbar");
        return materialToolbar;
    }

    @Override
    protected void setupToolbarMenu() {
        super.setupToolbarMenu();
        getToolbar().inflateMenu(R.menu.menu_shopping_list_detail);
    }

    @Override
    public boolean onToolbarMenuItemSelected(int menuItemId) {
        // Only the share item is handled here; any other id returns false.
        if (menuItemId != R.id.menu_item_share) {
            return false;
        }
        getPresenter().shareShoppingList();
        return true;
    }

    @Override
    public void showNothingToShare() {
        FragmentActivity activity = getActivity();
        // A detached fragment shows no toast.
        if (activity == null) {
            return;
        }
        AndroidExtensionsKt.showToastResource(activity, R.string.shopping_list_nothing_to_share, 0);
    }

    @Override
    public void onDestroyView() {
        // The adapter is dropped and the dispatcher detached before the superclass tears the view
        // down.
        this.adapter = null;
        this.parallaxDispatcher.detach();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including a return from another screen; the presenter takes this view when the
        // view's lifecycle starts, which follows onStart.
        getPresenter().refreshView();
    }
}
