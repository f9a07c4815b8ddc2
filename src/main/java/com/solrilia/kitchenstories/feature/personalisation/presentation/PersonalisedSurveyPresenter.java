/*
 * Runs a paged personalisation survey. On lifecycle start it loads the question options once from
 * the repository, keeps them and hands them to the view. The view reports diet and cuisine answers
 * keyed by question id, and it moves between pages through setCurrentPage. When the page index
 * equals the number of questions, each stored answer is posted and tracked, completion is tracked,
 * and a recipe search built from the answers fills the recipes LiveData. Skip, next and finish
 * actions navigate or track, depending on whether the results page has been reached. Every
 * subscription is added to the shared disposables from BasePresenter.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.solrilia.kitchenstories.feature.common.navigation.CommonNavigatorMethodExtensionsKt;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenter;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.search.SearchRequest;
import com.solrilia.kitchenstories.repository.personalisation.PersonalisationRepositoryApi;
import com.solrilia.kitchenstories.repository.personalisation.PersonalisationRepositoryKt;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValues;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisinePreferenceSet;
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValues;
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValuesType;
import com.solrilia.kitchenstories.repository.personalisation.model.DietPreferenceSet;
import com.solrilia.kitchenstories.repository.personalisation.model.OptionValues;
import com.solrilia.kitchenstories.repository.personalisation.model.PersonalizationOptions;
import com.solrilia.kitchenstories.tracking.TrackingApi;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.events.PersonalisationTrackEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.Unit;
import androidx.lifecycle.MutableLiveData;

public final class PersonalisedSurveyPresenter extends BasePresenter<ViewMethods> implements PresenterMethods {
    /**
     * Index of the page shown. It equals options.size() on the results page, one past the last
     * question, so 3 questions give pages 0 to 3.
     */
    private int currentPage;
    /**
     * Latest cuisine answers per question id. Insertion order sets the order in which answers are
     * posted and flattened; answering a question again replaces its list but keeps its position.
     */
    private final Map<String, List<CuisineOptionValues>> cuisineAnswers;
    /**
     * Latest diet answers per question id, in the order first answered. This order matters because
     * only the first diet value found is used for searches.
     */
    private final Map<String, List<DietOptionValues>> dietAnswers;
    private final NavigatorMethods navigator;
    /**
     * Stays null until the options load succeeds; every check treats null and empty the same way.
     */
    private List<? extends PersonalizationOptions> options;
    private final PersonalisationRepositoryApi personalisationRepository;
    /**
     * Filled by loadRecipes through postValue, so the update can come from a background thread.
     */
    private final MutableLiveData<List<Recipe>> recipes;
    private final TrackingApi tracking;

    public PersonalisedSurveyPresenter(TrackingApi tracking, PersonalisationRepositoryApi personalisationRepository, NavigatorMethods navigator) {
        this.tracking = tracking;
        this.personalisationRepository = personalisationRepository;
        this.navigator = navigator;
        this.dietAnswers = new LinkedHashMap<>();
        this.cuisineAnswers = new LinkedHashMap<>();
        this.recipes = new MutableLiveData<>();
    }

    @Override
    protected TrackingApi getTrackingApi() {
        return this.tracking;
    }

    public final MutableLiveData<List<Recipe>> getRecipes() {
        return this.recipes;
    }

    /**
     * Flattens the stored answers into one diet value and a list of cuisine values, then starts a
     * repository recipe search whose result is posted to recipes and whose failure is only logged.
     */
    private void loadRecipes() {
        Collection mapped;
        Iterable<List<DietOptionValues>> dietAnswerLists = this.dietAnswers.values();
        Collection<Enum> dietValues = new ArrayList<>();
        for (List<DietOptionValues> answers : dietAnswerLists) {
            // The flattened list is presized to the answer list's size.
            mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
            Iterator<DietOptionValues> it = answers.iterator();
            while (it.hasNext()) {
                mapped.add(it.next().getValue());
            }
            CollectionsKt.addAll(dietValues, mapped);
        }
        // Only the very first diet value across all questions is used. For example, answers [A, B]
        // and [C] give diet A; a skipped diet question gives none.
        DietOptionValuesType diet = (DietOptionValuesType) CollectionsKt.firstOrNull((List) dietValues);
        // Every cuisine value is kept, in map order. For example, {q1: [X, Y], q2: [Z]} becomes
        // [X, Y, Z]; with no cuisine answers the list is empty.
        Iterable<List<CuisineOptionValues>> cuisineAnswerLists = this.cuisineAnswers.values();
        Collection<Enum> cuisineValues = new ArrayList<>();
        for (List<CuisineOptionValues> answers : cuisineAnswerLists) {
            mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
            Iterator<CuisineOptionValues> iterator = answers.iterator();
            while (iterator.hasNext()) {
                mapped.add(iterator.next().getValue());
            }
            CollectionsKt.addAll(cuisineValues, mapped);
        }
        // publishes the recommended recipes once they are loaded
        final class RecipesLoadedCallback extends Lambda implements Function1 {
            RecipesLoadedCallback() {
                super(1);
            }

            /**
             * postValue lets the result arrive on any thread; observers see it on the main thread.
             */
            public final void onRecipesLoaded(List<Recipe> it) {
                PersonalisedSurveyPresenter.this.getRecipes().postValue(it);
            }

            /**
             * Adapts the untyped Function1 call to the typed handler and returns Unit, as Kotlin
             * lambdas must.
             */
            @Override
            public Object invoke(Object o) {
                onRecipesLoaded((List) o);
                return Unit.INSTANCE;
            }
        }
        // The subscription is added to the presenter's disposables, so it lives no longer than
        // they do.
        DisposableKt.addTo(SubscribersKt.subscribeBy(this.personalisationRepository.searchRecipes(diet, (List) cuisineValues),
                LoadRecipesErrorHandler.INSTANCE, new RecipesLoadedCallback()), getDisposables());
    }

    /**
     * Accepts any page up to and including options.size(), negatives too; larger values are
     * ignored. Before options load the bound is 0. With 3 questions, page 3 is accepted and
     * triggers submission, while page 4 changes nothing.
     */
    @Override
    public void setCurrentPage(int page) {
        List<? extends PersonalizationOptions> availableOptions = this.options;
        if (page <= (availableOptions != null ? availableOptions.size() : 0)) {
            // The stored page is updated before the view is told, so later calls see the new index
            // even when no view is attached.
            this.currentPage = page;
            ViewMethods view = getView();
            if (view != null) {
                view.setCurrentPage(this.currentPage);
            }
            List<? extends PersonalizationOptions> currentOptions = this.options;
            // Reaching the results page submits everything. Setting that page again repeats every
            // post, every event and the search.
            if (currentOptions != null && this.currentPage == currentOptions.size()) {
                Map<String, List<DietOptionValues>> map = this.dietAnswers;
                Collection<Unit> dietResults = new ArrayList<>(map.size());
                // One repository post per diet question, sending the question id and the uuids of
                // the chosen answers.
                for (Map.Entry<String, List<DietOptionValues>> selectedAnswer : map.entrySet()) {
                    PersonalisationRepositoryApi personalisationRepositoryApi = this.personalisationRepository;
                    String questionId = selectedAnswer.getKey();
                    List<DietOptionValues> answers = selectedAnswer.getValue();
                    ArrayList<String> uuids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
                    for (DietOptionValues answer : answers) {
                        uuids.add(answer.getUuid());
                    }
                    // Subscribed without handlers; the disposable joins the presenter's
                    // disposables.
                    Disposable rxDisposable = personalisationRepositoryApi.postPersonalizationPreference(questionId, uuids).subscribe();
                    DisposableKt.addTo(rxDisposable, getDisposables());
                    TrackingApi trackingApi = getTrackingApi();
                    PersonalisationTrackEvent trackEvent = PersonalisationTrackEvent.INSTANCE;
                    List<DietOptionValues> trackedAnswers = selectedAnswer.getValue();
                    // Tracking sends the chosen answer values, not uuids, under a fixed diet
                    // question key.
                    Collection<Enum> answerValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trackedAnswers, 10));
                    for (DietOptionValues answer : trackedAnswers) {
                        answerValues.add(answer.getValue());
                    }
                    trackingApi.trackEvent(trackEvent.onboardingQuestionAnswered("onboarding.question.diet", (List) answerValues));
                    dietResults.add(Unit.INSTANCE);
                }
                Map<String, List<CuisineOptionValues>> cuisineMap = this.cuisineAnswers;
                Collection<Unit> cuisineResults = new ArrayList<>(cuisineMap.size());
                // Same post-and-track steps as for diets, using the cuisine question key.
                for (Map.Entry<String, List<CuisineOptionValues>> selectedAnswer : cuisineMap.entrySet()) {
                    PersonalisationRepositoryApi personalisationRepositoryApi = this.personalisationRepository;
                    String questionId = selectedAnswer.getKey();
                    List<CuisineOptionValues> answers = selectedAnswer.getValue();
                    ArrayList<String> uuids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
                    for (CuisineOptionValues answer : answers) {
                        uuids.add(answer.getUuid());
                    }
                    Disposable rxDisposable = personalisationRepositoryApi.postPersonalizationPreference(questionId, uuids).subscribe();
                    DisposableKt.addTo(rxDisposable, getDisposables());
                    TrackingApi trackingApi = getTrackingApi();
                    PersonalisationTrackEvent trackEvent = PersonalisationTrackEvent.INSTANCE;
                    List<CuisineOptionValues> trackedAnswers = selectedAnswer.getValue();
                    Collection<Enum> answerValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(trackedAnswers, 10));
                    for (CuisineOptionValues answer : trackedAnswers) {
                        answerValues.add(answer.getValue());
                    }
                    trackingApi.trackEvent(trackEvent.onboardingQuestionAnswered("onboarding.question.favourite_cuisines", (List) answerValues));
                    cuisineResults.add(Unit.INSTANCE);
                }
                // Completion is tracked after the per-question events, and only then does the
                // recipe search start.
                getTrackingApi().trackEvent(PersonalisationTrackEvent.INSTANCE.onboardingCompleted());
                loadRecipes();
            }
        }
    }

    /**
     * Replaces any earlier answers for the same question. Nothing is sent until setCurrentPage
     * reaches the results page.
     */
    public void onDietSelected(DietPreferenceSet preferenceSet) {
        this.dietAnswers.put(preferenceSet.getQuestionId(), preferenceSet.getAnswers());
    }

    /**
     * Replaces any earlier cuisine answers for the same question id; these are sent on reaching
     * the results page.
     */
    public void onCuisineSelected(CuisinePreferenceSet preferenceSet) {
        this.cuisineAnswers.put(preferenceSet.getQuestionId(), preferenceSet.getAnswers());
    }

    /**
     * Navigates back first, then tracks the dismissal.
     */
    @Override
    public void onSkipClicked() {
        this.navigator.goBack(null, null, null);
        getTrackingApi().trackEvent(PersonalisationTrackEvent.INSTANCE.onboardingDismissed());
    }

    /**
     * Does nothing until options are loaded. On or past the results page it tracks skipped
     * recommendations and goes back. Otherwise it tracks the current question as skipped and asks
     * the view to advance. It never changes currentPage itself; only setCurrentPage does.
     */
    @Override
    public void onNextClicked() {
        List<? extends PersonalizationOptions> availableOptions = this.options;
        if (!(availableOptions == null || availableOptions.isEmpty())) {
            int page = this.currentPage;
            List<? extends PersonalizationOptions> currentOptions = this.options;
            if (page >= currentOptions.size()) {
                getTrackingApi().trackEvent(PersonalisationTrackEvent.INSTANCE.onboardingSkippedRecommendations());
                this.navigator.goBack(null, null, null);
                return;
            }
            List<? extends PersonalizationOptions> list = this.options;
            // The current page is below options.size() here, so this index is in range.
            PersonalizationOptions currentPreferenceOption = list.get(this.currentPage);
            TrackingApi trackingApi = getTrackingApi();
            PersonalisationTrackEvent trackEvent = PersonalisationTrackEvent.INSTANCE;
            String title = currentPreferenceOption.getTitle();
            // The tracked list holds all values the question offers, not the ones the user picked.
            Iterable optionValues = currentPreferenceOption.getValues();
            Collection<Enum> answerValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionValues, 10));
            // Each value must be a diet or cuisine option; any other type throws
            // NoWhenBranchMatchedException.
            for (OptionValues optionValue : (Iterable<OptionValues>) optionValues) {
                Enum value;
                if (optionValue instanceof DietOptionValues) {
                    value = ((DietOptionValues) optionValue).getValue();
                } else {
                    if (!(optionValue instanceof CuisineOptionValues)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    value = ((CuisineOptionValues) optionValue).getValue();
                }
                answerValues.add(value);
            }
            trackingApi.trackEvent(trackEvent.onboardingQuestionSkipped(title, (List) answerValues));
            ViewMethods view = getView();
            if (view != null) {
                view.showNextQuestion();
            }
        }
    }

    /**
     * Runs on each ON_START of the observed lifecycle. Options are fetched only while none are
     * held, so a failed or empty load is retried on the next start, and later starts reuse the
     * cached list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onLifecycleStart() {
        List<? extends PersonalizationOptions> availableOptions = this.options;
        if (availableOptions == null || availableOptions.isEmpty()) {
            // shows the loaded options and keeps them for later pages
            final class OptionsLoadedCallback extends Lambda implements Function1 {
                OptionsLoadedCallback() {
                    super(1);
                }

                /**
                 * The options are stored even when no view is attached, so the next start shows
                 * them without reloading.
                 */
                public final void onOptionsLoaded(List<? extends PersonalizationOptions> it) {
                    ViewMethods view = PersonalisedSurveyPresenter.this.getView();
                    if (view != null) {
                        view.showOptions(it);
                    }
                    PersonalisedSurveyPresenter.this.options = it;
                }

                @Override
                public Object invoke(Object o) {
                    onOptionsLoaded((List) o);
                    return Unit.INSTANCE;
                }
            }
            // Load errors are only logged, which leaves options unset.
            DisposableKt.addTo(SubscribersKt.subscribeBy(this.personalisationRepository.getPersonalizationOptions(),
                    OptionsLoadErrorHandler.INSTANCE, new OptionsLoadedCallback()), getDisposables());
            return;
        }
        // Cached options are shown again, for example after the view is recreated.
        ViewMethods view = getView();
        if (view != null) {
            List<? extends PersonalizationOptions> list = this.options;
            view.showOptions(list);
        }
    }

    /**
     * Builds a search request from the answers, using the same flattening and first-diet rule as
     * loadRecipes. Only on the results page does it open the automated feed and track the request.
     * It calls showNextQuestion on every call, whatever the page.
     */
    @Override
    public void onFinishClicked() {
        Collection mapped;
        Iterable<List<DietOptionValues>> dietAnswerLists = this.dietAnswers.values();
        Collection<Enum> dietValues = new ArrayList<>();
        for (List<DietOptionValues> answers : dietAnswerLists) {
            mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
            Iterator<DietOptionValues> it = answers.iterator();
            while (it.hasNext()) {
                mapped.add(it.next().getValue());
            }
            CollectionsKt.addAll(dietValues, mapped);
        }
        // As in loadRecipes, only the first diet value is used, or none if no diet was answered.
        DietOptionValuesType diet = (DietOptionValuesType) CollectionsKt.firstOrNull((List) dietValues);
        Iterable<List<CuisineOptionValues>> cuisineAnswerLists = this.cuisineAnswers.values();
        Collection<Enum> cuisineValues = new ArrayList<>();
        for (List<CuisineOptionValues> answers : cuisineAnswerLists) {
            mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(answers, 10));
            Iterator<CuisineOptionValues> iterator = answers.iterator();
            while (iterator.hasNext()) {
                mapped.add(iterator.next().getValue());
            }
            CollectionsKt.addAll(cuisineValues, mapped);
        }
        // The request is built even when the page check below fails, in which case it is not used.
        SearchRequest request = PersonalisationRepositoryKt.buildSearchRequest(diet, (List) cuisineValues);
        List<? extends PersonalizationOptions> availableOptions = this.options;
        if (!(availableOptions == null || availableOptions.isEmpty())) {
            int page = this.currentPage;
            List<? extends PersonalizationOptions> currentOptions = this.options;
            if (page == currentOptions.size()) {
                // Opens the automated feed with the request, tagged with the personalisation
                // survey property value.
                CommonNavigatorMethodExtensionsKt.openAutomatedFeed(this.navigator, "", request, PropertyValue.PERSONALISATION_SURVEY);
                getTrackingApi().trackEvent(PersonalisationTrackEvent.INSTANCE.onboardingRequestedRecommendations());
            }
        }
        ViewMethods view = getView();
        if (view != null) {
            view.showNextQuestion();
        }
    }

    /** Logs failures while loading the recommended recipes. */
    private static final class LoadRecipesErrorHandler extends Lambda implements Function1 {
        /**
         * One shared instance serves every subscription, since the handler holds no state.
         */
        static final LoadRecipesErrorHandler INSTANCE = new LoadRecipesErrorHandler();

        LoadRecipesErrorHandler() {
            super(1);
        }

        public final void onError(Throwable it) {
            Timber.e(it, "error in loading the recipes");
        }

        /**
         * Adapts the untyped call to onError and returns Unit.
         */
        @Override
        public Object invoke(Object o) {
            onError((Throwable) o);
            return Unit.INSTANCE;
        }
    }

    /** Logs failures while loading the available personalisation options. */
    private static final class OptionsLoadErrorHandler extends Lambda implements Function1 {
        /**
         * One shared instance serves every options load.
         */
        static final OptionsLoadErrorHandler INSTANCE = new OptionsLoadErrorHandler();

        OptionsLoadErrorHandler() {
            super(1);
        }

        public final void onError(Throwable it) {
            Timber.e(it, "error in getting the available options ");
        }

        /**
         * Adapts the untyped call to onError and returns Unit.
         */
        @Override
        public Object invoke(Object o) {
            onError((Throwable) o);
            return Unit.INSTANCE;
        }
    }
}
