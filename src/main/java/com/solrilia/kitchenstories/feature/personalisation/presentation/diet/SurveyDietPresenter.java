/*
 * Drives the single-choice diet survey question. setQuestion stores the options and question id;
 * selectOption remembers the pick, highlights its position and saves it as a one-item preference
 * set; the ON_START callback shows the options and tracks that the question was displayed.
 * setQuestion must run before selectOption while a view is attached, or the save throws.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.diet;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValues;
import com.solrilia.kitchenstories.repository.personalisation.model.DietPreferenceSet;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.events.PersonalisationTrackEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SurveyDietPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {

    private final TrackingApi tracking;
    /**
     * Latest pick; stays null until selectOption runs.
     */
    private DietOptionValues selectedOption;
    private List<DietOptionValues> options;
    private String questionId;

    public SurveyDietPresenter(TrackingApi tracking) {
        Intrinsics.checkNotNullParameter(tracking, "tracking");
        this.tracking = tracking;
        options = CollectionsKt.emptyList();
    }

    public final void setQuestion(String questionId, List<DietOptionValues> options) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        Intrinsics.checkNotNullParameter(options, "options");
        // Keeps the given list itself, not a copy, and highlight positions are taken from it.
        this.options = options;
        this.questionId = questionId;
    }

    @Override
    public void selectOption(DietOptionValues option) {
        Intrinsics.checkNotNullParameter(option, "option");
        this.selectedOption = option;
        ViewMethods view = this.getView();
        if(view != null) {
            // The highlight uses the option's first position in the list; an option not in the
            // list gives -1, which is passed on unchanged.
            view.highlightOption(this.options.indexOf(option));
        }

        ViewMethods view2 = this.getView();
        if(view2 != null) {
            String questionId = this.questionId;
            if(questionId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionId");
                throw null;
            } else {

                // Each save carries just the newest pick as a one-element list, never earlier
                // picks.
                List selection = CollectionsKt.listOf(option);
                view2.savePreferences(new DietPreferenceSet(questionId, selection));
            }
        }

    }

    /**
     * On each start the options are reshown and then tracked under the fixed diet question key;
     * tracking runs even with no view attached, since it ignores the view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        ViewMethods view = this.getView();
        if(view != null) {
            view.showOptions(this.options);
        }

        TrackingApi trackingApi = this.getTrackingApi();
        PersonalisationTrackEvent event = PersonalisationTrackEvent.INSTANCE;
        final Iterable dietOptions = this.options;
        ArrayList optionNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(dietOptions, 10));

        for (final Object dietOption : dietOptions) {
            optionNames.add(((DietOptionValues) dietOption).getValue().name());
        }

        trackingApi.trackEvent(event.onboardingQuestionShown("onboarding.question.diet", optionNames));
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return tracking;
    }
}
