/*
 * Search input screen that serves as the view for an injected search-input presenter. It forwards
 * typing, keyboard submits and list scrolling to the presenter, and renders what the presenter
 * pushes back as suggestions, results, a loading indicator or errors. A single RecyclerView inside
 * the search bar's empty-state view is shared by a suggestion adapter and a result adapter, and
 * currentMode records which one is attached. The binding, views and presenter are resolved lazily,
 * and onCreate must run before any show call because it creates both adapters. An optional title
 * extra in the intent seeds the presenter's search term and is written into the search bar once.
 */
package com.solrilia.kitchenstories.feature.search.ui.input;

import com.google.android.material.snackbar.Snackbar;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.listener.PaginatedListScrollListener;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.SearchBarView;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.search.R;
import com.solrilia.kitchenstories.feature.search.databinding.ActivitySearchInputBinding;
import com.solrilia.kitchenstories.feature.search.presentation.input.PresenterMethods;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputPresenter;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchInputResultViewModel;
import com.solrilia.kitchenstories.feature.search.presentation.input.SearchSuggestionItem;
import com.solrilia.kitchenstories.feature.search.presentation.input.ViewMethods;

import java.util.List;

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

public final class SearchInputActivity extends BaseActivity implements ViewMethods {
    /**
     * Kotlin property metadata for the delegated presenter property; only index 0 is assigned, and
     * getPresenter passes it to the injection delegate's getValue.
     */
    static final KProperty<Object>[] $$delegatedProperties;
    private final Lazy bindingLazy;
    /**
     * Records which adapter the shared results list holds: 0 for none yet, 1 for suggestions, 2
     * for results. Adapters are swapped only when this mode changes.
     */
    private int currentMode;
    /**
     * Set in onResume just before the search bar text is written from code, and cleared by the
     * next text change, so that one change is not forwarded to the presenter.
     */
    private boolean ignoringQuery;
    private final PresenterInjectionDelegate presenterDelegate;
    /**
     * Both adapters are assigned in onCreate; until then, showSuggestions and showResults throw an
     * UninitializedPropertyAccessException.
     */
    private SearchResultAdapter resultAdapter;
    /**
     * Resolves to the RecyclerView inside the search bar's empty-state view; the suggestion and
     * result adapters take turns on this one list.
     */
    private final Lazy resultsRecyclerViewLazy;
    private final Lazy snackBarContainerLazy;
    private SearchSuggestionAdapter suggestionsAdapter;
    private final Lazy timerViewLazy;

    static {
        KProperty[] properties = new KProperty[5];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SearchInputActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/search/presentation/input/PresenterMethods;"));
        $$delegatedProperties = properties;
    }

    public SearchInputActivity() {
        // Supplies this activity as the view the injected presenter talks to.
        final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            PresenterViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return SearchInputActivity.this;
            }
        }
        PresenterViewProvider presenterViewProvider = new PresenterViewProvider();
        Class<SearchInputPresenter> injectedPresenterClass = SearchInputPresenter.class;
        final class PresenterConfigurator extends Lambda implements Function1 {
            PresenterConfigurator() {
                super(1);
            }

            /**
             * Seeds the presenter's search term from the EXTRA_SEARCH_BAR_TITLE intent extra, or
             * an empty string when it is absent, so the presenter holds the same text that
             * onResume later places in the search bar.
             */
            public final void configure(SearchInputPresenter presenter) {
                Intrinsics.checkNotNullParameter(presenter, "$this$injectPresenter");
                String stringExtra = SearchInputActivity.this.getIntent().getStringExtra("EXTRA_SEARCH_BAR_TITLE");
                presenter.updateSearchTerm(stringExtra == null ? "" : stringExtra);
            }

            @Override
            public Object invoke(Object o) {
                configure((SearchInputPresenter) o);
                return Unit.INSTANCE;
            }
        }
        PresenterConfigurator configureInjectedPresenter = new PresenterConfigurator();
        // The delegate combines the presenter class with the view provider and configurator above;
        // getPresenter reads the presenter from it.
        this.presenterDelegate = new PresenterInjectionDelegate(this, presenterViewProvider, injectedPresenterClass, configureInjectedPresenter);
        final class BindingInitializer extends Lambda<ActivitySearchInputBinding> implements Function0<ActivitySearchInputBinding> {
            BindingInitializer() {
                super(0);
            }

            @Override
            public final ActivitySearchInputBinding invoke() {
                return ActivitySearchInputBinding.inflate(SearchInputActivity.this.getLayoutInflater());
            }
        }
        // Inflation waits for the first getViewBinding call, which onCreate makes through
        // setContentView; every later lookup reuses that same binding.
        this.bindingLazy = LazyKt.lazy(new BindingInitializer());
        final class SnackBarContainerInitializer extends Lambda<CoordinatorLayout> implements Function0<CoordinatorLayout> {
            SnackBarContainerInitializer() {
                super(0);
            }

            @Override
            public final CoordinatorLayout invoke() {
                return SearchInputActivity.this.getViewBinding().coordinator;
            }
        }
        // The coordinator layout from the binding becomes the value of getContentView.
        this.snackBarContainerLazy = LazyKt.lazy(new SnackBarContainerInitializer());
        final class TimerViewInitializer extends Lambda<TimerView> implements Function0<TimerView> {
            TimerViewInitializer() {
                super(0);
            }

            @Override
            public final TimerView invoke() {
                TimerView timerView = SearchInputActivity.this.getViewBinding().timer;
                Intrinsics.checkNotNullExpressionValue(timerView, "binding.timerView");
                return timerView;
            }
        }
        this.timerViewLazy = LazyKt.lazy(new TimerViewInitializer());
        final class ResultsRecyclerViewInitializer extends Lambda<RecyclerView> implements Function0<RecyclerView> {
            ResultsRecyclerViewInitializer() {
                super(0);
            }

            @Override
            public final RecyclerView invoke() {
                return SearchInputActivity.this.getViewBinding().searchBar.getEmptyStateRecyclerView().getRecyclerView();
            }
        }
        this.resultsRecyclerViewLazy = LazyKt.lazy(new ResultsRecyclerViewInitializer());
    }

    private final ActivitySearchInputBinding getViewBinding() {
        return (ActivitySearchInputBinding) this.bindingLazy.getValue();
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenterDelegate.getValue(this, $$delegatedProperties[0]);
    }

    private final RecyclerView getResultsRecyclerView() {
        return (RecyclerView) this.resultsRecyclerViewLazy.getValue();
    }

    private final void initSearchBar() {
        SearchBarView it = getViewBinding().searchBar;
        // The field starts out focused so the user can type at once.
        it.setSearchViewFocused(true);
        final class SearchBarTextChangeListener extends Lambda implements Function1 {
            SearchBarTextChangeListener() {
                super(1);
            }

            public final void onTextChanged(String newQuery) {
                Intrinsics.checkNotNullParameter(newQuery, "newQuery");
                // the text change caused by restoring the search bar title is not a user query
                if (SearchInputActivity.this.ignoringQuery) {
                    // The flag is one-shot: after one change is skipped it is off again, so later
                    // typing reaches onSearchTextChanged.
                    SearchInputActivity.this.ignoringQuery = false;
                } else {
                    SearchInputActivity.this.getPresenter().onSearchTextChanged(newQuery);
                }
            }

            @Override
            public Object invoke(Object o) {
                onTextChanged((String) o);
                return Unit.INSTANCE;
            }
        }
        it.setSearchBarTextChangeListener(new SearchBarTextChangeListener());
        final class KeyboardSearchButtonClickListener extends Lambda implements Function1 {
            KeyboardSearchButtonClickListener() {
                super(1);
            }

            public final void onSearchClicked(String currentQuery) {
                Intrinsics.checkNotNullParameter(currentQuery, "currentQuery");
                // Only non-empty text goes to onSearchSubmitted; an empty submit just drops focus.
                // Example: "" hides the keyboard, while "soup" submits "soup".
                if (currentQuery.length() > 0) {
                    SearchInputActivity.this.getPresenter().onSearchSubmitted(currentQuery);
                } else {
                    SearchInputActivity.this.hideKeyboard();
                }
            }

            @Override
            public Object invoke(Object o) {
                onSearchClicked((String) o);
                return Unit.INSTANCE;
            }
        }
        it.setKeyboardSearchButtonClickListener(new KeyboardSearchButtonClickListener());
        it.showBackButtonIcon();
        // The back icon behaves like the system back press, including the keyboard hiding and exit
        // transition in onBackPressed.
        final class LeftIconClickListener extends Lambda implements Function0 {
            LeftIconClickListener() {
                super(0);
            }

            public final void onLeftIconClicked() {
                SearchInputActivity.this.onBackPressed();
            }

            @Override
            public Object invoke() {
                onLeftIconClicked();
                return Unit.INSTANCE;
            }
        }
        it.setLeftIconClickListener(new LeftIconClickListener());
    }

    /**
     * Click handler for the content frame, set up in onCreate; a tap there closes the screen the
     * same way back does.
     */
    private static final void onBackButtonClicked(SearchInputActivity searchInputActivity, View view) {
        Intrinsics.checkNotNullParameter(searchInputActivity, "this$0");
        searchInputActivity.onBackPressed();
    }

    @Override
    public View getContentView() {
        // Returns the lazily resolved coordinator layout, failing fast through the non-null check
        // if it is missing.
        Object value = this.snackBarContainerLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-contentView>(...)");
        return (View) value;
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) this.timerViewLazy.getValue();
    }

    @Override
    public void hideKeyboard() {
        // The keyboard is hidden only by removing focus from the search field.
        getViewBinding().searchBar.setSearchViewFocused(false);
    }

    /**
     * Called by the presenter after a result click, while the chosen item opens.
     */
    @Override
    public void showNoResults() {
        // The indicator stays up until clearResults runs, and showSuggestions and showResults both
        // run it first.
        getViewBinding().searchBar.setLoadingIndicatorVisible(true);
    }

    @Override
    public void showSuggestions(List<? extends SearchSuggestionItem> suggestions) {
        Intrinsics.checkNotNullParameter(suggestions, "suggestions");
        // Hides any loading indicator left by showNoResults before the new content appears.
        clearResults();
        // Suggestions hide the cancel button, while showResults shows it.
        getViewBinding().searchBar.setCancelButtonVisible(false);
        // The adapter is swapped only when the mode changes. Example: after showResults sets mode
        // 2, the first showSuggestions attaches the suggestion adapter and sets mode 1, and later
        // suggestion calls only update the items.
        if (this.currentMode != 1) {
            RecyclerView resultsRecyclerView = getResultsRecyclerView();
            SearchSuggestionAdapter searchSuggestionAdapter = this.suggestionsAdapter;
            if (searchSuggestionAdapter != null) {
                resultsRecyclerView.setAdapter(searchSuggestionAdapter);
                this.currentMode = 1;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("suggestionsAdapter");
                throw null;
            }
        }
        // The empty-state view's visibility is refreshed before the adapter receives the new list.
        getViewBinding().searchBar.getEmptyStateRecyclerView().updateVisibility();
        SearchSuggestionAdapter searchSuggestionAdapter = this.suggestionsAdapter;
        if (searchSuggestionAdapter != null) {
            searchSuggestionAdapter.updateItems(suggestions);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("suggestionsAdapter");
            throw null;
        }
    }

    @Override
    public void showResults(List<SearchInputResultViewModel> searchResults, boolean isLoading) {
        Intrinsics.checkNotNullParameter(searchResults, "searchResults");
        clearResults();
        getViewBinding().searchBar.setCancelButtonVisible(true);
        // Same mode switch as in showSuggestions, using mode 2 for the result adapter.
        if (this.currentMode != 2) {
            RecyclerView resultsRecyclerView = getResultsRecyclerView();
            SearchResultAdapter searchResultAdapter = this.resultAdapter;
            if (searchResultAdapter != null) {
                resultsRecyclerView.setAdapter(searchResultAdapter);
                this.currentMode = 2;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
                throw null;
            }
        }
        getViewBinding().searchBar.getEmptyStateRecyclerView().updateVisibility();
        SearchResultAdapter searchResultAdapter = this.resultAdapter;
        if (searchResultAdapter != null) {
            // The isLoading flag is passed to the adapter unchanged, together with the result
            // list.
            searchResultAdapter.updateItems(searchResults, isLoading);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("resultAdapter");
            throw null;
        }
    }

    /**
     * The presenter's error state: true when the search failed without results, false when a
     * further page failed.
     */
    @Override
    public void showErrorState(boolean hasNoResults) {
        if (hasNoResults) {
            // With no results, the error appears inside the empty-state list view, and its action
            // calls the presenter's onCleared.
            getViewBinding().searchBar.getEmptyStateRecyclerView().showErrorRes(R.string.search_error_message, new SearchInputActivity$showErrorState$1(getPresenter()));
        } else {
            // With results, an indefinite snackbar appears with a retry action that calls the
            // presenter's onClearHistory, and the list is left as it is.
            showSnackBar(R.string.search_error_message, Snackbar.LENGTH_INDEFINITE, View.NO_ID, new SearchInputActivity$showErrorState$2(getPresenter()), R.string.retry_action);
        }
    }

    @Override
    public void clearResults() {
        // Only the loading indicator is hidden; the adapter contents stay unchanged.
        getViewBinding().searchBar.setLoadingIndicatorVisible(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Keyboard hiding and the transition override run after super as the screen closes, using
        // the same animation that onCreate applies on entry.
        AndroidExtensionsKt.hideSoftKeyboard(this);
        overridePendingTransition(R.anim.search_input_transition, R.anim.search_input_transition);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first getViewBinding call, so it inflates the layout that every later view
        // lookup relies on.
        setContentView(getViewBinding().getRoot());
        overridePendingTransition(R.anim.search_input_transition, R.anim.search_input_transition);
        initSearchBar();
        SearchInputActivity activity = this;
        getViewBinding().contentFrame.setOnClickListener(view -> onBackButtonClicked(activity, view));
        // Both adapters are built here, before any show call can reach them, and each receives the
        // presenter.
        this.resultAdapter = new SearchResultAdapter(getPresenter());
        this.suggestionsAdapter = new SearchSuggestionAdapter(getPresenter());
        RecyclerView resultsRecyclerView = getResultsRecyclerView();
        // A vertical, non-reversed list; the fixed-size flag tells RecyclerView that item changes
        // do not alter the list's own size.
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        resultsRecyclerView.setHasFixedSize(true);
        // The scroll listener receives the function reference that calls the presenter's
        // onClearHistory, plus an argument of 1.
        resultsRecyclerView.addOnScrollListener(new PaginatedListScrollListener(new SearchInputActivity$onCreate$2$1(getPresenter()), 1));
        // Only top and bottom padding are set, both from the same dimension; left and right stay
        // 0.
        getViewBinding().searchBar.getEmptyStateRecyclerView().setContentPadding(0, getResources().getDimensionPixelSize(R.dimen.search_list_vertical_padding), 0, getResources().getDimensionPixelSize(R.dimen.search_list_vertical_padding));
    }

    @Override
    protected void onDestroy() {
        // The search bar listeners set in initSearchBar are removed before the base class teardown
        // runs.
        getViewBinding().searchBar.clearListeners();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only while the intent still carries the title extra. Because the extra is removed
        // below, this block acts once per intent, and later resumes keep whatever the user has
        // typed.
        if (getIntent().hasExtra("EXTRA_SEARCH_BAR_TITLE")) {
            // Raised before setQuery so the change that follows is swallowed instead of reaching
            // onSearchTextChanged. Example: for the title "pasta", the flag is set,
            // setQuery("pasta") fires one change, and the listener clears the flag without calling
            // the presenter, which the configurator has already seeded.
            this.ignoringQuery = true;
            String stringExtra = getIntent().getStringExtra("EXTRA_SEARCH_BAR_TITLE");
            if (stringExtra == null) {
                stringExtra = "";
            }
            SearchBarView searchBarView = getViewBinding().searchBar;
            Intrinsics.checkNotNullExpressionValue(searchBarView, "binding.searchView");
            searchBarView.setQuery(stringExtra);
            // Selecting the inserted text lets the user's first keystroke replace it.
            getViewBinding().searchBar.selectAllText();
            getIntent().removeExtra("EXTRA_SEARCH_BAR_TITLE");
        }
    }
}
