/*
 * Shows the search overview screen and routes its taps and any incoming deep link to the
 * presenter. Binding and presenter come from two delegates, each read through a property reference
 * in $$delegatedProperties. onViewCreated sets the toolbar title, consumes a deep link from the
 * arguments, configures the search bar and wires the button listeners. The presenter calls back
 * through the ViewMethods overrides, which toggle the visibility of the recipe manager card, its
 * premium badge, and the separator with the second material button.
 */
package com.solrilia.kitchenstories.feature.search.ui.overview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.solrilia.kitchenstories.feature.common.navigation.DeepLink;
import com.solrilia.kitchenstories.feature.common.navigation.DeepLinkDestination;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.SearchBarView;
import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.databinding.FragmentSearchOverviewBinding;
import com.solrilia.kitchenstories.feature.search.presentation.overview.PresenterMethods;
import com.solrilia.kitchenstories.feature.search.presentation.overview.SearchOverviewPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.overview.ViewMethods;
import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class SearchOverviewFragment extends BaseToolbarFragment implements ViewMethods {
    /**
     * Index 0 describes the binding property and index 1 the presenter property; getBinding and
     * getPresenter pass these by index, so the order must stay matched.
     */
    static final KProperty<?>[] $$delegatedProperties =  {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchOverviewFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/search/databinding/FragmentSearchOverviewBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchOverviewFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/search/presentation/overview/PresenterMethods;")) };
    private final FragmentViewBindingProperty bindingDelegate;
    private final PresenterInjectionDelegate presenterDelegate;

    public SearchOverviewFragment() {
        super(R.layout.fragment_search_overview);
        // The delegate binds the root view through SearchOverviewFragment$binding$2, which calls
        // FragmentSearchOverviewBinding.bind on the view it receives.
        bindingDelegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, SearchOverviewFragment$binding$2.INSTANCE, null, 2, null);

        // Returns this fragment as the BaseViewMethods for the presenter delegate, which receives
        // it as a function rather than as a plain reference.
        final class SearchOverviewFragment$presenter$2 extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            SearchOverviewFragment$presenter$2() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return SearchOverviewFragment.this;
            }
        }

        final SearchOverviewFragment$presenter$2 searchOverviewFragment$presenter$2 = new SearchOverviewFragment$presenter$2();
        // The delegate is asked for a SearchOverviewPresenter, which getPresenter exposes only
        // through the PresenterMethods type.
        presenterDelegate = new PresenterInjectionDelegate(this, searchOverviewFragment$presenter$2, SearchOverviewPresenter.class, null);
    }

    /**
     * Gives the listener classes declared inside onViewCreated a route to the private
     * getPresenter.
     */
    public static final PresenterMethods access$getPresenter(SearchOverviewFragment searchOverviewFragment) {
        return searchOverviewFragment.getPresenter();
    }

    private final FragmentSearchOverviewBinding getBinding() {
        return (FragmentSearchOverviewBinding) bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) presenterDelegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * All eight category and material buttons share one handler that tells them apart by identity;
     * only the card view goes to the recipe manager action.
     */
    private final void setupButtonClicks() {
        getBinding().searchButtonFirst.setOnClickListener((view) -> {
            onOverviewButtonClicked(view);
        });
        getBinding().searchButtonSecond.setOnClickListener((view) -> {
            onOverviewButtonClicked(view);
        });
        getBinding().searchButtonThird.setOnClickListener((view) -> {
            onOverviewButtonClicked(view);
        });
        getBinding().searchButtonFourth.setOnClickListener((view) -> {
            onOverviewButtonClicked(view);
        });
        getBinding().searchButtonFifth.setOnClickListener((view) -> {
            onOverviewButtonClicked(view);
        });
        getBinding().searchButtonSixth.setOnClickListener((view) -> {
            onOverviewButtonClicked(view);
        });
        getBinding().materialButtonFirst.setOnClickListener((view) -> {
            onOverviewButtonClicked(view);
        });
        getBinding().materialButtonSecond.setOnClickListener((view) -> {
            onOverviewButtonClicked(view);
        });
        getBinding().cardView.setOnClickListener((view) -> {
            onRecipeManagerButtonClicked(this, view);
        });
    }

    /**
     * The fragment is passed in explicitly, and the clicked view is not used.
     */
    private static final void onRecipeManagerButtonClicked(SearchOverviewFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().onRecipeManagerButtonClicked();
    }

    /**
     * Compares the clicked view against each bound view in turn; for example, a tap on
     * searchButtonFourth fails the first three checks and yields QUICK.
     */
    private void onOverviewButtonClicked(View view) {
        SearchOverviewButtonType button;
        if (Intrinsics.areEqual(view, getBinding().searchButtonFirst)) {
            button = SearchOverviewButtonType.PASTA;
        } else if (Intrinsics.areEqual(view, getBinding().searchButtonSecond)) {
            button = SearchOverviewButtonType.ASIA;
        } else if (Intrinsics.areEqual(view, getBinding().searchButtonThird)) {
            button = SearchOverviewButtonType.MAIN;
        } else if (Intrinsics.areEqual(view, getBinding().searchButtonFourth)) {
            button = SearchOverviewButtonType.QUICK;
        } else if (Intrinsics.areEqual(view, getBinding().searchButtonFifth)) {
            button = SearchOverviewButtonType.MEATLESS;
        } else if (Intrinsics.areEqual(view, getBinding().searchButtonSixth)) {
            button = SearchOverviewButtonType.DESSERT;
        } else if (Intrinsics.areEqual(view, getBinding().materialButtonFirst)) {
            button = SearchOverviewButtonType.ALL_RECIPES;
        } else if (Intrinsics.areEqual(view, getBinding().materialButtonSecond)) {
            button = SearchOverviewButtonType.ALL_STORIES;
        } else {
            // setupButtonClicks routes exactly the eight views checked above here, so this is
            // reached only if a listener is set on some other view.
            throw new IllegalArgumentException("Invalid search overview button click encountered");
        }
        getPresenter().onOverviewButtonClicked(button);
    }

    @Override
    public void showEmptyState() {
        // GONE also removes the badge's layout space; hideOverview makes the same badge VISIBLE
        // again.
        View recipeManagerButtonPremiumBadge = getBinding().premiumBadge;
        Intrinsics.checkNotNullExpressionValue(recipeManagerButtonPremiumBadge, "binding.recipeManagerButtonPremiumBadge");
        recipeManagerButtonPremiumBadge.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View currentView, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(currentView, "view");
        super.onViewCreated(currentView, savedInstanceState);
        applyToolbarInsets();
        getToolbar().setTitle(R.string.search_overview_title);
        // A fragment created without arguments has no deep link to process.
        Bundle arguments = getArguments();
        DeepLink deepLink;
        if (arguments == null) {
            deepLink = null;
        } else {
            deepLink = (DeepLink) arguments.getParcelable("deeplink");
        }
        // A missing parcelable fails this check and stays null, so the whole deep-link block is
        // skipped.
        if (!(deepLink instanceof DeepLink)) {
            deepLink = null;
        }
        if (deepLink != null) {
            CharSequence keyword = deepLink.getKeyword();
            // A keyword counts only when it is non-null and has at least one character; an empty
            // string falls through to the destination checks.
            boolean empty = true;
            if (keyword != null) {
                if (keyword.length() != 0) {
                    empty = false;
                }
            }
            // A keyword takes priority, so a link carrying both a keyword and a destination runs a
            // search and never opens all recipes or all articles.
            if (!empty) {
                PresenterMethods presenter = getPresenter();
                String searchKeyword = deepLink.getKeyword();
                // empty is false only when getKeyword returned a non-null value above.
                Intrinsics.checkNotNull(searchKeyword);
                presenter.searchForKeyword(searchKeyword);
            } else if (deepLink.getDestination() == DeepLinkDestination.DESTINATION_ALL_RECIPES) {
                getPresenter().onOverviewButtonClicked(SearchOverviewButtonType.ALL_RECIPES);
            } else if (deepLink.getDestination() == DeepLinkDestination.DESTINATION_ALL_ARTICLES) {
                getPresenter().onOverviewButtonClicked(SearchOverviewButtonType.ALL_STORIES);
            }
            // the deep link is consumed so it is not handled a second time
            if (arguments != null) {
                arguments.remove("deeplink");
            }
        }
        SearchBarView searchBarView = getBinding().searchBar;
        // The bar is made non-focusable here, and onResume also clears its focus each time the
        // fragment resumes.
        searchBarView.setSearchViewFocusable(false);

        final class SearchOverviewFragment$onViewCreated$2$1 extends Lambda implements Function0 {
            SearchOverviewFragment$onViewCreated$2$1() {
                super(0);
            }

            public final void onClicked() {
                // The presenter is asked for the search input; the left icon listener below
                // triggers the same call.
                PresenterMethods.DefaultImpls.showSearchInput(SearchOverviewFragment.access$getPresenter(SearchOverviewFragment.this), null, 1, null);
            }

            @Override
            public Object invoke() {
                onClicked();
                return Unit.INSTANCE;
            }
        }

        searchBarView.setSearchTextViewClickedListener(new SearchOverviewFragment$onViewCreated$2$1());

        final class SearchOverviewFragment$onViewCreated$2$2 extends Lambda implements Function0 {
            SearchOverviewFragment$onViewCreated$2$2() {
                super(0);
            }

            public final void onClicked() {
                PresenterMethods.DefaultImpls.showSearchInput(SearchOverviewFragment.access$getPresenter(SearchOverviewFragment.this), null, 1, null);
            }

            @Override
            public Object invoke() {
                onClicked();
                return Unit.INSTANCE;
            }
        }


        // Tapping either the icon or the text ends in the same showSearchInput request.
        searchBarView.setLeftIconClickListener(new SearchOverviewFragment$onViewCreated$2$2());
        searchBarView.showSearchIcon();

        // Listeners are set last, so any deep link above has already reached the presenter before
        // a tap can.
        setupButtonClicks();
    }

    @Override
    public Toolbar getToolbar() {
        // The title set in onViewCreated goes to this same bound toolbar view.
        MaterialToolbar materialToolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "binding.toolbarLayout");
        return materialToolbar;
    }

    @Override
    public void showOverview() {
        // GONE hides the recipe manager card; showError is the only method here that makes it
        // VISIBLE again.
        View recipeManagerButton = getBinding().cardView;
        Intrinsics.checkNotNullExpressionValue(recipeManagerButton, "binding.recipeManagerButton");
        recipeManagerButton.setVisibility(View.GONE);
    }

    @Override
    public void hideOverview() {
        View recipeManagerButtonPremiumBadge = getBinding().premiumBadge;
        Intrinsics.checkNotNullExpressionValue(recipeManagerButtonPremiumBadge, "binding.recipeManagerButtonPremiumBadge");
        recipeManagerButtonPremiumBadge.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // The separator and the second material button are shown or hidden together, so this
            // method always changes them as a pair.
            ViewHelper.show(getBinding().contentSeparator, getBinding().materialButtonSecond);
        } else {
            ViewHelper.hide(getBinding().contentSeparator, getBinding().materialButtonSecond);
        }
    }

    @Override
    public void showError() {
        View recipeManagerButton = getBinding().cardView;
        Intrinsics.checkNotNullExpressionValue(recipeManagerButton, "binding.recipeManagerButton");
        recipeManagerButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is cleared on every resume, so returning to this screen does not leave the search
        // bar focused.
        getBinding().searchBar.setSearchViewFocused(false);
    }
}
