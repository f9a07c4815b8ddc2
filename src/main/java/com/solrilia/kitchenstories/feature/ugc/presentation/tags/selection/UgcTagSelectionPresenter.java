/*
 * Drives a tag selection screen for one tag category of the recipe draft. setPresenterData loads
 * the draft's current tag ids once and fixes the option list for the category. onLifecycleResume
 * renders the title and rows. Each onTagClicked toggles an id in the selected set, redraws every
 * row and records a tracking event, and onDoneClicked writes the set back to the repository before
 * navigating back. The selected set and the option list are the mutable state that all these
 * handlers share.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags.selection;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagCuisine;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagDishType;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagOccasion;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagOption;
import com.solrilia.kitchenstories.feature.ugc.presentation.tags.UgcTagType;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Lambda;

public final class UgcTagSelectionPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {

    private final UgcRepositoryApi ugcRepository;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    /**
     * Set by the first setPresenterData call and not changed afterwards; it picks the options, the
     * title and the tracking value.
     */
    private UgcTagType tagType;
    /**
     * availableTags and selectedTagIds stay null until the draft's tag ids arrive through the
     * subscription in setPresenterData.
     */
    private List<? extends UgcTagOption> availableTags;
    private Set<String> selectedTagIds;

    public UgcTagSelectionPresenter(UgcRepositoryApi ugcRepository, ResourceProviderApi resourceProvider,
            NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.ugcRepository = ugcRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    public final void setPresenterData(final UgcTagType tagType) {
        // Once a tag type is set, later calls are ignored, so each presenter loads the draft only
        // once.
        if (this.tagType == null) {
            this.tagType = tagType;
            // take(1) uses only the first emitted draft state, so later draft emissions do not
            // replace the selection being edited here.
            Observable tagIdsObservable = ugcRepository.getDraftState()
                    .take(1L)
                    .map((Function<DraftRecipe, List>) recipe -> (List) DraftRecipeTagIdsProperty.INSTANCE.invoke(recipe));

            // Stores the draft's selected tag ids and the options available for the tag type
            final class OnTagIdsLoaded extends Lambda implements Function1 {
                OnTagIdsLoaded() {
                    super(1);
                }

                public final void onTagIdsLoaded(List<String> loadedTagIds) {
                    // Copies the ids into a mutable set so clicks can add and remove them;
                    // duplicate ids in the loaded list become one entry.
                    selectedTagIds = CollectionsKt.toMutableSet(loadedTagIds);
                    availableTags = resolveTagOptions(tagType);
                }

                @Override
                public Object invoke(Object o) {
                    onTagIdsLoaded((List<String>) o);
                    return Unit.INSTANCE;
                }
            }
            // The subscription is added to the presenter's disposable collection instead of being
            // kept in a field.
            DisposableKt.addTo(tagIdsObservable.subscribe(new OnTagIdsLoaded()::invoke), getDisposables());
        }
    }

    /**
     * Returns every constant of the enum that matches the tag type, in declaration order; for
     * example, CUISINE yields all UgcTagCuisine values.
     */
    private List<? extends UgcTagOption> resolveTagOptions(UgcTagType type) {
        switch (type) {
            case DISH_TYPE:
                return ArraysKt.toList(UgcTagDishType.values());
            case CUISINE:
                return ArraysKt.toList(UgcTagCuisine.values());
            case OCCASION:
                return ArraysKt.toList(UgcTagOccasion.values());
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds one row per option in the given order, turns the title resource into text, and marks
     * the row selected when its id is in selectedTagIds.
     */
    private List<UgcTagSelectionItem> buildSelectionItems(List<? extends UgcTagOption> tags) {
        // Because tags is a List, its own size is used as the capacity; 10 is only the fallback
        // for iterables that are not collections.
        ArrayList<UgcTagSelectionItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
        for (UgcTagOption option : tags) {
            items.add(new UgcTagSelectionItem(
                    resourceProvider.getString(option.getTitle()),
                    option.getId(),
                    selectedTagIds.contains(option.getId())));
        }
        return items;
    }

    @Override
    public void onTagClicked(UgcTagSelectionItem tag) {
        PropertyValue label;
        // Toggles membership: with selected ids {a}, clicking a removes it and tracks UNCHECK,
        // while clicking b adds it and tracks CHECK.
        if (selectedTagIds.contains(tag.getTagId())) {
            selectedTagIds.remove(tag.getTagId());
            label = PropertyValue.UNCHECK;
        } else {
            selectedTagIds.add(tag.getTagId());
            label = PropertyValue.CHECK;
        }

        ViewMethods view = getView();
        // Every row is rebuilt, not only the clicked one, and only when a view is attached; the
        // set change and the tracking happen either way.
        if (view != null) {
            view.showTags(buildSelectionItems(availableTags));
        }
        TrackingApi trackingApi = getTrackingApi();
        PropertyValue type;
        switch (tagType) {
            case DISH_TYPE:
                type = PropertyValue.DISH_TYPE;
                break;
            case CUISINE:
                type = PropertyValue.CUISINE;
                break;
            case OCCASION:
                type = PropertyValue.OCCASION;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        trackingApi.trackEvent(UgcTrackEvent.INSTANCE.ugcCheckTypeButton(type, label));
    }

    public void onDoneClicked() {
        // Saves a list copy of the selected ids, in the set's iteration order, before leaving the
        // screen.
        ugcRepository.setTags(CollectionsKt.toList(selectedTagIds));
        navigator.goBack(null, null, null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Runs on every resume, redrawing the rows from the current selection and setting the
        // category title; each view access is null-checked on its own.
        ViewMethods view = getView();
        if (view != null) {
            view.showTags(buildSelectionItems(availableTags));
        }
        ViewMethods titleView = getView();
        if (titleView != null) {
            int titleRes;
            switch (tagType) {
                case DISH_TYPE:
                    titleRes = R.string.T;
                    break;
                case CUISINE:
                    titleRes = R.string.S;
                    break;
                case OCCASION:
                    titleRes = R.string.U;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            titleView.showTitle(titleRes);
        }
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
