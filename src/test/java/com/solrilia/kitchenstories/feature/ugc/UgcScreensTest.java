package com.solrilia.kitchenstories.feature.ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.shawnlin.numberpicker.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.solrilia.kitchenstories.AppScreens;
import com.solrilia.kitchenstories.StartApp;
import com.solrilia.kitchenstories.WithBackend;
import com.solrilia.kitchenstories.feature.AccountScreens;
import com.solrilia.kitchenstories.feature.common.ui.stickylist.StickyHeaderAdapterMethods;
import com.solrilia.kitchenstories.feature.ugc.ui.UgcActivity;
import com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder.UgcStepEditMediaHolder;
import com.solrilia.kitchenstories.room.DraftRecipeStore;
import com.solrilia.kitchenstories.room.di.RoomDbModule;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;
import com.solrilia.kitchenstories.ui.KitchenStoriesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Recipe creation as a user reaches it: from the start, the create tab, the editor's pages, the preview and publishing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = StartApp.QUALIFIERS)
public class UgcScreensTest extends WithBackend {
    private static KitchenStoriesActivity main;

    @Before
    public void workRunsInThisApplication() {
        // WorkManager keeps the first instance made in this JVM (an earlier test's graph and drafts): this test's app gets its own
        Configuration configuration = ((Configuration.Provider) RuntimeEnvironment.getApplication()).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    @Test
    public void aDraftIsWrittenThroughTheEditor() throws Exception {
        ActivityController<? extends Activity> screen = openEditor();
        UgcActivity editor = (UgcActivity) screen.get();
        AppScreens.layOut(editor);
        AppScreens.screenshot(editor, "ugc-10-title");
        type(editor, R.id.E1, "Lemon tart with thyme");
        pickPicture(screen, editor.findViewById(R.id.C1), picture("cover", Color.rgb(240, 200, 40)));
        crop(screen, "ugc-11-cropper");
        AppScreens.layOut(editor);
        AppScreens.screenshot(editor, "ugc-12-title-filled");

        next(editor);
        AppScreens.screenshot(editor, "ugc-20-basic-info");
        pick(editor, R.id.D0, 4, 1);
        ((ViewGroup) editor.findViewById(R.id.r0)).getChildAt(2).performClick();
        AppScreens.idle();
        pick(editor, R.id.v0, 0, 30);
        pick(editor, R.id.o0, 0, 45);
        AppScreens.layOut(editor);
        AppScreens.screenshot(editor, "ugc-21-basic-info-filled");

        next(editor);
        AppScreens.screenshot(editor, "ugc-30-ingredients");
        addIngredient(screen, "Lemons", "2½", -1);
        addIngredient(screen, "Caster sugar", "150", 1);
        AppScreens.layOut(editor);
        AppScreens.screenshot(editor, "ugc-31-ingredients-filled");

        next(editor);
        AppScreens.screenshot(editor, "ugc-40-steps");
        addStep(screen, "Press the pastry into the tin and bake it blind for 15 minutes.", picture("step-pastry", Color.rgb(200, 140, 60)), null);
        addStep(screen, "Whisk lemon juice, zest, sugar and eggs until smooth.", null, null);
        addStep(screen, "Scatter thyme leaves on top and serve cold.", null, null);
        AppScreens.layOut(editor);
        AppScreens.screenshot(editor, "ugc-41-steps-three");
        // the last step is dragged above the second, then the (now third) whisking step is deleted
        RecyclerView steps = list(editor);
        drag(steps, holderShowing(steps, "Scatter thyme leaves on top and serve cold."), holderShowing(steps, "Whisk lemon juice, zest, sugar and eggs until smooth."));
        ((Toolbar) holderShowing(steps, "Whisk lemon juice, zest, sugar and eggs until smooth.").itemView.findViewById(R.id.e0)).getMenu()
                .performIdentifierAction(R.id.delete, 0);
        settle();
        AppScreens.layOut(editor);
        AppScreens.screenshot(editor, "ugc-44-steps-reordered-deleted");

        next(editor);
        AppScreens.screenshot(editor, "ugc-50-tags");
        chooseTag(screen, R.id.u1, R.string.ugc_cooking_tag_meal_type_dessert_title);
        chooseTag(screen, R.id.z1, R.string.ugc_cooking_tag_cuisine_european_title);
        AppScreens.layOut(editor);
        AppScreens.screenshot(editor, "ugc-51-tags-chosen");

        next(editor);
        type(editor, R.id.H0, "Use unwaxed lemons: the zest carries the flavour.");
        AppScreens.layOut(editor);
        AppScreens.screenshot(editor, "ugc-60-chefs-note");

        // finishing shows the profile's list of own recipes with the draft; tapping it reopens it in the editor
        shadowOf(editor).clickMenuItem(R.id.action_finish);
        closes(screen);
        // leaving the editor stores the draft in Room with what was written
        RoomDraftRecipeWithDetails stored = storedDraft("Lemon tart with thyme", draft -> !draft.getDraftRecipe().getChefsNote().isEmpty());
        assertEquals("medium", stored.getDraftRecipe().getDifficulty());
        assertEquals(30, stored.getDraftRecipe().getPreparationTime());
        assertEquals("Use unwaxed lemons: the zest carries the flavour.", stored.getDraftRecipe().getChefsNote());
        assertEquals(2, stored.getDraftIngredients().size());
        assertTrue("a mixed amount is kept", stored.getDraftIngredients().stream().anyMatch(ingredient -> Double.valueOf(2.5).equals(ingredient.getAmount())));
        assertEquals(2, stored.getDraftSteps().size());
        assertEquals("Scatter thyme leaves on top and serve cold.", stored.getDraftSteps().get(1).getStep().getDescription());

        resume(main);
        settle();
        // the profile opens on its first tab: the own recipes are the second
        assertTrue("the draft is listed", ownRecipesShow("Lemon tart with thyme"));
        shot(main, "ugc-70-profile-drafts");
        AppScreens.tapText(main, "Lemon tart with thyme");
        ActivityController<? extends Activity> reopened = follow();
        pause(main);
        assertTrue("the draft's title is shown", AppScreens.await(() -> "Lemon tart with thyme".equals(
                ((EditText) reopened.get().findViewById(R.id.E1)).getText().toString())));
        shot(reopened.get(), "ugc-71-draft-reopened");
    }

    @Test
    public void theRecipeIsPreviewedAndSubmittedWithItsPictures() throws Exception {
        ActivityController<? extends Activity> screen = openEditor();
        UgcActivity editor = (UgcActivity) screen.get();
        type(editor, R.id.E1, "Tomato galette");
        pickPicture(screen, editor.findViewById(R.id.C1), picture("galette", Color.rgb(220, 60, 40)));
        crop(screen, "ugc-81-cover-cropper");
        next(editor);
        pick(editor, R.id.v0, 0, 20);
        pick(editor, R.id.D0, 3, 1); // servings: 4 portions
        next(editor);
        addIngredient(screen, "Tomatoes", "4", -1);
        next(editor);
        addStep(screen, "Slice the tomatoes and lay them on the pastry.", picture("step-tomatoes", Color.rgb(230, 90, 70)), "Baking sheet");
        next(editor);
        chooseTag(screen, R.id.u1, R.string.ugc_cooking_tag_meal_type_main_title);
        next(editor);
        type(editor, R.id.H0, "Salt the tomatoes first so the pastry stays crisp.");
        // on the last page the next button opens the preview
        editor.findViewById(R.id.f1).performClick();
        AppScreens.idle();
        ActivityController<? extends Activity> preview = follow();
        screen.pause();
        // the preview shows the recipe row by row: cover and title, chef's note, ingredients, utensils, the step, tags
        RecyclerView rows = preview.get().findViewById(R.id.i1);
        String[] shown = {"Tomato galette", "Salt the tomatoes first so the pastry stays crisp.", "4 portions", "Tomatoes",
                "Baking sheet", "Slice the tomatoes and lay them on the pastry.", preview.get().getString(R.string.ugc_cooking_tag_meal_type_main_title)};
        for (int i = 0; i < shown.length; i++) {
            assertTrue("the preview shows " + shown[i], scrolledTo(rows, shown[i]));
            shot(preview.get(), "ugc-82-preview-" + i);
        }

        preview.get().findViewById(R.id.g).performClick();
        AppScreens.idle();
        DialogFragment prompt = awaitDialog((FragmentActivity) preview.get());
        assertNotNull("the submit prompt", prompt);
        dialogShot(prompt, "ugc-83-submit-prompt");
        prompt.getDialog().findViewById(android.R.id.button1).performClick();
        AppScreens.idle();

        // the stand-in holds the submitted recipe with the cropped cover and the step picture
        Map<String, Object>[] sent = new Map[1];
        assertTrue("the recipe is submitted", AppScreens.await(() -> (sent[0] = backend.recipes().stream()
                .filter(r -> "Tomato galette".equals(r.get("title")) && "submitted".equals(((Map<?, ?>) r.get("publishing")).get("state")))
                .findFirst().orElse(null)) != null));
        Bitmap cover = stored(((Map<?, ?>) sent[0].get("image")).get("url"));
        assertEquals("the cropped cover is square", cover.getHeight(), cover.getWidth(), 3);
        assertNotNull(stored(((Map<?, ?>) ((List<?>) sent[0].get("steps")).get(0)).get("image") == null ? null
                : ((Map<?, ?>) ((Map<?, ?>) ((List<?>) sent[0].get("steps")).get(0)).get("image")).get("url")));

        // the preview and the editor under it close; the main screen shows the profile's own recipes with a thank-you
        assertTrue("the preview closes", AppScreens.await(preview.get()::isFinishing));
        preview.pause();
        screen.resume();
        preview.stop().destroy();
        settle();
        assertTrue("the editor closes", AppScreens.await(editor::isFinishing));
        screen.pause();
        resume(main);
        screen.stop().destroy();
        settle();
        settle();
        assertEquals("the own recipes' tab", 1, AccountScreens.find(main.getWindow().getDecorView(), ViewPager2.class).getCurrentItem());
        assertNotNull("the thank-you", ShadowToast.getLatestToast());
        assertEquals(main.getString(R.string.ugc_submission_success_toast),
                ((TextView) ((ViewGroup) ShadowToast.getLatestToast().getView()).getChildAt(0)).getText().toString());
        assertTrue(AppScreens.shows(main, "Tomato galette"));
        assertTrue(AppScreens.shows(main, main.getString(com.solrilia.kitchenstories.feature.common.R.string.badge_submitted)));
        // listed once: the local draft leaves the list once the user's recipes replace it
        assertTrue("listed once", AppScreens.await(() -> shownCount(main.getWindow().getDecorView(), "Tomato galette") == 1));
        shot(main, "ugc-84-profile-submitted");
    }

    @Test
    public void thePreviewHeadsEachStepWithItsNumber() throws Exception {
        ActivityController<? extends Activity> screen = openEditor();
        UgcActivity editor = (UgcActivity) screen.get();
        type(editor, R.id.E1, "Pea soup");
        next(editor);
        next(editor);
        next(editor);
        addStep(screen, "Simmer the peas in the stock.", null, null);
        addStep(screen, "Blend the soup until smooth.", null, null);
        editor.findViewById(R.id.g1).performClick();
        AppScreens.idle();
        ActivityController<? extends Activity> preview = follow();
        screen.pause();
        RecyclerView rows = preview.get().findViewById(R.id.i1);
        assertTrue(scrolledTo(rows, "Simmer the peas in the stock."));
        shot(preview.get(), "ugc-86-preview-step-headers");
        // each step's sticky header (drawn above its row) reads its number; the step's text shows once, in its row
        StickyHeaderAdapterMethods steps = (StickyHeaderAdapterMethods) rows.getAdapter();
        List<String> headers = new ArrayList<>();
        for (int position = 0; position < steps.getHeaderCount(); position++) {
            if (steps.getHeaderId(position) < 0) continue;
            RecyclerView.ViewHolder header = steps.createHeaderViewHolder(rows, position);
            steps.bindHeaderViewHolder(header, position);
            headers.add(((TextView) ((ViewGroup) header.itemView).getChildAt(0)).getText().toString());
        }
        int stepCount = com.solrilia.kitchenstories.feature.common.R.string.format_step_count;
        assertEquals(List.of(preview.get().getString(stepCount, 1, 2), preview.get().getString(stepCount, 2, 2)), headers);
        assertEquals(1, shownCount(rows, "Simmer the peas in the stock."));
    }

    @Test
    public void aKnownIngredientOffersMoreDetailsInWords() throws Exception {
        ActivityController<? extends Activity> screen = openEditor();
        UgcActivity editor = (UgcActivity) screen.get();
        type(editor, R.id.E1, "Bread");
        next(editor);
        next(editor);
        AppScreens.tapText(editor, editor.getString(R.string.add_ingredient_label));
        ActivityController<? extends Activity> ingredient = follow();
        screen.pause();
        Activity edit = ingredient.get();
        type(edit, R.id.ingredient_edit_name_input, "flour");
        // the catalog's "flour" suggested by the stand-in's search: picking it offers its further fields under a worded button
        RecyclerView suggestions = edit.findViewById(R.id.ingredient_edit_suggestions_section_list);
        assertTrue(AppScreens.await(() -> {
            AppScreens.layOut(edit);
            return AppScreens.findText(suggestions, "flour") != null;
        }));
        holderShowing(suggestions, "flour").itemView.performClick();
        AppScreens.idle();
        assertTrue(AppScreens.shows(edit, edit.getString(R.string.ugc_advanced_button)));
        AppScreens.tapText(edit, edit.getString(R.string.ugc_advanced_button));
        AppScreens.layOut(edit);
        assertTrue(edit.findViewById(R.id.ingredient_edit_advanced_section).isShown());
        AppScreens.screenshot(edit, "ugc-35-ingredient-more-details");
    }

    @Test
    public void aRecipeWithoutTitleIsRefused() throws Exception {
        ActivityController<? extends Activity> screen = openEditor();
        UgcActivity editor = (UgcActivity) screen.get();
        // the preview names what is missing and holds submitting back
        editor.findViewById(R.id.g1).performClick();
        AppScreens.idle();
        ActivityController<? extends Activity> preview = follow();
        screen.pause();
        assertTrue(AppScreens.shows(preview.get(), preview.get().getString(R.string.F)));
        assertTrue(AppScreens.shows(preview.get(), preview.get().getString(R.string.E)));
        assertFalse(preview.get().findViewById(R.id.g).isEnabled());
        shot(preview.get(), "ugc-90-preview-missing");
        preview.get().onBackPressed();
        closes(preview);
        screen.resume();
        // finishing without a title keeps the editor open, asks for one and stores no draft to list
        shadowOf(editor).clickMenuItem(R.id.action_finish);
        assertTrue(AppScreens.shows(editor, editor.getString(R.string.F)));
        assertFalse(editor.isFinishing());
        AppScreens.screenshot(editor, "ugc-91-title-required");
        assertTrue(onWorker(() -> new DraftRecipeStore(new RoomDbModule().createDraftDb(RuntimeEnvironment.getApplication()))
                .observeDrafts().blockingFirst().stream().noneMatch(draft -> !draft.getDraftRecipe().getTitle().isEmpty())));
    }

    @Test
    public void backOnAChangedStepAsksFirstAndKeepsOrDiscardsTheStep() throws Exception {
        ActivityController<? extends Activity> screen = openEditor();
        UgcActivity editor = (UgcActivity) screen.get();
        type(editor, R.id.E1, "Pea soup");
        next(editor);
        next(editor);
        next(editor);
        AppScreens.tapText(editor, editor.getString(R.string.ugc_steps_add_step));
        ActivityController<? extends Activity> step = follow();
        screen.pause();
        type(step.get(), R.id.K, "Simmer the peas in the stock.");
        // Back asks first: keeping on editing stays on the step, discarding leaves it
        step.get().onBackPressed();
        AccountScreens.tapText(AccountScreens.dialog((FragmentActivity) step.get(), "ExitConfirmationDialog"), "Keep editing");
        assertFalse(step.get().isFinishing());
        step.get().onBackPressed();
        AccountScreens.tapText(AccountScreens.dialog((FragmentActivity) step.get(), "ExitConfirmationDialog"), "Discard");
        closes(step);
    }

    @Test
    public void aDraftIsDeletedFromTheProfile() throws Exception {
        ActivityController<? extends Activity> screen = openEditor();
        UgcActivity editor = (UgcActivity) screen.get();
        type(editor, R.id.E1, "Plum crumble");
        next(editor);
        // the first save has reached the stand-in and its id is kept, so finishing updates that recipe; a finish while
        // the create runs replaces that work, and a create the stand-in answered but the app never heard of stays listed
        DraftRecipeStore drafts = new DraftRecipeStore(new RoomDbModule().createDraftDb(RuntimeEnvironment.getApplication()));
        storedDraft("Plum crumble", draft -> drafts.getUltronId(draft.getDraftRecipe().getId()) != null);
        shadowOf(editor).clickMenuItem(R.id.action_finish);
        closes(screen);
        resume(main);
        settle();
        assertTrue("the draft is listed", ownRecipesShow("Plum crumble"));
        shot(main, "ugc-94-profile-draft");

        // the tile's menu offers deleting the draft; the dialog confirms it
        View tile = AppScreens.findText(main.getWindow().getDecorView(), "Plum crumble");
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        findToolbar(tile).getMenu().performIdentifierAction(com.solrilia.kitchenstories.feature.common.R.id.a, 0);
        AppScreens.idle();
        DialogFragment confirm = awaitDialog(main);
        assertNotNull("the delete dialog", confirm);
        dialogShot(confirm, "ugc-95-delete-draft");
        confirm.getDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertTrue("the draft is gone from Room", AppScreens.await(() -> onWorker(() -> new DraftRecipeStore(new RoomDbModule().createDraftDb(RuntimeEnvironment.getApplication()))
                .observeDrafts().blockingFirst().stream().noneMatch(draft -> "Plum crumble".equals(draft.getDraftRecipe().getTitle())))));
        assertTrue("the stand-in deleted it", backend.recipes().stream().noneMatch(r -> "Plum crumble".equals(r.get("title"))));
        shot(main, "ugc-96-draft-deleted");
    }

    @Test
    public void theTrimmerHandsTheTrimmedVideoToTheStep() throws Exception {
        ActivityController<? extends Activity> screen = openEditor();
        UgcActivity editor = (UgcActivity) screen.get();
        type(editor, R.id.E1, "Herb omelette");
        next(editor);
        next(editor);
        next(editor);
        AppScreens.tapText(editor, editor.getString(R.string.ugc_steps_add_step));
        ActivityController<? extends Activity> step = follow();
        screen.pause();
        // a short video of eight seconds (the player reads its length): Robolectric's media retriever answers with the duration and frames set here
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "whisking.mp4");
        Files.write(video.toPath(), eightSeconds());
        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        for (long us = 0; us <= 8_000_000; us += 1_000_000) {
            ShadowMediaMetadataRetriever.addFrame(source, us, picture("frame", Color.rgb(60, 120 + (int) (us / 100_000), 200), 160, 90));
        }
        // the cover picture: the frame two seconds after the trim's start, scaled to fit 1000 x 1000
        ShadowMediaMetadataRetriever.addScaledFrame(source, 2_000_000, 1000, 1000, picture("cover-frame", Color.rgb(90, 170, 60), 160, 90));
        // the trimmer copies the video's samples from Robolectric's media extractor, given the video's track here
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(video), null),
                MediaFormat.createVideoFormat("video/avc", 160, 90), eightSeconds());
        pickPicture(step, step.get().findViewById(R.id.P), video);
        ActivityController<? extends Activity> trimmer = follow();
        step.pause();
        shot(trimmer.get(), "ugc-99-trimmer");
        assertNotNull(trimmer.get().findViewById(com.solrilia.kitchenstories.feature.mediaedit.R.id.h));
        // once the video is ready the trimmer shows the trimmed length; its save item trims and hands the video to the step
        TextView length = trimmer.get().findViewById(com.solrilia.kitchenstories.feature.mediaedit.R.id.l);
        assertTrue("the trimmed length shows", AppScreens.await(() -> {
            settle();
            return length.getText().length() > 0;
        }));
        shot(trimmer.get(), "ugc-99-trimmer-ready");
        ((Toolbar) trimmer.get().findViewById(com.solrilia.kitchenstories.feature.mediaedit.R.id.d)).getMenu()
                .performIdentifierAction(com.solrilia.kitchenstories.feature.mediaedit.R.id.b, 0);
        closes(trimmer);
        step.resume();
        settle();
        // the step shows the video by its cover picture, and holds it
        UgcStepEditMediaHolder media = (UgcStepEditMediaHolder) AccountScreens.find(step.get().getWindow().getDecorView(), RecyclerView.class)
                .findViewHolderForAdapterPosition(0);
        assertNotNull("the step holds the trimmed video", media.getVideo());
        // the trimmer's range is the whole eight seconds (shorter than its longest cut): the trimmed file holds all of
        // the video's samples (Robolectric's extractor gives the track as one sample at time 0)
        assertEquals("the trimmed video holds the chosen eight seconds", eightSeconds().length,
                new File(media.getVideo().getFilePath()).length());
        shot(step.get(), "ugc-99-step-video");
    }

    @Test
    public void takingANewPictureStartsTheCameraWithAFileOfTheApp() throws Exception {
        ActivityController<? extends Activity> screen = openEditor();
        UgcActivity editor = (UgcActivity) screen.get();
        type(editor, R.id.E1, "Pea soup");
        // "Take a new picture" hands the camera a content URI of the app's file provider to write the picture to
        Intent camera = addMedia(screen, editor.findViewById(R.id.C1), com.solrilia.kitchenstories.feature.common.R.id.S2);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.solrilia.kitchenstories.release.fileprovider", output.getAuthority());
        // the camera writes its picture there; the cropper opens with it and the title shows the cropped cover
        try (OutputStream out = editor.getContentResolver().openOutputStream(output)) {
            picture("soup", Color.rgb(120, 190, 70), 400, 300).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        screen.pause();
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        screen.resume();
        AppScreens.idle();
        crop(screen, "ugc-98-camera-cropper");
        ImageView cover = editor.findViewById(R.id.K0);
        assertTrue("a square cover, not the small placeholder", AppScreens.await(() -> cover.getDrawable() != null
                && cover.getDrawable().getIntrinsicWidth() > 100
                && cover.getDrawable().getIntrinsicWidth() == cover.getDrawable().getIntrinsicHeight()));
        shot(editor, "ugc-98-title-camera-cover");
    }

    /** Eight seconds of silence that the trimmer's player reads (its duration): 16-bit PCM at 8 kHz in a WAV container. */
    static byte[] eightSeconds() {
        ByteBuffer wav = ByteBuffer.allocate(44 + 128_000).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + 128_000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16_000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(128_000);
        return wav.array();
    }

    /** Back from the editor, the main screen shows the profile on its own recipes' tab (the editor asks for it), listing the recipe. */
    static boolean ownRecipesShow(String title) {
        assertTrue("the own recipes' tab", AppScreens.await(() -> {
            ViewPager2 pager = AccountScreens.find(main.getWindow().getDecorView(), ViewPager2.class);
            return pager != null && pager.getCurrentItem() == 1;
        }));
        return AppScreens.shows(main, title);
    }

    /** The draft as Room holds it, read on a worker as the app does (Room refuses the main thread). */
    static RoomDraftRecipeWithDetails storedDraft(String title, Predicate<RoomDraftRecipeWithDetails> synced) {
        DraftRecipeStore store = new DraftRecipeStore(new RoomDbModule().createDraftDb(RuntimeEnvironment.getApplication()));
        RoomDraftRecipeWithDetails[] found = new RoomDraftRecipeWithDetails[1];
        assertTrue("the draft is stored", AppScreens.await(() -> {
            found[0] = onWorker(() -> store.observeDrafts().blockingFirst().stream()
                    .filter(draft -> title.equals(draft.getDraftRecipe().getTitle()) && synced.test(draft)).findFirst().orElse(null));
            return found[0] != null;
        }));
        return found[0];
    }

    static <T> T onWorker(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The picture the stand-in stores under this url ("@/images/..."), as the app would load it. */
    static Bitmap stored(Object url) throws IOException {
        assertNotNull("a picture url", url);
        HttpUrl at = HttpUrl.get(backend.ultronBaseUrl()).resolve(url.toString().replaceFirst("^@", ""));
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(at).build()).execute()) {
            Bitmap picture = BitmapFactory.decodeStream(response.body().byteStream());
            assertNotNull("a picture at " + at, picture);
            return picture;
        }
    }

    /** Waits for pictures that load in the background, lays the screen out and writes its screenshot. */
    static void shot(Activity screen, String name) {
        for (int i = 0; i < 10; i++) {
            settle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        AppScreens.layOut(screen);
        AppScreens.screenshot(screen, name);
    }

    /** Lets animations and delayed work of the next half second run. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        AppScreens.idle();
    }

    /** The editor page's list. */
    static RecyclerView list(Activity screen) {
        ViewGroup container = screen.findViewById(R.id.fragment_container_view);
        return (RecyclerView) container.getChildAt(container.getChildCount() - 1);
    }

    static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = findToolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Scrolls the list from its top until a shown row holds the text (brought near the top); false at its end. */
    static boolean scrolledTo(RecyclerView list, String text) {
        list.scrollToPosition(0);
        for (int i = 0; i < 40; i++) {
            AppScreens.layOut((Activity) list.getContext());
            TextView found = containing(list, text);
            if (found != null) {
                int[] listAt = new int[2];
                int[] foundAt = new int[2];
                list.getLocationInWindow(listAt);
                found.getLocationInWindow(foundAt);
                list.scrollBy(0, foundAt[1] - listAt[1] - list.getHeight() / 4);
                AppScreens.layOut((Activity) list.getContext());
                return true;
            }
            if (!list.canScrollVertically(1)) return false;
            list.scrollBy(0, list.getHeight() / 2);
        }
        return false;
    }

    static int shownCount(View root, String text) {
        int count = root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText()) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) count += shownCount(((ViewGroup) root).getChildAt(i), text);
        }
        return count;
    }

    static TextView containing(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = containing(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static RecyclerView.ViewHolder holderShowing(RecyclerView list, String text) {
        TextView shown = AppScreens.findText(list, text);
        assertNotNull("shown: " + text, shown);
        return list.findContainingViewHolder(shown);
    }

    /** Holds the row's handle and drags the row up onto the target row, as a finger does. */
    static void drag(RecyclerView list, RecyclerView.ViewHolder row, RecyclerView.ViewHolder target) {
        View handle = row.itemView.findViewById(R.id.a0);
        int[] listAt = new int[2];
        int[] handleAt = new int[2];
        list.getLocationInWindow(listAt);
        handle.getLocationInWindow(handleAt);
        float x = handleAt[0] - listAt[0] + handle.getWidth() / 2f;
        float y = handleAt[1] - listAt[1] + handle.getHeight() / 2f;
        float distance = row.itemView.getTop() - target.itemView.getTop() + target.itemView.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, MotionEvent.ACTION_MOVE, x, y - distance * i / 10, 0));
            AppScreens.layOut((Activity) list.getContext());
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, y - distance, 0));
        settle();
    }

    /** The cropper shows the picked 4:3 picture; its top left corner is dragged right by a quarter (a square is left), the crop is kept and the cropper closes. */
    static void crop(ActivityController<? extends Activity> under, String shot) {
        ActivityController<? extends Activity> cropper = follow();
        under.pause();
        ImageView crop = cropper.get().findViewById(com.solrilia.kitchenstories.feature.mediaedit.R.id.c);
        assertTrue("the picture shows in the cropper", AppScreens.await(() -> crop.getDrawable() != null));
        AppScreens.layOut(cropper.get());
        float[] corner = {0, 0, crop.getDrawable().getIntrinsicWidth() / 4f, 0};
        crop.getImageMatrix().mapPoints(corner);
        long time = SystemClock.uptimeMillis();
        crop.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, corner[0], corner[1], 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, corner[2], corner[3], 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, corner[2], corner[3], 0));
        AppScreens.screenshot(cropper.get(), shot);
        shadowOf(cropper.get()).clickMenuItem(com.solrilia.kitchenstories.feature.mediaedit.R.id.a);
        closes(cropper);
        under.resume();
        AppScreens.idle();
    }

    static void next(UgcActivity editor) {
        editor.findViewById(R.id.f1).performClick();
        AppScreens.idle();
        AppScreens.layOut(editor);
    }

    /** Taps the value, sets the picker's columns and confirms. */
    static void pick(FragmentActivity screen, int valueId, int first, int second) {
        screen.findViewById(valueId).performClick();
        AppScreens.idle();
        DialogFragment picker = awaitDialog(screen);
        assertNotNull("the picker", picker);
        Dialog dialog = picker.getDialog();
        ((NumberPicker) dialog.findViewById(com.solrilia.kitchenstories.feature.common.R.id.p)).setValue(first);
        ((NumberPicker) dialog.findViewById(com.solrilia.kitchenstories.feature.common.R.id.r)).setValue(second);
        dialogShot(picker, "ugc-picker-" + screen.getResources().getResourceEntryName(valueId));
        dialog.findViewById(com.solrilia.kitchenstories.feature.common.R.id.n).performClick();
        AppScreens.idle();
    }

    /** The list's add button opens the ingredient editor: name, amount and (unit index >= 0) a unit. */
    static void addIngredient(ActivityController<? extends Activity> editor, String name, String amount, int unit) {
        AppScreens.tapText(editor.get(), editor.get().getString(R.string.add_ingredient_label));
        ActivityController<? extends Activity> screen = follow();
        editor.pause();
        Activity edit = screen.get();
        type(edit, R.id.ingredient_edit_name_input, name);
        AppScreens.layOut(edit);
        AppScreens.screenshot(edit, "ugc-32-ingredient-name");
        shadowOf(edit).clickMenuItem(R.id.d);
        AppScreens.idle();
        type(edit, R.id.ingredient_edit_amount_input, amount);
        if (unit >= 0) {
            edit.findViewById(R.id.ingredient_edit_unit_input).performClick();
            AppScreens.idle();
            DialogFragment picker = awaitDialog((FragmentActivity) edit);
            assertNotNull("the unit picker", picker);
            ((NumberPicker) picker.getDialog().findViewById(com.solrilia.kitchenstories.feature.common.R.id.p)).setValue(unit);
            dialogShot(picker, "ugc-33-unit-picker");
            picker.getDialog().findViewById(com.solrilia.kitchenstories.feature.common.R.id.n).performClick();
            AppScreens.idle();
        }
        AppScreens.layOut(edit);
        AppScreens.screenshot(edit, "ugc-34-ingredient-" + name.replace(' ', '-'));
        shadowOf(edit).clickMenuItem(R.id.e);
        closes(screen);
        editor.resume();
        AppScreens.idle();
    }

    /** The list's add button opens the step editor: a description, (if given) a picture, cropped, and a utensil; saved. */
    static void addStep(ActivityController<? extends Activity> editor, String text, File picture, String utensil) {
        AppScreens.tapText(editor.get(), editor.get().getString(R.string.ugc_steps_add_step));
        ActivityController<? extends Activity> screen = follow();
        editor.pause();
        Activity edit = screen.get();
        AppScreens.layOut(edit);
        type(edit, R.id.K, text);
        if (utensil != null) {
            // the step's add-utensil row opens the utensil editor; the typed name is saved with the step
            RecyclerView rows = AccountScreens.find(edit.getWindow().getDecorView(), RecyclerView.class);
            assertTrue(scrolledTo(rows, edit.getString(R.string.ugc_step_edit_add_utensil)));
            AppScreens.tapText(edit, edit.getString(R.string.ugc_step_edit_add_utensil));
            ActivityController<? extends Activity> utensilEdit = follow();
            screen.pause().stop();
            type(utensilEdit.get(), R.id.W1, utensil);
            AppScreens.layOut(utensilEdit.get());
            AppScreens.screenshot(utensilEdit.get(), "ugc-45-utensil-edit");
            shadowOf(utensilEdit.get()).clickMenuItem(R.id.e);
            closes(utensilEdit);
            screen.restart().resume();
            settle();
            assertTrue("the utensil is listed in the step", scrolledTo(rows, utensil));
            rows.scrollToPosition(0);
            AppScreens.layOut(edit);
        }
        if (picture != null) {
            pickPicture(screen, edit.findViewById(R.id.P), picture);
            crop(screen, "ugc-43-step-cropper");
            // the step's picture uploads while the step is open (its indicator shows meanwhile)
            assertTrue("the step picture is uploaded", AppScreens.await(() -> edit.findViewById(R.id.s1).getVisibility() != View.VISIBLE));
        }
        AppScreens.layOut(edit);
        AppScreens.screenshot(edit, "ugc-42-step-edit" + (picture != null ? "-picture" : "") + (utensil != null ? "-utensil" : ""));
        shadowOf(edit).clickMenuItem(R.id.e);
        closes(screen);
        editor.resume();
        AppScreens.idle();
    }

    /** Opens the tag selection of one kind, ticks the tag and saves. */
    static void chooseTag(ActivityController<? extends Activity> editor, int rowId, int tag) {
        editor.get().findViewById(rowId).performClick();
        AppScreens.idle();
        ActivityController<? extends Activity> screen = follow();
        editor.pause();
        AppScreens.tapText(screen.get(), screen.get().getString(tag));
        AppScreens.layOut(screen.get());
        AppScreens.screenshot(screen.get(), "ugc-52-tag-selection-" + screen.get().getResources().getResourceEntryName(rowId));
        shadowOf(screen.get()).clickMenuItem(R.id.e);
        closes(screen);
        editor.resume();
        AppScreens.idle();
    }

    /** From the start: the create tab asks to log in (by e-mail), then shows the legal notice; accepting opens the editor. */
    static ActivityController<? extends Activity> openEditor() throws Exception {
        main = AppScreens.startToMain();
        main.findViewById(R.id.action_ugc).performClick();
        AppScreens.idle();
        ActivityController<? extends Activity> login = follow();
        pause(main);
        AppScreens.screenshot(login.get(), "ugc-01-login");
        login.get().findViewById(com.solrilia.kitchenstories.feature.login.R.id.p).performClick();
        AppScreens.idle();
        type(login.get(), com.solrilia.kitchenstories.feature.login.R.id.c, "cook@example.com");
        type(login.get(), com.solrilia.kitchenstories.feature.login.R.id.h, "cook-password");
        AppScreens.layOut(login.get());
        AppScreens.screenshot(login.get(), "ugc-02-login-email");
        login.get().findViewById(com.solrilia.kitchenstories.feature.login.R.id.j).performClick();
        closes(login);
        resume(main);

        DialogFragment notice = awaitDialog(main);
        assertNotNull("the legal notice", notice);
        dialogShot(notice, "ugc-03-legal-notice");
        notice.getDialog().findViewById(R.id.Z0).performClick();
        AppScreens.idle();
        ActivityController<? extends Activity> editor = follow();
        pause(main);
        return editor;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
        AppScreens.idle();
    }

    /** Taps the image view, chooses "from files" in the options, and answers the gallery with the picture. */
    static void pickPicture(ActivityController<? extends Activity> screen, View imageView, File picture) {
        Intent gallery = addMedia(screen, imageView, com.solrilia.kitchenstories.feature.common.R.id.L);
        screen.pause();
        shadowOf(screen.get()).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        screen.resume();
        AppScreens.idle();
    }

    /** Taps the image view (allowing the files permission the first time), chooses the option and returns the intent it starts. */
    static Intent addMedia(ActivityController<? extends Activity> screen, View imageView, int option) {
        FragmentActivity activity = (FragmentActivity) screen.get();
        imageView.performClick();
        AppScreens.idle();
        // the first time, the app asks for the files permission: the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked != null && activity.checkSelfPermission(asked.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            screen.pause();
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            screen.resume();
            AppScreens.idle();
        }
        DialogFragment options = awaitDialog(activity);
        assertNotNull("the add-media options", options);
        dialogShot(options, "ugc-media-options");
        options.getDialog().findViewById(option).performClick();
        AppScreens.idle();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started;
    }

    /** A picture made here: a coloured square with a white disc, written as PNG in the app's cache. */
    static File picture(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            picture(name, color, 400, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Bitmap picture(String name, int color, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawCircle(width / 2f, height / 2f, height * 0.3f, paint);
        return bitmap;
    }

    /** The dialog fragment shown last on the screen (in its fragments' child managers too), waiting for it. */
    static DialogFragment awaitDialog(FragmentActivity screen) {
        DialogFragment[] found = new DialogFragment[1];
        AppScreens.await(() -> (found[0] = shownDialog(screen.getSupportFragmentManager())) != null);
        return found[0];
    }

    private static DialogFragment shownDialog(FragmentManager manager) {
        DialogFragment shown = null;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = (DialogFragment) fragment;
            }
            if (fragment.isAdded()) {
                DialogFragment child = shownDialog(fragment.getChildFragmentManager());
                if (child != null) shown = child;
            }
        }
        return shown;
    }

    static void dialogShot(DialogFragment fragment, String name) {
        AppScreens.screenshot(fragment.getDialog(), name);
    }

    /** The screen the app started last, set up (its controller runs its lifecycle). */
    static ActivityController<? extends Activity> follow() {
        Intent[] next = new Intent[1];
        assertTrue("a screen opens", AppScreens.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        try {
            Class<? extends Activity> screen = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, next[0]).setup();
            AppScreens.idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen finishes itself; Android then stops and destroys it. */
    static void closes(ActivityController<? extends Activity> screen) {
        assertTrue(screen.get().getClass().getSimpleName() + " closes", AppScreens.await(screen.get()::isFinishing));
        screen.pause().stop().destroy();
        AppScreens.idle();
    }

    /** The screen goes to the background as a started one covers it (as Android pauses it). */
    static void pause(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        AppScreens.idle();
    }

    /** The screen comes back to the front (as Android resumes it when the one above closes). */
    static void resume(Activity screen) {
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume()"));
        AppScreens.idle();
    }
}
