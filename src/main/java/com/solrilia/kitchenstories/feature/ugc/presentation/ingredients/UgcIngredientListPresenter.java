/*
 * Presents the ingredient step of a recipe draft. On resume it subscribes to the repository's
 * draft state, feeds each distinct ingredient list into an editable-list use case, and renders
 * that use case's state to the view as ingredient rows or undo placeholders. User actions look up
 * the matching DraftIngredient by id, call the use case to move, delete or flag it, and send
 * tracking events. On pause the use case's cleaned-up list is written back to the repository. The
 * ingredients field and the undoStarted, navigatedToEdit and animateChanges flags are shared
 * between these callbacks.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.RecipeIngredientViewModelKt;
import com.solrilia.kitchenstories.feature.ugc.di.IngredientList;
import com.solrilia.kitchenstories.feature.ugc.navigation.UgcNavigationResolverKt;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListItem;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftMapper;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftRecipe;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.TrackablePage;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.UgcTrackEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty1;
import io.reactivex.Observable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;

public final class UgcIngredientListPresenter extends BasePresenter<ViewMethods> implements PresenterMethods, TrackablePage {
    private final UgcRepositoryApi ugcRepository;
    /**
     * Working list for this screen: it takes each draft list through addItems, applies moves,
     * deletes and deletion flags, and its state subject is what the view renders.
     */
    private final EditableListUseCaseMethods<DraftIngredient> ingredientListUseCase;
    private final NavigatorMethods navigator;
    private final TrackingApi tracking;

    /**
     * Latest ingredient list from the draft state; it is null until the first emission, and until
     * then every lookup by id finds nothing.
     */
    private List<DraftIngredient> ingredients;
    // set when a drag starts, so that the next reorder is tracked once
    private boolean undoStarted;
    // set when the edit screen is opened, so that the list is not animated on return
    private boolean navigatedToEdit;
    /**
     * Whether the next rendered state is animated; it is set on resume and cleared after the first
     * render.
     */
    private boolean animateChanges;

    public UgcIngredientListPresenter(UgcRepositoryApi ugcRepository, @IngredientList EditableListUseCaseMethods<DraftIngredient> ingredientListUseCase, NavigatorMethods navigator, TrackingApi tracking) {
        this.ugcRepository = ugcRepository;
        this.ingredientListUseCase = ingredientListUseCase;
        this.navigator = navigator;
        this.tracking = tracking;
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }

    private final String getMeasurementText(DraftIngredient draftIngredient) {
        // This helper and getNameText each build a full view model from the draft but keep only
        // one formatted string, so each row builds two.
        return RecipeIngredientViewModelKt.toRecipeIngredientViewModel$default(DraftMapper.toRecipeIngredient(draftIngredient), null, null, 3, null).getFormattedMeasurement();
    }

    private final String getNameText(DraftIngredient draftIngredient) {
        return RecipeIngredientViewModelKt.toRecipeIngredientViewModel$default(DraftMapper.toRecipeIngredient(draftIngredient), null, null, 3, null).getFormattedName();
    }

    /**
     * Linear search for the first draft whose draftId equals the row's id. It returns null when
     * the list is unset or no id matches; callers then skip the use-case call but still track.
     */
    private final DraftIngredient findDraftIngredient(UgcIngredient ugcIngredient) {
        Object match;
        List<DraftIngredient> list = this.ingredients;
        if (list == null) {
            return null;
        }
        Iterator<DraftIngredient> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (Intrinsics.areEqual(ugcIngredient.getId(), ((DraftIngredient) match).getDraftId())) {
                break;
            }
        }
        return (DraftIngredient) match;
    }

    /**
     * Maps use-case items in order: an item flagged for deletion becomes an undo placeholder that
     * carries only its draft id, and any other item becomes a UgcIngredient with formatted text.
     * The capacity hint is the list size.
     */
    private final List<UgcIngredientListItem> toListItems(List<? extends EditableListItem<DraftIngredient>> list) {
        UgcIngredientListItem listItem;
        ArrayList<UgcIngredientListItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends EditableListItem<DraftIngredient>> it = list.iterator();
        while (it.hasNext()) {
            EditableListItem<DraftIngredient> editableListItem = it.next();
            if (editableListItem.isFlaggedForDeletion()) {
                listItem = new UgcIngredientUndoPlaceHolder(editableListItem.getItem().getDraftId());
            } else {
                listItem = new UgcIngredient(editableListItem.getItem().getDraftId(), getMeasurementText(editableListItem.getItem()), getNameText(editableListItem.getItem()));
            }
            arrayList.add(listItem);
        }
        return arrayList;
    }

    @Override
    public Object getTrackEvent(Continuation<? super TrackEvent> continuation) {
        // Returns the same page event on every call and never suspends.
        return UgcTrackEvent.ugcPage$default(UgcTrackEvent.INSTANCE, 2, null, null, 6, null);
    }

    @Override
    public void onIngredientReordered(UgcIngredient ugcIngredient, int position) {
        DraftIngredient findDraftIngredient = findDraftIngredient(ugcIngredient);
        if (findDraftIngredient != null) {
            this.ingredientListUseCase.moveItem(findDraftIngredient, position);
        }
        if (this.undoStarted) {
            getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcChangeOrderNotification(PropertyValue.INGREDIENT));
            this.undoStarted = false;
        }
    }

    @Override
    public void onEditIngredient(UgcIngredient ugcIngredient) {
        // Calls cleanUpList and ignores its result, then opens the editor with this row's id.
        this.ingredientListUseCase.cleanUpList();
        UgcNavigationResolverKt.openIngredientEdit(this.navigator, ugcIngredient.getId());
        this.navigatedToEdit = true;
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcEditNotification(PropertyValue.INGREDIENT));
    }

    @Override
    public void onAddIngredientClicked() {
        // Same steps as editing, but with a null id and without setting navigatedToEdit, so the
        // next resume animates the list.
        this.ingredientListUseCase.cleanUpList();
        UgcNavigationResolverKt.openIngredientEdit(this.navigator, null);
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcAddButton(PropertyValue.INGREDIENT));
    }

    @Override
    public void onScrollPositionChanged(int position) {
        ViewMethods viewMethods = getView();
        if (viewMethods != null) {
            viewMethods.scrollToPosition(position);
        }
    }

    @Override
    public void onDeleteClicked(UgcIngredient ugcIngredient) {
        DraftIngredient findDraftIngredient = findDraftIngredient(ugcIngredient);
        if (findDraftIngredient != null) {
            this.ingredientListUseCase.deleteItem(findDraftIngredient);
        }
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcDeleteNotification(PropertyValue.INGREDIENT, PropertyValue.BUTTON));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onLifecycleResume() {
        Observable draftState = this.ugcRepository.getDraftState();
        KProperty1 ingredientsProperty = DraftRecipeIngredientsProperty.INSTANCE;
        // distinctUntilChanged compares the mapped lists with equals, so draft emissions whose
        // ingredient list has not changed do not reach addItems.
        Observable ingredientsObservable = draftState.map((Function<DraftRecipe, List>) recipe -> (List) ingredientsProperty.invoke(recipe)).distinctUntilChanged();
        DisposableKt.addTo(SubscribersKt.subscribeBy(ingredientsObservable, e -> { throw new OnErrorNotImplementedException(e); }, () -> Unit.INSTANCE, new Function1<List<DraftIngredient>, Unit>() {
            @Override
            public Unit invoke(List<DraftIngredient> list) {
                // Stored before addItems so findDraftIngredient searches the list just handed to
                // the use case.
                ingredients = list;
                ingredientListUseCase.addItems(list);
                return Unit.INSTANCE;
            }
        }), getDisposables());
        // Computed before the state subscription below, which reads it on its first emission.
        // Returning from edit: navigatedToEdit true gives animateChanges false, and
        // navigatedToEdit is then reset so the following resume animates again.
        this.animateChanges = !this.navigatedToEdit;
        this.navigatedToEdit = false;
        DisposableKt.addTo(SubscribersKt.subscribeBy(this.ingredientListUseCase.getStateSubject(), e -> { throw new OnErrorNotImplementedException(e); }, () -> Unit.INSTANCE, new Function1<List<EditableListItem<DraftIngredient>>, Unit>() {
            @Override
            public Unit invoke(List<EditableListItem<DraftIngredient>> list) {
                ViewMethods viewMethods = getView();
                if (viewMethods != null) {
                    viewMethods.showIngredients(toListItems(list), animateChanges);
                }
                // Only the first state rendered after a resume can be animated; every later
                // emission renders without animation.
                animateChanges = false;
                return Unit.INSTANCE;
            }
        }), getDisposables());
    }

    @Override
    public void onIngredientSwiped(UgcIngredient ugcIngredient) {
        DraftIngredient findDraftIngredient = findDraftIngredient(ugcIngredient);
        if (findDraftIngredient != null) {
            this.ingredientListUseCase.flagItemForDeletion(findDraftIngredient);
        }
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcDeleteNotification(PropertyValue.INGREDIENT, PropertyValue.SWIPE));
    }

    @Override
    public void onUndoStarted() {
        // Calls cleanUpList, then sets the flag that onIngredientReordered checks and clears.
        this.ingredientListUseCase.cleanUpList();
        this.undoStarted = true;
    }

    @Override
    public void onCancelIngredients() {
        // Asks the use case to undo its deletion flag, then tracks the undo button.
        this.ingredientListUseCase.undoFlagForDeletion();
        getTrackingApi().track(UgcTrackEvent.INSTANCE.ugcUndoButton(PropertyValue.INGREDIENT));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onLifecyclePause() {
        // Runs on every pause, writing the use case's cleaned-up list to the repository; a null
        // result leaves the repository untouched.
        List<DraftIngredient> cleanUpList = this.ingredientListUseCase.cleanUpList();
        if (cleanUpList != null) {
            this.ugcRepository.setIngredients(cleanUpList);
        }
    }
}
