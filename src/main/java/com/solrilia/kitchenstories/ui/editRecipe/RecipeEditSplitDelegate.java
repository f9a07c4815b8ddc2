/*
 * Coordinates editing of one loaded recipe in one of two ways. The split variant shows the editor
 * for the selected section as a fragment in the activity's content pane. It copies the fragment's
 * values back into the recipe and saves them when the selection changes or the host pauses. The
 * unsplit variant starts a separate activity for each section and writes the returned extras into
 * the recipe straight away. Both share the host reference, which is set in onResume and cleared in
 * onPause, and the recipe passed to recipeLoaded. Section codes run in steps of ten: 0 title, 10
 * cover, 20 details, 30 ingredients, 40 steps, 50 story, then 60 (unsplit only), 70 utensils and
 * 80 (split only).
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.solrilia.kitchenstories.Constants;
import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeEditFragmentUpdatedEvent;
import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.util.ImageHelper;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.solrilia.kitchenstories.ui.util.SnackbarHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import timber.log.Timber;

public abstract class RecipeEditSplitDelegate
{
    /**
     * One bus shared by all instances; only the split variant registers on it, and only from
     * onResume until onPause.
     */
    private static final EventBus mEventBus = EventBus.getDefault();
    protected final RecipeService mRecipeService;
    /**
     * Null outside the resumed window, so any method that dereferences it assumes the host is
     * currently resumed.
     */
    protected RecipeEditActivity mActivity;
    /**
     * Null until recipeLoaded runs; the split variant ignores clicks until then, while the unsplit
     * variant dereferences it without a check.
     */
    protected UnifiedRecipe mRecipe;

    public RecipeEditSplitDelegate(RecipeService recipeService)
    {
        super();
        mRecipeService = recipeService;
    }

    /**
     * Overrides must call through, because every later call to the host goes through the reference
     * stored here.
     */
    @CallSuper
    public void onResume(RecipeEditActivity activity)
    {
        mActivity = activity;
    }

    /**
     * Overrides must call through; the split variant calls it last because its own saving still
     * needs the host.
     */
    @CallSuper
    public void onPause()
    {
        mActivity = null;
    }

    @CallSuper
    public void recipeLoaded(UnifiedRecipe recipe)
    {
        mRecipe = recipe;
    }

    /**
     * No-op by default; the argument is one of the section codes listed for this class.
     */
    public void onListItemClicked(int itemType)
    {

    }

    /**
     * No-op by default; the codes handled by the unsplit override are the same section codes that
     * its onListItemClicked passes when starting an editor.
     */
    public void onActivityResult(int requestCode, Intent data)
    {

    }

    public void onSaveInstanceState(Bundle outState)
    {

    }

    /**
     * Keeps one section editor fragment in the content pane and treats the list selection as the
     * current section. Edits go into the shared recipe when the fragment posts a sticky update
     * event, and are saved through the service when the user switches sections or the host pauses.
     */
    public static class SplittedDelegate extends RecipeEditSplitDelegate
    {
        /**
         * Bundle key under which the selected section code survives recreation of the host.
         */
        private static final String BUNDLE_CURRENT_SELECTION = "BUNDLE_CURRENT_SELECTION";
        /**
         * Section code of the editor on screen; it defaults to 0, so a fresh start opens the title
         * editor.
         */
        private int mCurrentSelection = 0;
        /**
         * Either the fragment found in the content pane or the one created last; it is cleared on
         * pause and found again on resume.
         */
        private RecipeEditSplitableFragment mFragment;

        public SplittedDelegate(RecipeService recipeService, Bundle savedInstanceState)
        {
            super(recipeService);
            if(savedInstanceState != null)
            {
                // Restores the selection written by onSaveInstanceState, so a recreated host
                // reopens the same section.
                mCurrentSelection = savedInstanceState.getInt(BUNDLE_CURRENT_SELECTION);
            }
        }

        @Override
        public void recipeLoaded(UnifiedRecipe recipe)
        {
            super.recipeLoaded(recipe);
            // A fragment may already sit in the pane, for example one restored by the fragment
            // manager after recreation; reusing it avoids creating a second editor.
            mFragment = (RecipeEditSplitableFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id
                    .content);
            if(mFragment == null)
            {
                // Nothing is shown yet, so the saved selection is opened as if it had been
                // clicked.
                onListItemClicked(mCurrentSelection);
            }
            else
            {
                // The restored fragment already shows the section, so only the list highlight
                // needs to be brought back in line.
                mActivity.mAdapter.setSelection(mCurrentSelection);
            }
        }

        @Override
        @SuppressWarnings("ResourceType")
        public void onListItemClicked(int itemType)
        {
            // Clicking the section already on screen changes nothing and does not trigger a save.
            if(mFragment != null && itemType == mFragment.getEditItemType())
            {
                return;
            }
            // Clicks that arrive before recipeLoaded are dropped, because every editor is built
            // from recipe values.
            if(mRecipe == null)
            {
                return;
            }
            mCurrentSelection = itemType;
            mActivity.mAdapter.setSelection(itemType);
            // The outgoing fragment's edits are saved before it is replaced; its arguments are not
            // refreshed because it is about to be discarded.
            saveRecipeIfNeeded(false);
            // Traced example: with the title editor showing, a click on 30 saves the title if it
            // changed, then builds an ingredients editor from the recipe's current ingredient
            // list.
            switch(itemType)
            {
                case 0:
                    mFragment = RecipeEditTitleFragment.newInstance(2, mRecipe.getTitle(), true);
                    break;
                case 10:
                    mFragment = RecipeEditCoverFragment.newInstance(2, mRecipe.getUid(), mRecipe
                            .getRecipeImage(), mRecipe.getDefaultImage(), true);
                    break;
                case 20:
                    mFragment = RecipeEditDetailsFragment.newInstance(2, mRecipe.getServingsCount
                            (), mRecipe.getTimePreparation(), mRecipe.getTimeBaking(), mRecipe.getTimeRestingInt(),
                            mRecipe.getDifficulty(), true);
                    break;
                case 30:
                    mFragment = RecipeEditIngredientsFragment.newInstance(mRecipe.getIngredients(), true);
                    break;
                case 40:
                    mFragment = RecipeEditStepListFragment.newInstance(mRecipe.getUid(), mRecipe.getStepsAsList(),
                            true);
                    break;
                case 50:
                    mFragment = RecipeEditStoryFragment.newInstance(mRecipe.getAuthorStory(), true);
                    break;
                case 70:
                    mFragment = RecipeEditUtensilsFragment.newInstance(mRecipe.getUtensils(), true);
                    break;
                case 80:
                    mFragment = RecipeEditEnjoyWithFragment.newInstance(mRecipe.getWineTipDescription(), true);
                    break;
                // An unknown code leaves mFragment as it was, so the replace below reinserts the
                // same editor.
                default:
                    break;
            }
            // The transaction is committed asynchronously, so the fragment manager only finds the
            // new editor later, while mFragment already points at it.
            mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.content, (Fragment) mFragment)
                    .commit();
        }

        /**
         * Does nothing unless an editor exists, reports changes and a recipe is loaded. Steps,
         * ingredients and utensils are copied into the recipe here, with no event; the other
         * sections are copied only by onFragmentUpdate, so the recipe already holds their values.
         */
        private void saveRecipeIfNeeded(boolean updateFragmentArguments)
        {
            if(mFragment != null && mFragment.isUpdated(true) && mRecipe != null)
            {
                Timber.d("save recipe");
                // When the default-image field is -1, the cover editor's uploaded image becomes
                // the recipe image before saving.
                if(mRecipe.getDefaultImage() == -1 && mFragment instanceof
                        RecipeEditCoverFragment)
                {
                    mRecipe.setRecipeImage(((RecipeEditCoverFragment) mFragment).getUploadedImage());
                }
                int editItemType = mFragment.getEditItemType();
                if(40 == editItemType ||
                        30 == editItemType ||
                        70 == editItemType)
                {
                    updateList(editItemType, null);
                }
                mRecipeService.saveRecipe(mRecipe);
                // Only onPause passes true; the kept fragment's arguments are then rewritten to
                // the saved values, so a rebuilt fragment starts from them.
                if(updateFragmentArguments)
                {
                    Timber.d("update Fragment arguments");
                    updateFragmentArgs();
                }
            }
        }

        /**
         * Each cast depends on getEditItemType matching the fragment's real class; a mismatch
         * throws ClassCastException.
         */
        private void updateFragmentArgs()
        {
            switch(mFragment.getEditItemType())
            {
                case 10:
                    ((RecipeEditCoverFragment) mFragment).updateArguments(mRecipe.getRecipeImage(), mRecipe
                            .getDefaultImage());
                    break;
                case 0:
                    ((RecipeEditTitleFragment) mFragment).updateArguments(mRecipe.getTitle());
                    break;
                case 20:
                    ((RecipeEditDetailsFragment) mFragment).updateArguments(mRecipe.getServingsCount(), mRecipe
                            .getTimePreparation(), mRecipe.getTimeBaking(), mRecipe.getTimeRestingInt(), mRecipe
                            .getDifficulty());
                    break;
                case 80:
                    ((RecipeEditEnjoyWithFragment) mFragment).updateArguments(mRecipe.getWineTipDescription());
                    break;
                case 30:
                    ((RecipeEditIngredientsFragment) mFragment).updateArguments(mRecipe.getIngredients());
                    break;
                case 40:
                    ((RecipeEditStepListFragment) mFragment).updateArguments(mRecipe.getStepsAsList());
                    break;
                case 50:
                    ((RecipeEditStoryFragment) mFragment).updateArguments(mRecipe.getAuthorStory());
                    break;
                case 70:
                    ((RecipeEditUtensilsFragment) mFragment).updateArguments(mRecipe.getUtensils());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onResume(RecipeEditActivity activity)
        {
            super.onResume(activity);
            // onPause cleared the reference, so the editor now in the pane is looked up again
            // before events can arrive.
            mFragment = (RecipeEditSplitableFragment) activity.getSupportFragmentManager().findFragmentById(R.id
                    .content);
            // Because the subscription is sticky, registering delivers the last update event even
            // if it was posted while paused.
            mEventBus.register(this);
        }

        @Override
        public void onPause()
        {
            // Saving comes first, while both the fragment and the host are still set, because
            // updateList uses both of them.
            saveRecipeIfNeeded(true);
            mEventBus.unregister(this);
            mFragment = null;
            super.onPause();
        }

        /**
         * Copies a sticky update event into the recipe only if it comes from the section on
         * screen; an event from any other section is ignored here and remains sticky.
         */
        @Subscribe(sticky = true)
        @SuppressWarnings("unused")
        public void onFragmentUpdate(RecipeEditFragmentUpdatedEvent event)
        {
            int editItemType = event.mEditItemType;
            if(mFragment != null && editItemType == mFragment.getEditItemType())
            {
                updateList(editItemType, event);
            }
        }

        /**
         * Routes to the copier for the section; only the cover and steps copiers use the event,
         * and it may be null when called from a save. It ends by refreshing the host's adapter,
         * which requires a resumed host.
         */
        @SuppressWarnings("ConstantConditions")
        private void updateList(int editItemType, RecipeEditFragmentUpdatedEvent event)
        {
            switch(editItemType)
            {
                case 10:
                    updateCover(event);
                    break;
                case 0:
                    updateTitle();
                    break;
                case 20:
                    updateDetails();
                    break;
                case 80:
                    updateEnjoyWith();
                    break;
                case 30:
                    updateIngridients();
                    break;
                case 40:
                    updateSteps(event);
                    break;
                case 50:
                    updateStory();
                    break;
                case 70:
                    updateUtensils();
                    break;
                default:
                    break;
            }
            mActivity.mAdapter.notifyDataSetChanged();
        }

        private void updateEnjoyWith()
        {
            RecipeEditEnjoyWithFragment enjoyWithFragment = (RecipeEditEnjoyWithFragment) mFragment;
            mRecipe.setWineTipDescription(enjoyWithFragment.getEnjoyWithForSave());
        }

        private void updateUtensils()
        {
            RecipeEditUtensilsFragment utensilsFragment = (RecipeEditUtensilsFragment) mFragment;
            mRecipe.setUtensils(utensilsFragment.getUtensilsForSave());
        }

        private void updateStory()
        {
            RecipeEditStoryFragment storyFragment = (RecipeEditStoryFragment) mFragment;
            mRecipe.setAuthorStory(storyFragment.getStory());
        }

        private void updateSteps(RecipeEditFragmentUpdatedEvent event)
        {
            RecipeEditStepListFragment stepsFragment = (RecipeEditStepListFragment) mFragment;
            mRecipe.setSteps(stepsFragment.getStepsForSave());

            // The consumed sticky event is removed so it is not delivered again the next time the
            // delegate registers.
            if(event != null)
            {
                mEventBus.removeStickyEvent(event.getClass());
            }
        }

        private void updateIngridients()
        {
            RecipeEditIngredientsFragment ingredientsFragment = (RecipeEditIngredientsFragment) mFragment;
            mRecipe.setIngredients(ingredientsFragment.getIngredientsForSave());
        }

        private void updateDetails()
        {
            RecipeEditDetailsFragment detailsFragment = (RecipeEditDetailsFragment) mFragment;
            mRecipe.setServingsCount(detailsFragment.getServing());
            mRecipe.setTimePreparation(detailsFragment.getPreparation());
            mRecipe.setTimeBaking(detailsFragment.getBaking());
            mRecipe.setTimeResting(detailsFragment.getResting());
            mRecipe.setDifficulty(detailsFragment.getDifficulty());
        }

        /**
         * Chooses the header image from the selected type. Example: type 2 with at least two
         * defaults loads DEFAULT_RECIPE_IMAGES[1]; type 0 with a non-empty recipe image loads that
         * image; any other case, such as -1 or 0 without an image, tries the cropped camera bitmap
         * and leaves the header alone if that is null.
         */
        private void updateCover(RecipeEditFragmentUpdatedEvent event)
        {
            RecipeEditCoverFragment coverFragment = (RecipeEditCoverFragment) mFragment;
            int defaultImage = coverFragment.getSelectedImageType();
            mRecipe.setDefaultImage(defaultImage);
            String recipeImage = mRecipe.getRecipeImage();
            if(defaultImage > 0 && defaultImage <= Constants.DEFAULT_RECIPE_IMAGES.length)
            {
                ImageLoaderWrapper.loadIfUrlChanged(Constants.DEFAULT_RECIPE_IMAGES[defaultImage - 1],
                        mActivity.mHeaderImage);
            }
            else if(defaultImage == 0 && !TextUtils.isEmpty(recipeImage))
            {
                ImageLoaderWrapper.smartLoadIfUrlChanged(recipeImage, null, mActivity.mHeaderImage, "small", "quad");
            }
            else
            {
                Bitmap bitmap = ImageHelper.getScaledAndCropedBitmap(mActivity, ImageHelper.CAMERA_IMAGE_TYPE_RECIPE);
                if(bitmap != null)
                {
                    ImageLoaderWrapper.loadIfUrlChanged(bitmap, mActivity.mHeaderImage);
                }
            }
            if(event != null)
            {
                // Removed for the same reason as in updateSteps, so a later registration does not
                // apply it twice.
                mEventBus.removeStickyEvent(event.getClass());
            }
        }

        /**
         * An empty title is ignored, so the recipe keeps its last title. A title of 30 or more
         * characters is cut to its first 30: a 45-character title keeps 30, and a 29-character one
         * stays as it is.
         */
        public void updateTitle()
        {
            String title = ((RecipeEditTitleFragment) mFragment).getTitle();
            int length = title.length();
            if(length == 0)
            {
                return;
            }
            if(length > 29)
            { //shortens title
                title = title.substring(0, 30);
            }
            mRecipe.setTitle(title);
        }

        @Override
        public void onSaveInstanceState(Bundle outState)
        {
            // Read back by the constructor when the host is recreated.
            outState.putInt(BUNDLE_CURRENT_SELECTION, mCurrentSelection);
        }
    }

    /**
     * Opens every section in its own activity for a result, then writes the returned extras into
     * the recipe and saves them at once. Neither method checks that a recipe is loaded.
     */
    public static class UnsplittedDelegate extends RecipeEditSplitDelegate
    {
        public UnsplittedDelegate(RecipeService recipeService)
        {
            super(recipeService);
        }

        @Override
        public void onListItemClicked(int itemType)
        {
            // Code 60 edits the wine tip and utensils together in one screen; codes 70, 80 and
            // unknown codes do nothing.
            switch(itemType)
            {
                case 10:
                    RecipeEditCoverActivity.startEditForResult(mActivity, itemType, mRecipe.getRecipeImage(),
                            mRecipe.getDefaultImage());
                    break;
                case 0:
                    RecipeEditTitleActivity.startEditForResult(mActivity, itemType, mRecipe.getTitle());
                    break;
                case 20:
                    RecipeEditDetailsActivity.startEditForResult(mActivity, itemType, mRecipe.getServingsCount(),
                            mRecipe.getTimePreparation(), mRecipe.getTimeBaking(), mRecipe.getTimeRestingInt(),
                            mRecipe.getDifficulty());
                    break;
                case 30:
                    RecipeEditIngredientsActivity.startEditForResult(mActivity, itemType, mRecipe.getIngredients());
                    break;
                case 40:
                    RecipeEditStepListActivity.startEditForResult(mActivity, itemType, mRecipe.getUid(), mRecipe
                            .getStepsAsList());
                    break;
                case 50:
                    RecipeEditStoryActivity.startEditForResult(mActivity, 50, mRecipe
                            .getAuthorStory());
                    break;
                case 60:
                    RecipeEditAdditionalActivity.startEditForResult(mActivity, 60, mRecipe
                            .getWineTipDescription(), mRecipe.getUtensils());
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onActivityResult(int requestCode, Intent data)
        {
            // Each case copies named extras into the recipe and saves it; data must be non-null,
            // because every path reads it.
            switch(requestCode)
            {
                case 10:
                    onActivityResultCover(data);
                    break;
                case 20:
                    onActivityResultDetails(data);
                    break;
                case 30:
                    onActivityIngredients(data);
                    break;
                case 40:
                    onActivityResultSteps(data);
                    break;
                case 50:
                    // A missing extra sets the story to null.
                    mRecipe.setAuthorStory(data.getStringExtra("story"));
                    mActivity.mRecipeService.saveRecipe(mRecipe);
                    break;
                case 0:
                    onActivityResultTitle(data);
                    break;
                case 60:
                    // Both fields come from the single code-60 screen, so they are saved together.
                    mRecipe.setWineTipDescription(data.getStringExtra("enjoyWith"));
                    mRecipe.setUtensils(data.getStringExtra("utensils"));
                    mRecipeService.saveRecipe(mRecipe);
                    break;

                default:
                    break;
            }
        }

        private void onActivityResultSteps(Intent data)
        {
            ArrayList<RecipeStep> newSteps = data.getParcelableArrayListExtra("steps");
            mRecipe.setSteps(newSteps);
            mRecipeService.saveRecipe(mRecipe);
        }

        /**
         * A missing extra falls back to 1, the first default image. Values between 1 and the
         * length of DEFAULT_RECIPE_IMAGES pick a bundled resource and save without a bitmap. Any
         * other value, including 0, uses the cropped camera bitmap.
         */
        private void onActivityResultCover(Intent data)
        {
            int defaultImage = data.getIntExtra("defaultImage", 1);
            mRecipe.setDefaultImage(defaultImage);
            if(defaultImage > 0 && defaultImage <= Constants.DEFAULT_RECIPE_IMAGES.length)
            {
                mActivity.mHeaderImage.setImageResource(Constants.DEFAULT_RECIPE_IMAGES[defaultImage - 1]);
                mRecipeService.saveRecipeWithPicture(mRecipe, defaultImage, null);
            }
            else
            {
                Bitmap bitmap = ImageHelper.getScaledAndCropedBitmap(mActivity, ImageHelper.CAMERA_IMAGE_TYPE_RECIPE);
                mActivity.mHeaderImage.setImageBitmap(bitmap);
                mRecipeService.saveRecipeWithPicture(mRecipe, defaultImage, bitmap);
            }
        }

        private void onActivityIngredients(Intent data)
        {
            ArrayList<Ingredient> ingredients = data.getParcelableArrayListExtra("ingredients");
            mRecipe.setIngredients(ingredients);
            mRecipeService.saveRecipe(mRecipe);
        }

        /**
         * Missing extras fall back to 1 serving, 0 minutes for each time and difficulty 1.
         */
        private void onActivityResultDetails(Intent data)
        {
            mRecipe.setServingsCount(data.getIntExtra("servingsCount", 1));
            mRecipe.setTimePreparation(data.getIntExtra("preparationMinutes", 0));
            mRecipe.setTimeBaking(data.getIntExtra("bakingMinutes", 0));
            mRecipe.setTimeResting(data.getIntExtra("restingMinutes", 0));
            mRecipe.setDifficulty(data.getIntExtra("difficulty", 1));
            mRecipeService.saveRecipe(mRecipe);
        }

        /**
         * An empty or missing title only shows a not-changed message and saves nothing. A title
         * longer than 30 characters is cut to 30, and the user is told about it.
         */
        private void onActivityResultTitle(Intent data)
        {
            String newTitle = data.getStringExtra("title");
            if(TextUtils.isEmpty(newTitle))
            {
                SnackbarHelper.show(mActivity, R.string.msg_recipe_edit_not_changed);
            }
            else
            {
                if(newTitle.length() > 30)
                { //shortens title
                    newTitle = newTitle.substring(0, 30);
                    SnackbarHelper.show(mActivity, R.string.recipe_edit_title_shortened);
                }
                mRecipe.setTitle(newTitle);
                mRecipeService.saveRecipe(mRecipe);
            }
        }
    }
}
