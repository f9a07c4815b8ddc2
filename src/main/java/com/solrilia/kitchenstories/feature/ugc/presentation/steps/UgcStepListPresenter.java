/*
 * Presenter for a draft recipe's step list. It copies the repository's draft steps into an
 * editable-list use case and turns that use case's state into rows for the view. On resume it
 * makes two subscriptions: one passes each distinct steps list into the use case and keeps it for
 * id lookups, and the other renders the use case's state. User actions are forwarded to the use
 * case by step id and tracked, and on pause the cleaned-up list is written back to the repository.
 * The animate, reordering and returnedFromEdit fields carry state between these calls.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.di.StepList;
import com.solrilia.kitchenstories.feature.ugc.navigation.UgcNavigationResolverKt;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class UgcStepListPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    /**
     * Decides whether the next render animates. It is set on resume and reset to false after the
     * first render, so at most one render per resume animates.
     */
    private boolean animate;
    /**
     * Latest steps list from the repository, which findStep uses to map row ids back to DraftStep
     * objects. It is null until the first emission after resume.
     */
    private List<DraftStep> draftSteps;
    /**
     * Set by startReordering and cleared by the next moveStep, so only the first move after each
     * startReordering is tracked.
     */
    private boolean reordering;
    /**
     * Set when editStep opens the editor and read on the next resume to skip the list animation.
     */
    private boolean returnedFromEdit;
    private final ResourceProviderApi resourceProvider;
    private final NavigatorMethods navigator;
    private final EditableListUseCaseMethods<DraftStep> stepListUseCase;
    private final TrackingApi trackingApi;
    private final UgcRepositoryApi ugcRepository;

    public UgcStepListPresenter(ResourceProviderApi resourceProvider, UgcRepositoryApi ugcRepository, @StepList EditableListUseCaseMethods<DraftStep> stepListUseCase, NavigatorMethods navigator, TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(ugcRepository, "ugcRepository");
        Intrinsics.checkNotNullParameter(stepListUseCase, "stepListUseCase");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.resourceProvider = resourceProvider;
        this.ugcRepository = ugcRepository;
        this.stepListUseCase = stepListUseCase;
        this.navigator = navigator;
        this.trackingApi = tracking;
    }

    /**
     * Does a linear search comparing the row id with each draftId. It returns null when no list
     * has arrived yet or the id is absent, and callers then skip the use-case call.
     */
    private final DraftStep findStep(StepListEntryItem step) {
        List<DraftStep> draftSteps = this.draftSteps;
        if (draftSteps == null) {
            return null;
        }
        for (DraftStep draftStep : draftSteps) {
            if (Intrinsics.areEqual(draftStep.getDraftId(), step.getId())) {
                return draftStep;
            }
        }
        return null;
    }

    /**
     * Maps use-case items to rows in order. Flagged items become undo placeholders; the rest
     * become StepListEntryItem numbered by their 1-based position. Flagged items still take up a
     * number: for [A, flagged B, C], A is numbered 1 and C is numbered 3.
     */
    private final List<StepEntryUiItem> toEntries(List<EditableListItem<DraftStep>> items) {
        ArrayList<StepEntryUiItem> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        int index = 0;
        for (Object element : items) {
            int nextIndex = index + 1;
            // Guards against the int counter wrapping negative after more than Integer.MAX_VALUE
            // elements.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            EditableListItem it = (EditableListItem) element;
            // hasVideo is true exactly when the step's video is non-null.
            StepEntryUiItem listItem = it.isFlaggedForDeletion() ? new StepUndoPlaceHolder(((DraftStep) it.getItem()).getDraftId()) : new StepListEntryItem(((DraftStep) it.getItem()).getDraftId(), this.resourceProvider.getString(R.string.P, Integer.valueOf(nextIndex)), ((DraftStep) it.getItem()).getDescription(), ((DraftStep) it.getItem()).getImage(), ((DraftStep) it.getItem()).getVideo() != null);
            destination.add(listItem);
            index = nextIndex;
        }
        return destination;
    }

    @Override
    public void addStep() {
        // Calls cleanUpList before navigating, as editStep and startReordering also do. No step id
        // is passed, unlike editStep, and returnedFromEdit is not set, so coming back from adding
        // still animates.
        this.stepListUseCase.cleanUpList();
        UgcNavigationResolverKt.openStepEdit(this.navigator, null);
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcAddButton(PropertyValue.STEP));
    }

    @Override
    public void deleteStep(StepListEntryItem step) {
        Intrinsics.checkNotNullParameter(step, "step");
        DraftStep draftStep = findStep(step);
        if (draftStep != null) {
            this.stepListUseCase.deleteItem(draftStep);
        }
        // The delete event is tracked whether or not findStep found the step.
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcDeleteNotification(PropertyValue.STEP, PropertyValue.BUTTON));
    }

    @Override
    public void editStep(StepListEntryItem step) {
        Intrinsics.checkNotNullParameter(step, "step");
        this.stepListUseCase.cleanUpList();
        UgcNavigationResolverKt.openStepEdit(this.navigator, step.getId());
        // Set so the next onLifecycleResume skips the list animation.
        this.returnedFromEdit = true;
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcEditNotification(PropertyValue.STEP));
    }

    @Override
    public void flagStepForDeletion(StepListEntryItem step) {
        Intrinsics.checkNotNullParameter(step, "step");
        DraftStep draftStep = findStep(step);
        if (draftStep != null) {
            // The item is only flagged here, so toEntries shows an undo placeholder in its place,
            // and undo can restore it; deleteStep is the button path that calls deleteItem.
            this.stepListUseCase.flagItemForDeletion(draftStep);
        }
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcDeleteNotification(PropertyValue.STEP, PropertyValue.SWIPE));
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // Returns the event directly without suspending, so the continuation is not used.
        return UgcTrackEvent.ugcPage$default(UgcTrackEvent.INSTANCE, 3, null, null, 6, null);
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.trackingApi;
    }

    @Override
    public void moveStep(StepListEntryItem step, int newPosition) {
        Intrinsics.checkNotNullParameter(step, "step");
        DraftStep draftStep = findStep(step);
        if (draftStep != null) {
            this.stepListUseCase.moveItem(draftStep, newPosition);
        }
        // Tracks the reorder once and clears the flag; later moves are not tracked until
        // startReordering runs again.
        if (this.reordering) {
            getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcChangeOrderNotification(PropertyValue.STEP));
            this.reordering = false;
        }
    }

    @Override
    public void onPositionChanged(int newPosition) {
        ViewMethods view = getView();
        if (view != null) {
            // The view scrolls only while it is attached; with no view, the call does nothing.
            view.scrollToPosition(newPosition);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onLifecyclePause() {
        // A null result means nothing is written to the repository.
        List<DraftStep> items = this.stepListUseCase.cleanUpList();
        if (items != null) {
            this.ugcRepository.setSteps(items);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        Observable<DraftRecipe> draftStates = this.ugcRepository.getDraftState();
        // distinctUntilChanged passes a steps list on only when it differs, by equals, from the
        // previous one, so other draft changes do not feed the use case again.
        Observable<List<DraftStep>> distinctUntilChanged = draftStates.map((Function<DraftRecipe, List<DraftStep>>) DraftRecipe::getSteps).distinctUntilChanged();
        Intrinsics.checkNotNullExpressionValue(distinctUntilChanged, "ugcRepository\n            .draftState\n            .map(DraftRecipe::steps)\n            .distinctUntilChanged()");
        // Both subscriptions are added to the presenter's disposables, and each resume adds a new
        // pair.
        DisposableKt.addTo(distinctUntilChanged.subscribe(new Function1() {
            public final void onStepsChanged(List<DraftStep> steps) {
                UgcStepListPresenter.this.stepListUseCase.addItems(steps);
                // Kept so findStep can resolve row ids against the same list given to the use
                // case.
                UgcStepListPresenter.this.draftSteps = steps;
            }

            @Override
            public Object invoke(Object obj) {
                onStepsChanged((List<DraftStep>) obj);
                return Unit.INSTANCE;
            }
        }::invoke), getDisposables());
        // animate the list only when not coming back from editing a step
        this.animate = !this.returnedFromEdit;
        // Reset right away so only the resume that directly follows an edit skips the animation.
        this.returnedFromEdit = false;
        Observable entriesObservable = this.stepListUseCase.getStateSubject();
        DisposableKt.addTo(entriesObservable.subscribe(new Function1() {
            public final void onEntriesChanged(List<EditableListItem<DraftStep>> entries) {
                ViewMethods view = UgcStepListPresenter.this.getView();
                if (view != null) {
                    // The current animate value goes to the view with this render.
                    view.showSteps(UgcStepListPresenter.this.toEntries(entries), UgcStepListPresenter.this.animate);
                }
                // Forced off after the first render, so later state changes, such as flags, moves
                // or undo, update the list without animating.
                UgcStepListPresenter.this.animate = false;
            }

            @Override
            public Object invoke(Object obj) {
                onEntriesChanged((List<EditableListItem<DraftStep>>) obj);
                return Unit.INSTANCE;
            }
        }::invoke), getDisposables());
    }

    @Override
    public void startReordering() {
        // Calls cleanUpList before reordering begins and sets the flag that moveStep checks.
        this.stepListUseCase.cleanUpList();
        this.reordering = true;
    }

    @Override
    public void undo() {
        // Restores the flagged item through the use case; the undo event is tracked whether or not
        // anything was flagged.
        this.stepListUseCase.undoFlagForDeletion();
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcUndoButton(PropertyValue.STEP));
    }
}
