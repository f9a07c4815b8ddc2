/*
 * Drives the screen that summarises a draft recipe's chosen tags and opens selection for each tag
 * group. On resume it subscribes to the repository's draft state, maps each state to its tag ids
 * and, whenever that list changes, sorts the ids into dish types, cuisines and occasions through
 * the shared tag lookup. Each group is rendered as a comma-separated string of localized titles
 * and pushed to the attached view. The three open methods pass a tag group to navigation, and the
 * tracking methods supply the page event.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.ugc.navigation.UgcNavigationResolverKt;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.FunctionReference;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class UgcTagPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final UgcRepositoryApi ugcRepository;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    public UgcTagPresenter(UgcRepositoryApi ugcRepository, ResourceProviderApi resourceProvider,
            NavigatorMethods navigator, TrackingApi tracking) {
        super();
        this.ugcRepository = ugcRepository;
        this.resourceProvider = resourceProvider;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    /**
     * These static bridges let the local classes in this presenter reach its private resource
     * provider and showSelectedTags.
     */
    public static final ResourceProviderApi access$getResourceProvider$p(UgcTagPresenter presenter) {
        return presenter.resourceProvider;
    }

    public static final void access$showSelectedTags(UgcTagPresenter presenter, List tagIds) {
        presenter.showSelectedTags(tagIds);
    }

    /**
     * Applies the tagIds property reference to one draft, giving the list that
     * distinctUntilChanged compares.
     */
    private static final List onLifecycleResume$lambda$0(Function1 tagIdsProperty, DraftRecipe recipe) {
        return (List) tagIdsProperty.invoke(recipe);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        // Each resume adds one more subscription to the presenter's disposables.
        Observable draftState = ugcRepository.getDraftState();
        Function1 tagIdsProperty = UgcTagPresenter$onLifecycleResume$1.INSTANCE;
        // distinctUntilChanged compares lists with equals, so a new draft state whose tag list has
        // not changed does not redraw the summaries.
        Observable selectedTagIds = draftState
                .map((Function<DraftRecipe, List>) recipe -> onLifecycleResume$lambda$0(tagIdsProperty, recipe))
                .distinctUntilChanged();
        // A function reference that forwards each emitted list to the private showSelectedTags
        // through its static bridge.
        final class _onLifecycleResume$2 extends FunctionReference implements Function1 {
            _onLifecycleResume$2(UgcTagPresenter presenter) {
                super(1, presenter, UgcTagPresenter.class, "showSelectedTags", "showSelectedTags(Ljava/util/List;)V", 0);
            }

            @Override
            public Object invoke(Object o) {
                showSelectedTags((List) o);
                return Unit.INSTANCE;
            }

            public final void showSelectedTags(List<String> tagIds) {
                UgcTagPresenter.access$showSelectedTags((UgcTagPresenter) receiver, tagIds);
            }
        }
        // Adding the subscription to getDisposables() leaves its disposal to the base presenter
        // rather than to this method.
        DisposableKt.addTo(selectedTagIds.subscribe(new _onLifecycleResume$2(this)::invoke),
                getDisposables());
    }

    @Override
    public void openOccasionTags() {
        // The three open methods differ only in the tag group they pass; the navigation resolver
        // chooses the screen that is shown.
        UgcNavigationResolverKt.openTagSelection(navigator, UgcTagType.OCCASION);
    }

    @Override
    public void openCuisineTags() {
        UgcNavigationResolverKt.openTagSelection(navigator, UgcTagType.CUISINE);
    }

    @Override
    public void openDishTypeTags() {
        UgcNavigationResolverKt.openTagSelection(navigator, UgcTagType.DISH_TYPE);
    }

    /**
     * Splits the ids by enum type and keeps their order within each group. An id with no matching
     * option gives null, fails all three instanceof checks and is dropped. For example, the ids of
     * MAIN, ITALIAN and an unknown tag yield one dish type, one cuisine and no occasions.
     */
    private final void showSelectedTags(List<String> tagIds) {
        List selectedDishTypes = new ArrayList<>();
        List selectedCuisines = new ArrayList<>();
        List selectedOccasions = new ArrayList<>();

        Iterator<String> iterator = tagIds.iterator();
        while (iterator.hasNext()) {
            UgcTagOption option = UgcTagOptionKt.findById(iterator.next());
            if (option instanceof UgcTagDishType) {
                selectedDishTypes.add(option);
                continue;
            }
            if (option instanceof UgcTagCuisine) {
                selectedCuisines.add(option);
                continue;
            }
            if (option instanceof UgcTagOccasion) {
                selectedOccasions.add(option);
            }
        }

        // With no view attached, the three lists are still built but nothing is shown.
        ViewMethods view = getView();
        if (view != null) {
            final class _showSelectedTags$2$1 extends Lambda<CharSequence> implements Function1<UgcTagDishType, CharSequence> {
                _showSelectedTags$2$1() {
                    super(1);
                }

                @Override
                public final CharSequence invoke(UgcTagDishType it) {
                    return UgcTagPresenter.access$getResourceProvider$p(UgcTagPresenter.this).getString(it.getTitle());
                }
            }
            // Joins with ", " and no prefix or suffix. The limit of -1 means no truncation, so the
            // "..." marker never appears. MAIN followed by DESSERT become their two resolved
            // titles separated by a comma and a space, and an empty group sends an empty string to
            // the view.
            view.showSelectedDishTypes(CollectionsKt.joinToString(selectedDishTypes, ", ", "", "", -1, "...", new _showSelectedTags$2$1()));
            final class _showSelectedTags$2$2 extends Lambda<CharSequence> implements Function1<UgcTagCuisine, CharSequence> {
                _showSelectedTags$2$2() {
                    super(1);
                }

                @Override
                public final CharSequence invoke(UgcTagCuisine it) {
                    return UgcTagPresenter.access$getResourceProvider$p(UgcTagPresenter.this).getString(it.getTitle());
                }
            }
            // Cuisines are joined the same way, each label resolved through the resource provider
            // from its title id.
            view.showSelectedCuisines(CollectionsKt.joinToString(selectedCuisines, ", ", "", "", -1, "...", new _showSelectedTags$2$2()));
            final class _showSelectedTags$2$3 extends Lambda<CharSequence> implements Function1<UgcTagOccasion, CharSequence> {
                _showSelectedTags$2$3() {
                    super(1);
                }

                @Override
                public final CharSequence invoke(UgcTagOccasion it) {
                    return UgcTagPresenter.access$getResourceProvider$p(UgcTagPresenter.this).getString(it.getTitle());
                }
            }
            // Occasions are joined last, so seasonal and everyday occasions appear in one string
            // in draft order.
            view.showSelectedOccasions(CollectionsKt.joinToString(selectedOccasions, ", ", "", "", -1, "...", new _showSelectedTags$2$3()));
        }
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // Returns the page event directly, without suspending and without using the continuation.
        return UgcTrackEvent.ugcPage$default(UgcTrackEvent.INSTANCE, 4, null, null, 6, null);
    }

    @Override
    protected TrackingApi getTrackingApi() {
        // Supplies the tracking client that the base presenter asks for through this override.
        return tracking;
    }
}
