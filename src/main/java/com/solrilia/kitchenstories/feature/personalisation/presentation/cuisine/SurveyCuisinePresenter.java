/*
 * Drives the favourite-cuisines survey question. setQuestion turns the given options into
 * unselected states and stores the question id; selectAll and toggleOption rebuild that list and
 * push it to the attached view; the ON_START callback shows the list and reports which options
 * were displayed. The state list is never edited in place: each change builds a new list and swaps
 * the field, so a list already handed to the view keeps its old contents. Preferences are saved
 * through the view only while a view is attached, and those saves need setQuestion to have run
 * first.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValues;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisinePreferenceSet;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.PersonalisationTrackEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.UnaryOperator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyCuisinePresenter extends BasePresenter<ViewMethods> implements PresenterMethods {

    private final TrackingApi tracking;
    /**
     * Replaced wholesale on every change rather than edited; it starts empty until setQuestion
     * supplies options.
     */
    private List<CuisineOptionUiState> selections;
    /**
     * Stays null until setQuestion runs; the save paths throw UninitializedPropertyAccessException
     * if a view is attached before then.
     */
    private String questionId;

    public SurveyCuisinePresenter(TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.tracking = tracking;
        selections = CollectionsKt.emptyList();
    }

    /**
     * Mapping step for toggleOption's replaceAll: every element equal to prevState is swapped for
     * newState and the rest pass through, so equal duplicate states would all flip together.
     */
    private static final CuisineOptionUiState replaceSelection(CuisineOptionUiState prevState, CuisineOptionUiState newState, CuisineOptionUiState it) {
        Intrinsics.checkNotNullParameter(prevState, "$prevState");
        Intrinsics.checkNotNullParameter(newState, "$newState");
        Intrinsics.checkNotNullParameter(it, "it");

        return !Intrinsics.areEqual(it, prevState) ? it : newState;
    }

    /**
     * Keeps the option and forces selected to true, whatever it was before.
     */
    private static final CuisineOptionUiState selectState(CuisineOptionUiState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CuisineOptionUiState.copy$default(it, null, true, 1, null);
    }

    @Override
    public void selectAll() {
        // Works on a copy so the list previously passed to the view is left unchanged.
        List list = CollectionsKt.toMutableList(this.selections);
        list.replaceAll((UnaryOperator<CuisineOptionUiState>) item -> selectState(item));
        this.selections = list;
        ViewMethods view = this.getView();
        if(view != null) {
            view.showOptions(this.selections);
        }

        // Since every state is now selected, all options are saved in list order with no
        // filtering.
        ViewMethods view2 = this.getView();
        if(view2 != null) {
            String questionId = this.questionId;
            // Reached only when setQuestion was never called; the call throws, so the throw null
            // line is never reached.
            if(questionId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionId");
                throw null;
            } else {
                final Iterable states = this.selections;
                // collectionSizeOrDefault sizes the list from the source collection, falling back
                // to 10 only for an Iterable that is not a Collection.
                ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));
                for (final Object state : states) {
                    options.add(((CuisineOptionUiState) state).getOption());
                }
                view2.savePreferences(new CuisinePreferenceSet(questionId, options));
            }
        }

    }

    @Override
    public void toggleOption(CuisineOptionValues selectedOption) {
        Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
        // Linear search for the first state whose option equals the argument; only that first
        // match is used to build the replacement.
        for(CuisineOptionUiState s : this.selections){
            if(!Intrinsics.areEqual(s.getOption(), selectedOption)) {
                continue;
            }

            // Flips the flag: an unselected option becomes selected and a selected one becomes
            // unselected, with the option unchanged.
            CuisineOptionUiState newState = CuisineOptionUiState.copy$default(s, null, !s.getSelected(), 1, null);
            List list = CollectionsKt.toMutableList(this.selections);
            // Replacement is by equality on the whole state, so every occurrence of that exact
            // state flips.
            list.replaceAll((UnaryOperator<CuisineOptionUiState>) item -> replaceSelection(s, newState, item));

            this.selections = list;
            ViewMethods view = this.getView();
            if(view != null) {
                view.showOptions(this.selections);
            }

            ViewMethods view2 = this.getView();
            if(view2 != null) {
                String questionId = this.questionId;
                if(questionId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionId");
                    throw null;
                } else {
                    // Unlike selectAll, only the options left selected are saved; deselecting the
                    // last one saves an empty list for the question.
                    final Iterable states = this.selections;
                    final List selectedStates = new ArrayList();

                    Object state;
                    Iterator iterator;
                    for (iterator = states.iterator(); iterator.hasNext(); ) {
                        state = iterator.next();
                        if(((CuisineOptionUiState) state).getSelected()) {
                            selectedStates.add(state);
                        }
                    }

                    ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedStates, 10));

                    for (iterator = selectedStates.iterator(); iterator.hasNext(); ) {
                        state = iterator.next();
                        options.add(((CuisineOptionUiState) state).getOption());
                    }

                    view2.savePreferences(new CuisinePreferenceSet(questionId, options));
                }
            }
            // Stops after the first match so the trailing exception is skipped.
            return;
        }
        // Reached when no state holds the option, including when setQuestion has not run and the
        // list is still empty; the view and saved preferences are left untouched.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Resets every option to unselected and replaces any earlier list; nothing is pushed to the
     * view here, so the new options appear at the next ON_START or the next action.
     */
    public final void setQuestion(String questionId, List<CuisineOptionValues> options) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(options, "options");
        final ArrayList<CuisineOptionUiState> states = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));

        for (CuisineOptionValues option : options) {
            states.add(new CuisineOptionUiState(option, false));
        }

        this.selections = states;
        this.questionId = questionId;
    }

    /**
     * Bound to ON_START, so whenever the observed lifecycle starts, the options are reshown and
     * the shown event is tracked again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifeCycleStart() {
        ViewMethods view = this.getView();
        if(view != null) {
            view.showOptions(this.selections);
        }

        // Tracking does not depend on the view, so the event is sent even with no view attached,
        // and it uses a fixed question key rather than questionId.
        TrackingApi trackingApi = this.getTrackingApi();
        PersonalisationTrackEvent event = PersonalisationTrackEvent.INSTANCE;
        final Iterable states = this.selections;
        ArrayList optionNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(states, 10));

        for (final Object state : states) {
            // Each option contributes the name() of its value, in list order.
            optionNames.add(((CuisineOptionUiState) state).getOption().getValue().name());
        }

        trackingApi.trackEvent(event.onboardingQuestionShown("onboarding.question.favourite_cuisines", optionNames));
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
