package com.solrilia.kitchenstories.feature.ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.feature.SocialTestGraph;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.media.MediaPickerPresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.UgcPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.ViewMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.CharacteristicUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.IngredientSuggestionNameMatcher_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.IngredientSuggestionSearchProvider_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UgcIngredientEditPresenter_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit.UnitUseCase_Factory;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.PreviewErrorType;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.UgcPreviewPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCase;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.UgcStepEditUseCase;
import com.solrilia.kitchenstories.feature.ugc.presentation.title.UgcTitlePresenter;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.util.UUIDGenerator;
import com.solrilia.kitchenstories.repository.ugc.UgcRepository;
import com.solrilia.kitchenstories.repository.ugc.UgcTestRepository;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recipe editor: its host presenter, the title, ingredient and step editors' classes and the preview,
 * on the app's repository, Room drafts and upload workers, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UgcEditorTest {
    private final SocialTestGraph graph = new SocialTestGraph().logIn();
    private final DraftRecipeStore store = new DraftRecipeStore(new RoomDbModule().createDraftDb(graph.context));
    private final Recorder navigator = new Recorder();
    private UgcRepository repository;
    private UgcPresenter editor;

    @Before
    public void openTheEditor() throws Exception {
        repository = UgcTestRepository.create(graph.context, graph.preferences, graph.server, store, graph.ultron);
        editor = new UgcPresenter(graph.resources, repository, graph.users, navigator.as(NavigatorMethods.class), graph.tracking);
        editor.loadDraft(null);
        editor.onLifecycleResume();
    }

    @After
    public void tearDown() {
        graph.shutdown();
    }

    /** A title, an ingredient and a step, typed into the title screen, the ingredient editor and the step editor's presenter (saving the step as the screen leaves). */
    private void writeDraft() {
        new UgcTitlePresenter(new Recorder().as(MediaPickerPresenterMethods.class), repository, graph.tracking).onTitleChanged("  Lemon tart ");

        UgcIngredientEditPresenter ingredient = UgcIngredientEditPresenter_Factory.newInstance(repository,
                SuggestionsUseCase_Factory.newInstance(IngredientSuggestionSearchProvider_Factory.newInstance(repository),
                        IngredientSuggestionNameMatcher_Factory.newInstance()),
                CharacteristicUseCase_Factory.newInstance(repository), AdditionalInfoUseCase_Factory.newInstance(repository),
                UnitUseCase_Factory.newInstance(repository), graph.tracking);
        ingredient.setPresenterData("");
        ingredient.onNameChanged("Lemons");
        ingredient.setAmount("3");
        ingredient.saveIngredient();

        UgcStepEditPresenter step = new UgcStepEditPresenter(graph.resources, repository,
                new UgcStepEditUseCase(repository, new UUIDGenerator()), new EditableListUseCase<>(),
                new Recorder().as(MediaPickerPresenterMethods.class), new Recorder().as(VideoAutoPlayPresenterMethods.class),
                navigator.as(NavigatorMethods.class), graph.tracking);
        step.setPresenterData(null);
        step.attachView(new Recorder().as(com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ViewMethods.class));
        step.onStepDescriptionInputChanged("Bake the tart for 30 minutes ");
        step.onStop();
    }

    /** Room refuses the main thread; the app reads drafts from workers. */
    private static <T> T onWorker(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aDraftWithTitleIngredientAndStepIsStoredInRoom() {
        writeDraft();
        editor.goToNextStep();

        String id = repository.getDraftState().blockingFirst().getId();
        SocialTestGraph.await(() -> onWorker(() -> store.getDraft(id)) != null);
        RoomDraftRecipeWithDetails stored = onWorker(() -> store.getDraft(id));
        assertEquals("Lemon tart", stored.getDraftRecipe().getTitle());
        assertEquals("Lemons", stored.getDraftIngredients().get(0).getNameDefault());
        assertEquals(3.0, stored.getDraftIngredients().get(0).getAmount(), 0);
        assertEquals("Bake the tart for 30 minutes", stored.getDraftSteps().get(0).getStep().getDescription());
        assertEquals("ugc/basic_info", navigator.last("navigate")[0]);
    }

    @Test
    public void thePreviewShowsTheDraft() {
        writeDraft();
        editor.navigateToPreview();
        assertEquals("ugc/preview", navigator.last("navigate")[0]);
        Recipe recipe = (Recipe) ((Map<?, ?>) navigator.last("navigate")[1]).get("extra_recipe");

        UgcPreviewPresenter preview = new UgcPreviewPresenter(new Recorder().as(VideoAutoPlayPresenterMethods.class), repository,
                navigator.as(NavigatorMethods.class), graph.tracking);
        preview.setRecipe(recipe);
        Recorder screen = new Recorder();
        preview.attachView(screen.as(com.solrilia.kitchenstories.feature.ugc.presentation.preview.ViewMethods.class));
        preview.onLifecycleStart();

        Recipe shown = (Recipe) screen.last("showRecipe")[0];
        assertEquals("Lemon tart", shown.getTitle());
        assertEquals(1, shown.getIngredients().size());
        assertEquals(1, shown.getSteps().size());
        // no photo and no preparation time yet: the preview names both and holds submitting back
        assertEquals(Arrays.asList(PreviewErrorType.TITLE_IMAGE, PreviewErrorType.PREPARATION_TIME), screen.last("showRecipe")[1]);
        assertEquals(false, screen.last("setSubmitEnabled")[0]);
    }

    @Test
    public void finishingWithoutATitleAsksForItAndStays() {
        Recorder screen = new Recorder();
        editor.attachView(screen.as(ViewMethods.class));
        SocialTestGraph.await(() -> true);

        editor.finishEditing();
        assertTrue(screen.toString(), screen.calls.contains("showDescriptionRequired"));
        assertFalse(navigator.calls.contains("navigateWithArguments"));

        repository.setTitle("Lemon tart");
        editor.finishEditing();
        assertEquals("main", navigator.last("navigateWithArguments")[0]);
    }
}
