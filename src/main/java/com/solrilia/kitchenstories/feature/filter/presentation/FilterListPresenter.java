/*
 * Drives the filter and sort screen. It holds a fixed list of section headers and their items, and
 * tracks the selected items, the chosen sort and the expanded sections. Each change re-renders
 * that list as UI models for the view. initialize must run before any count request or reset,
 * because both read searchRequest. While at least one item is selected, each toggle asks the
 * repository for a result count through an Rx Single. That Single is kept as the pending request,
 * and a callback acts only if its Single is still the pending one, so a late count from a
 * superseded request is dropped. applyFilters returns the chosen options and the sort's index type
 * through the navigator and records a tracking event.
 */
package com.solrilia.kitchenstories.feature.filter.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.navigation.NavigationResultOk;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItem;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemHeader;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectable;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSelectableReverseLookup;
import com.solrilia.kitchenstories.feature.filter.model.FilterListItemSort;
import com.solrilia.kitchenstories.feature.filter.model.FilterListSection;
import com.solrilia.kitchenstories.feature.filter.model.FilterListSectionsKt;
import com.solrilia.kitchenstories.feature.filter.model.FilterSelectionResult;
import com.solrilia.kitchenstories.feature.filter.model.FilterUiModelItem;
import com.solrilia.kitchenstories.repo.search.SearchRepositoryApi;
import com.solrilia.kitchenstories.repo.search.model.FilterOption;
import com.solrilia.kitchenstories.repo.search.model.FilterOptionKt;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.SetsKt;
import io.reactivex.Single;
import kotlin.jvm.internal.SpreadBuilder;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class FilterListPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {

    private final SearchRepositoryApi searchRepository;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;
    /**
     * Maps a FilterOption back to the list item that owns it. It is used to restore a selection
     * passed to initialize.
     */
    private final FilterListItemSelectableReverseLookup reverseLookup;
    /**
     * Built once in the constructor. Each section header is followed by that section's items, and
     * this order is the display order.
     */
    private final List<FilterListItem> filterListItems;
    /**
     * LinkedHashSet keeps the order of selection, so count requests and applyFilters list the
     * options in the order the user picked them.
     */
    private final Set<FilterListItemSelectable> selectedItems;
    /**
     * Sections whose items are shown. Headers are always shown, whether or not their section is
     * here.
     */
    private final Set<FilterListSection> expandedSections;
    private FilterListItemSort selectedSort;
    /**
     * The union of getOptions over the selected items. A selectable item is shown disabled when
     * its default option is in this set.
     */
    private Set<? extends FilterOption> selectedOptions;
    /**
     * The count request in flight, or null when there is none. Callbacks compare against this
     * reference to tell whether their request is still current.
     */
    private Single<Integer> searchResultCountSingle;
    /**
     * The last count received. It is null before any count arrives and after the selection is
     * emptied or reset.
     */
    private Integer searchResultCount;
    /**
     * Set only by initialize. performSearchCount and resetFilters throw
     * UninitializedPropertyAccessException if they run before it is set.
     */
    private SearchRequest searchRequest;
    private boolean articleOnlySearch;

    public FilterListPresenter(SearchRepositoryApi searchRepository, NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.searchRepository = searchRepository;
        this.navigator = navigator;
        this.tracking = tracking;
        reverseLookup = new FilterListItemSelectableReverseLookup();
        // RELEVANCE is only a placeholder. initialize replaces it with the sort that matches the
        // request's index.
        selectedSort = FilterListItemSort.RELEVANCE;
        expandedSections = new LinkedHashSet<>();
        selectedItems = new LinkedHashSet<>();
        selectedOptions = SetsKt.emptySet();
        // The initial capacity matches the sixteen add and addSpread calls below.
        SpreadBuilder listBuilder = new SpreadBuilder(16);
        // The order of these calls sets the on-screen order: sort, category, diet, cuisine,
        // ingredient, occasion, appliance, content type.
        listBuilder.add(FilterListSectionsKt.getSortHeader());
        listBuilder.addSpread(FilterListSectionsKt.getSortItems());
        listBuilder.add(FilterListSectionsKt.getCategoryHeader());
        listBuilder.addSpread(FilterListSectionsKt.getCategoryItems());
        listBuilder.add(FilterListSectionsKt.getDietHeader());
        listBuilder.addSpread(FilterListSectionsKt.getDietItems());
        listBuilder.add(FilterListSectionsKt.getCuisineHeader());
        listBuilder.addSpread(FilterListSectionsKt.getCuisineItems());
        listBuilder.add(FilterListSectionsKt.getIngredientHeader());
        listBuilder.addSpread(FilterListSectionsKt.getIngredientItems());
        listBuilder.add(FilterListSectionsKt.getOccasionHeader());
        listBuilder.addSpread(FilterListSectionsKt.getOccasionItems());
        listBuilder.add(FilterListSectionsKt.getApplianceHeader());
        listBuilder.addSpread(FilterListSectionsKt.getApplianceItems());
        listBuilder.add(FilterListSectionsKt.getContentTypeHeader());
        listBuilder.addSpread(FilterListSectionsKt.getContentTypeItems());
        this.filterListItems = CollectionsKt.listOf(
                (FilterListItem[]) listBuilder.toArray(new FilterListItem[listBuilder.size()]));
    }

    /**
     * These static bridges let the nested function classes below reach private state and methods
     * of the presenter.
     */
    public static final Set getExpandedSections(FilterListPresenter presenter) {
        return presenter.expandedSections;
    }

    public static final boolean isArticleOnlySearch(FilterListPresenter presenter) {
        return presenter.articleOnlySearch;
    }

    public static final void onSearchResultCountLoaded(FilterListPresenter presenter, int searchResultCount) {
        presenter.handleSearchResultCount(searchResultCount);
    }

    public static final void onSearchResultCountLoadedError(FilterListPresenter presenter, Throwable e) {
        presenter.handleSearchResultCountError(e);
    }

    public static final FilterUiModelItem mapItemToUiModel(FilterListPresenter presenter, FilterListItem it) {
        return presenter.toUiModelItem(it);
    }

    // Article-only searches only offer the featured sort options
    private final Sequence<FilterListItem> filterSortOptionsForSearch(Sequence<? extends FilterListItem> items) {
        return SequencesKt.filter(items, new FilterSortOptionsForArticleOnlySearches());
    }

    /**
     * Flattens each item's option list, skipping null lists, into a set so that duplicates
     * collapse. For example, items with [A, B] and [B, C] give {A, B, C}.
     */
    private final Set<FilterOption> collectSelectedOptions(Collection<? extends FilterListItemSelectable> items) {
        Collection<List<FilterOption>> optionLists = new ArrayList<>();

        for (FilterListItemSelectable item : items) {
            List<FilterOption> options = item.getOptions();

            if (options != null) {
                optionLists.add(options);
            }
        }
        return CollectionsKt.toSet(CollectionsKt.flatten(optionLists));
    }

    /**
     * Sends one default option per selected item to the repository and makes the returned Single
     * the pending request. Replacing the reference means the callbacks of any earlier Single no
     * longer pass their identity check.
     */
    private final void performSearchCount() {
        SearchRepositoryApi repository = this.searchRepository;
        SearchRequest searchRequest = this.searchRequest;
        if (searchRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchRequest");
        }

        Collection<FilterOption> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.selectedItems, 10));

        for (FilterListItemSelectable item : this.selectedItems) {
            options.add(item.getDefaultOption());
        }

        this.searchResultCountSingle = repository.getSearchResultCount(searchRequest, CollectionsKt.toSet(options));
        this.subscribeToSearchResultCount();
    }

    /**
     * Clearing the pending marker first lets onLifecycleStart see that no request is in flight.
     * The count is stored and shown only if something is still selected; a count that arrives
     * after the selection was emptied is discarded.
     */
    private final void handleSearchResultCount(int searchResultCount) {
        this.searchResultCountSingle = null;
        if (this.selectedItems.isEmpty() ^ true) {
            this.searchResultCount = searchResultCount;
            this.updateResultCountView();
        }
    }

    /**
     * On failure the pending marker is cleared, and with a selection the count shown before takes
     * the place of the loading state again.
     */
    private final void handleSearchResultCountError(Throwable e) {
        this.searchResultCountSingle = null;
        if (this.selectedItems.isEmpty() ^ true) {
            this.updateResultCountView();
        }
    }

    /**
     * Lazy pipeline: drop non-featured sort items for article-only searches, keep headers and the
     * items of expanded sections, then map each to a UI model. toList forces the pipeline here, so
     * mapping reads the presenter's state at this moment. Nothing is sent if no view is attached.
     */
    private final void renderFilterItems() {
        List<FilterUiModelItem> items = SequencesKt.toList(SequencesKt.map(
                SequencesKt.filter(filterSortOptionsForSearch(CollectionsKt.asSequence(this.filterListItems)),
                        new VisibleItemPredicate()),
                new UiModelMapper()));
        ViewMethods view = this.getView();
        if (view != null) {
            view.showItems(items);
        }
    }

    /**
     * Options with no matching item are skipped. selectedOptions is rebuilt from the items found
     * here. Every section that holds one of these items is expanded, so the restored choices are
     * visible when the screen opens.
     */
    private final void addSelectedOptions(Collection<? extends FilterOption> selectedOptions) {
        List<FilterListItemSelectable> listOfSelected = new ArrayList<>();

        for (FilterOption option : selectedOptions) {
            FilterListItemSelectable item = this.reverseLookup.findItem(option);

            if (item != null) {
                listOfSelected.add(item);
            }
        }

        this.selectedItems.addAll(listOfSelected);
        this.selectedOptions = this.collectSelectedOptions(listOfSelected);
        Collection<FilterListSection> sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(listOfSelected, 10));

        for (FilterListItemSelectable selected : listOfSelected) {
            sections.add(FilterListSectionsKt.sectionOf(selected));
        }

        Set<FilterListSection> sectionsWithSelected = CollectionsKt.toSet(sections);
        this.expandedSections.addAll(sectionsWithSelected);
    }

    /**
     * A null count is shown as 0, and any count above 100 is capped. For example, 100 shows "100",
     * 101 shows "100+" and null shows "0".
     */
    private final void updateResultCountView() {
        int currentCount = searchResultCount != null ? searchResultCount : 0;
        String currentCountText = currentCount > 100 ? "100+" : String.valueOf(currentCount);
        ViewMethods view = this.getView();
        if (view != null) {
            view.showResultCount(currentCountText);
        }
    }

    /**
     * Does nothing without a pending Single. onViewRegistered also calls this, which adds another
     * subscription to the same Single. Whichever callback passes the identity check first nulls
     * the marker, and the other is then ignored.
     */
    private final void subscribeToSearchResultCount() {
        Single<Integer> countSingle = this.searchResultCountSingle;
        if (countSingle != null) {
            ViewMethods view = this.getView();
            if (view != null) {
                view.showSearchProgress();
            }

            CompositeDisposable disposables = this.getDisposables();
            SearchResultCountLoadedFunction onSuccess = new SearchResultCountLoadedFunction(this, countSingle);
            // subscribeBy takes the error handler first and the success handler second. The
            // resulting Disposable goes into the presenter's CompositeDisposable.
            disposables.add(SubscribersKt.subscribeBy(countSingle, new SearchResultCountErrorFunction(this, countSingle), onSuccess));
        }

    }

    /**
     * Headers are copied with their expanded flag from expandedSections. Only the sort header also
     * gets the selected sort's title value. A selectable item is disabled when its default option
     * is already in selectedOptions. Sort items count as selected by identity with selectedSort;
     * all other items count as selected by membership in selectedItems.
     */
    private final FilterUiModelItem toUiModelItem(FilterListItem item) {
        FilterListItem itemToShow = item instanceof FilterListItemHeader ? ((FilterListItemHeader)item).copy(item.getTitle(), ((FilterListItemHeader)item).getFilterListSection(), this.expandedSections.contains(((FilterListItemHeader)item).getFilterListSection()), ((FilterListItemHeader)item).getFilterListSection() == FilterListSection.SORT_OPTIONS ? Integer.valueOf(this.selectedSort.getTitle()) : null) : item;
        boolean isEnabled = !(item instanceof FilterListItemSelectable) || !this.selectedOptions.contains(((FilterListItemSelectable)item).getDefaultOption());
        boolean isSelected = item instanceof FilterListItemSort ? item == this.selectedSort : this.selectedItems.contains(item);
        return new FilterUiModelItem(itemToShow, isEnabled, isSelected);
    }

    /**
     * A null option collection restores nothing. Nothing is rendered here: the list first appears
     * on onLifecycleStart.
     */
    public final void initialize(SearchRequest searchRequest, Collection<? extends FilterOption> selectedOptions, boolean isArticleOnlySearch) {
        this.searchRequest = searchRequest;
        selectedSort = FilterListItemSort.Companion.fromSearchIndexType(searchRequest.getSearchIndex());
        articleOnlySearch = isArticleOnlySearch;
        if (selectedOptions != null) {
            this.addSelectedOptions(selectedOptions);
        }

    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }

    /**
     * Re-subscribes to a count request that was started before this view was registered, so its
     * result can reach the view.
     */
    @Override
    protected void onViewRegistered() {
        super.onViewRegistered();
        this.subscribeToSearchResultCount();
    }

    /**
     * Each toggle that leaves a selection starts a fresh count request and supersedes any request
     * still pending. Emptying the selection clears the stored count and hides the count view
     * instead.
     */
    @Override
    public void toggleSelectableItem(FilterListItemSelectable filterListItem) {
        if (this.selectedItems.contains(filterListItem)) {
            this.selectedItems.remove(filterListItem);
        } else {
            this.selectedItems.add(filterListItem);
        }

        this.selectedOptions = this.collectSelectedOptions(this.selectedItems);
        this.renderFilterItems();
        if (this.selectedItems.isEmpty() ^ true) {
            ViewMethods view = this.getView();
            if (view != null) {
                view.showCountLoading();
            }

            this.performSearchCount();
        } else {
            this.searchResultCount = null;
            ViewMethods view = this.getView();
            if (view != null) {
                view.hideCountView();
            }
        }

    }

    /**
     * Returns the same page event that trackScreenView sends, directly and without using the
     * continuation.
     */
    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        return TrackEvent.Companion.filterSortPage();
    }

    /**
     * Membership in expandedSections is flipped, so calling this twice leaves the section as it
     * was.
     */
    @Override
    public void toggleSectionExpanded(FilterListSection filterListSection) {
        if (!this.expandedSections.contains(filterListSection)) {
            this.expandedSections.add(filterListSection);
        } else {
            this.expandedSections.remove(filterListSection);
        }

        this.renderFilterItems();
    }

    /**
     * The sort goes back to the one derived from the request's index, not to RELEVANCE. Expanded
     * sections and any pending request are left as they are. A count that arrives later is dropped
     * by handleSearchResultCount because the selection is now empty.
     */
    @Override
    public void resetFilters() {
        this.selectedItems.clear();
        FilterListItemSort.Companion sortCompanion = FilterListItemSort.Companion;
        SearchRequest searchRequest = this.searchRequest;
        if (searchRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchRequest");
        }

        this.selectedSort = sortCompanion.fromSearchIndexType(searchRequest.getSearchIndex());
        this.selectedOptions = SetsKt.emptySet();
        this.searchResultCount = null;
        this.renderFilterItems();
        ViewMethods view = getView();
        if (view != null) {
            view.hideCountView();
        }

    }

    @Override
    public void trackScreenView() {
        this.getTrackingApi().track(TrackEvent.Companion.filterSortPage());
    }

    /**
     * With a selection, a new count starts only when there is neither a cached count nor a pending
     * request. Otherwise the cached count is shown at once.
     */
    @OnLifecycleEvent(
        value = Lifecycle.Event.ON_START
    )
    public final void onLifecycleStart() {
        this.renderFilterItems();
        if (this.selectedItems.isEmpty() ^ true) {
            ViewMethods view = this.getView();
            if (view != null) {
                view.showCountLoading();
            }

            if (this.searchResultCount == null && this.searchResultCountSingle == null) {
                this.performSearchCount();
            } else {
                this.updateResultCountView();
            }
        }

    }

    /**
     * Sends one default option per selected item, in selection order, which is an empty list when
     * nothing is selected. Tracking then records how many options there are, the sort's constant
     * name and a query built from the same options.
     */
    @Override
    public void applyFilters() {
        List<FilterOption> filterOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.selectedItems, 10));

        for (FilterListItemSelectable item : this.selectedItems) {
            filterOptions.add(item.getDefaultOption());
        }

        FilterSelectionResult selectionResult =
            new FilterSelectionResult(filterOptions, this.selectedSort.getSearchIndexType());
        navigator.goBack(new NavigationResultOk(selectionResult), null, null);
        this.getTrackingApi().track(TrackEvent.Companion.filterSortButton(filterOptions.size(), selectedSort.name(), FilterOptionKt.buildFilterQuery(filterOptions)));
    }

    /**
     * The sort section is collapsed after a choice, so the sort options close once one is picked.
     */
    @Override
    public void selectSortOption(FilterListItemSort sortOption) {
        this.selectedSort = sortOption;
        this.expandedSections.remove(FilterListSection.SORT_OPTIONS);
        this.renderFilterItems();
    }

    /**
     * Routes the count Single's error callback to handleSearchResultCountError, while that Single
     * is still the pending request.
     */
    private static final class SearchResultCountErrorFunction extends FunctionReferenceImpl implements Function1 {
        private final Single<Integer> countSingle;

        SearchResultCountErrorFunction(FilterListPresenter presenter, Single<Integer> countSingle) {
            super(1, presenter, FilterListPresenter.class, "onSearchResultCountLoadedError",
                    "onSearchResultCountLoadedError(Ljava/lang/Throwable;)V", 0);
            this.countSingle = countSingle;
        }

        public final void onError(Throwable error) {
            // Compares references, so only the exact Single captured when subscribing is treated
            // as the pending request.
            if (((FilterListPresenter)this.receiver).searchResultCountSingle == countSingle) {
                FilterListPresenter.onSearchResultCountLoadedError((FilterListPresenter)this.receiver, error);
            }
        }

        @Override
        public Object invoke(Object error) {
            this.onError((Throwable)error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Routes the count Single's success value, unboxed to int, to handleSearchResultCount, while
     * that Single is still the pending request; an earlier request's late count is dropped.
     */
    private static final class SearchResultCountLoadedFunction extends FunctionReferenceImpl implements Function1 {
        private final Single<Integer> countSingle;

        SearchResultCountLoadedFunction(FilterListPresenter presenter, Single<Integer> countSingle) {
            super(1, presenter, FilterListPresenter.class, "onSearchResultCountLoaded",
                    "onSearchResultCountLoaded(I)V", 0);
            this.countSingle = countSingle;
        }

        public final void onResult(int searchResultCount) {
            if (((FilterListPresenter)this.receiver).searchResultCountSingle == countSingle) {
                FilterListPresenter.onSearchResultCountLoaded((FilterListPresenter)this.receiver, searchResultCount);
            }
        }

        @Override
        public Object invoke(Object searchResultCount) {
            // The Single emits Integer values, which are unboxed here before the identity check.
            this.onResult(((Number)searchResultCount).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * An inner class, so each call reads the enclosing presenter's current selection, sort and
     * expanded sections.
     */
    private final class UiModelMapper extends Lambda<FilterUiModelItem> implements Function1<FilterListItem, FilterUiModelItem> {
        UiModelMapper() {
            super(1);
        }

        @Override
        public final FilterUiModelItem invoke(FilterListItem it) {
            return FilterListPresenter.mapItemToUiModel(FilterListPresenter.this, it);
        }
    }

    /**
     * Headers always pass, while other items pass only if their section is expanded. For example,
     * with only the diet section expanded, all eight headers and the diet items are shown.
     */
    private final class VisibleItemPredicate extends Lambda<Boolean> implements Function1<FilterListItem, Boolean> {
        VisibleItemPredicate() {
            super(1);
        }

        @Override
        public final Boolean invoke(FilterListItem it) {
            return it instanceof FilterListItemHeader || FilterListPresenter.getExpandedSections(FilterListPresenter.this)
                    .contains(FilterListSectionsKt.sectionOf(it));
        }
    }

    /**
     * Keeps every item unless the search is article-only and the item is a sort option that is not
     * among the featured sort items.
     */
    private final class FilterSortOptionsForArticleOnlySearches extends Lambda<Boolean> implements Function1<FilterListItem, Boolean> {
        FilterSortOptionsForArticleOnlySearches() {
            super(1);
        }

        @Override
        public final Boolean invoke(FilterListItem it) {
            return !FilterListPresenter.isArticleOnlySearch(FilterListPresenter.this) || !(it instanceof FilterListItemSort)
                    || ArraysKt.contains(FilterListSectionsKt.getFeaturedSortItems(), it);
        }
    }
}
