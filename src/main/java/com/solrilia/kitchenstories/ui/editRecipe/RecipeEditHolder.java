/*
 * Fills one row of the recipe edit list from a UnifiedRecipe, using an integer type code to pick
 * the section the row shows: title, cover, details, ingredients, steps, story, additional
 * information, utensils or enjoy-with. bind stores the code and calls the matching section method,
 * which sets the title text, the description, the checkbox and the visibility of the separator
 * line and publish hint. The row is marked selected when its code equals the selected id. A tap
 * posts a RecipeItemClickedEvent carrying the stored code on the default EventBus, so the receiver
 * learns which section was chosen without holding the holder.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.RecipeItemClickedEvent;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.service.api.UtilityService;

import de.greenrobot.event.EventBus;

/**
 * ViewHolder for Recipe Edit List
 */
public class RecipeEditHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.row_title)
    TextView mTitle;
    @Bind(R.id.row_description)
    TextView mDescription;
    @Bind(R.id.row_checkbox)
    CheckBox mCheckbox;
    @Bind(R.id.step_separator_line)
    View mSeparatorLine;
    @Bind(R.id.publish_hint)
    View mPublishHint;

    /**
     * Section code of the last binding, written by bind and read by onClick; it is 0 until bind
     * first runs.
     */
    int mItemType;

    public RecipeEditHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * utilityService is read only by the ingredients section; selectedViewId is compared with the
     * type code.
     */
    public void bind(int type, UnifiedRecipe recipe, UtilityService utilityService, int selectedViewId) {
        mItemType = type;

        // Codes go up in steps of ten, from 0 for the title to 80 for enjoy-with. Each section
        // method sets the texts and visibilities it relies on, because a recycled holder keeps
        // whatever the previous section left.
        switch (mItemType) {
            case 0: {
                bindTitle(recipe);
                break;
            }
            case 10: {
                bindCover();
                break;
            }
            case 20: {
                bindDetails(recipe);
                break;
            }
            case 30: {
                bindIngredients(recipe, utilityService);
                break;
            }
            case 40: {
                bindSteps(recipe);
                break;
            }
            case 50: {
                bindStory(recipe);
                break;
            }
            case 60: {
                bindAdditionalInformation(recipe);
                break;
            }
            case 70: {
                bindUtensils(recipe);
                break;
            }
            case 80: {
                bindEnjoyWith(recipe);
                break;
            }
            // An unknown code binds nothing, so the views keep the previous binding's content,
            // while the code is still stored and the selection still updated.
            default:
                break;
        }

        // Highlights the row of the currently chosen section; for example, type 30 with
        // selectedViewId 30 selects the ingredients row.
        mTitle.setSelected(type == selectedViewId);
    }

    private void bindEnjoyWith(UnifiedRecipe recipe) {
        mTitle.setText(R.string.recipe_step_title_enjoy_with);
        // Enjoy-with shows the publish hint and hides the checkbox, so the row carries no
        // completion mark; an empty or null wine tip falls back to a prompt string.
        mSeparatorLine.setVisibility(View.GONE);
        mPublishHint.setVisibility(View.VISIBLE);

        String enjoyWith = recipe.getWineTipDescription();

        if(TextUtils.isEmpty(enjoyWith))
            mDescription.setText(R.string.recipe_edit_additional_enjoy_with_sub);
        else
            mDescription.setText(enjoyWith);

        mCheckbox.setVisibility(View.INVISIBLE);
    }

    /**
     * Same layout as enjoy-with but with the publish hint hidden; empty or null utensils text
     * shows the prompt string instead.
     */
    private void bindUtensils(UnifiedRecipe recipe) {
        mTitle.setText(R.string.recipe_step_title_utensils);
        mSeparatorLine.setVisibility(View.GONE);
        mPublishHint.setVisibility(View.GONE);

        String utensils = recipe.getUtensils();

        if(TextUtils.isEmpty(utensils))
            mDescription.setText(R.string.recipe_edit_additional_utensils_sub);
        else
            mDescription.setText(utensils);

        mCheckbox.setVisibility(View.INVISIBLE);
    }

    /**
     * Fixed title and description, with the publish hint shown and no checkbox.
     */
    private void bindAdditionalInformation(UnifiedRecipe recipe) {
        mTitle.setText(R.string.edit_recipe_steps_additional);
        mSeparatorLine.setVisibility(View.GONE);
        mPublishHint.setVisibility(View.VISIBLE);
        mDescription.setText(R.string.edit_recipe_steps_additional_description);
        mCheckbox.setVisibility(View.INVISIBLE);
    }

    /**
     * The story row hides the checkbox; an empty or null author story shows the prompt asking for
     * one.
     */
    private void bindStory(UnifiedRecipe recipe) {
        mTitle.setText(R.string.edit_recipe_steps_your_story);
        mSeparatorLine.setVisibility(View.GONE);
        mPublishHint.setVisibility(View.GONE);
        mCheckbox.setVisibility(View.INVISIBLE);

        if (TextUtils.isEmpty(recipe.getAuthorStory())) {
            mDescription.setText(R.string.edit_recipe_steps_your_story_needed);
        } else {
            mDescription.setText(recipe.getAuthorStory());
        }
    }

    /**
     * Only the steps row shows the separator line, and its checkbox is checked only when the
     * recipe has at least one step.
     */
    private void bindSteps(UnifiedRecipe recipe) {
        mTitle.setText(R.string.edit_recipe_steps_recipe_steps);
        mSeparatorLine.setVisibility(View.VISIBLE);
        mPublishHint.setVisibility(View.GONE);
        mCheckbox.setVisibility(View.VISIBLE);

        if (recipe.getStepsAsList().isEmpty()) {
            mDescription.setText(R.string.edit_recipe_steps_recipe_steps_needed);
            mCheckbox.setChecked(false);
        } else {
            // Counts steps and the steps with a non-empty image; three steps with one image give
            // stepCount 3 and imageCount 1.
            int stepCount = 0;
            int imageCount = 0;

            for (RecipeStep step : recipe.getStepsAsList()) {
                stepCount++;
                if (!TextUtils.isEmpty(step.getImage())) imageCount++;
            }

            StringBuilder details = new StringBuilder();
            Context context = getContext();
            // Builds the step count, the step label, " - ", the image count and the photo label. A
            // count above one picks the plural label, and a zero count prints the "no" string
            // instead of a digit. For example, 3 steps and 0 images give "3", the plural step
            // label, " - ", the "no" string and the singular photo label.
            details.append(stepCount > 0 ? stepCount : context.getString(R.string.edit_recipe_steps_details_no)).append(' ');
            details.append(context.getString(stepCount > 1 ? R.string.edit_recipe_steps_steps : R.string.edit_recipe_steps_step)).append(" - ");
            details.append(imageCount > 0 ? imageCount : context.getString(R.string.edit_recipe_steps_details_no)).append(' ');
            details.append(context.getString(imageCount > 1 ? R.string.edit_recipe_steps_photos : R.string.edit_recipe_steps_photo));

            // The assembled text fills the format placeholder of the steps description string.
            mDescription.setText(String.format(context.getString(R.string.edit_recipe_steps_recipe_steps_description), details));
            mCheckbox.setChecked(true);
        }
    }

    private void bindIngredients(UnifiedRecipe recipe, UtilityService utilityService) {
        mTitle.setText(R.string.edit_recipe_steps_ingredients);
        mSeparatorLine.setVisibility(View.GONE);
        mPublishHint.setVisibility(View.GONE);
        mCheckbox.setVisibility(View.VISIBLE);

        String summary = recipe.getIngredientsSummary(utilityService);

        if (TextUtils.isEmpty(summary)) {
            mDescription.setText(R.string.edit_recipe_steps_ingredients_needed);
            mCheckbox.setChecked(false);
        } else {
            mDescription.setText(summary);
            mCheckbox.setChecked(true);
        }
    }

    /**
     * Details count as complete for any values, so the checkbox is always checked.
     */
    private void bindDetails(UnifiedRecipe recipe) {
        mTitle.setText(R.string.edit_recipe_steps_details);
        mSeparatorLine.setVisibility(View.GONE);
        mPublishHint.setVisibility(View.GONE);
        mCheckbox.setVisibility(View.VISIBLE);

        StringBuilder description = new StringBuilder(40);
        Resources resources = getContext().getResources();
        // Servings are always listed, while each time is appended only when above zero; a recipe
        // with only a 20-minute baking time lists servings, then baking.
        description.append(resources.getString(R.string.edit_recipe_steps_details_description_serving, recipe.getServingsCount()));

        if (recipe.getTimePreparation() > 0)
            description.append(resources.getString(R.string.edit_recipe_steps_details_description_preparation, recipe.getTimePreparation()));
        if (recipe.getTimeBaking() > 0)
            description.append(resources.getString(R.string.edit_recipe_steps_details_description_baking, recipe.getTimeBaking()));
        if (recipe.getTimeRestingInt() > 0)
            description.append(resources.getString(R.string.edit_recipe_steps_details_description_resting, recipe.getTimeRestingInt()));

        // Difficulty is clamped to 1..3 and used as index lvl - 1 into the difficulties array; 0
        // maps to the first entry and 5 to the third.
        int lvl = recipe.getDifficulty();

        if (lvl < 1) lvl = 1;
        else if (lvl > 3) lvl = 3;

        description.append(", ").append(resources.getStringArray(R.array.difficulties)[lvl - 1]);
        mDescription.setText(description);

        mCheckbox.setChecked(true);
    }

    /**
     * The cover row always reports a photo as added with a checked box, and reads no recipe data.
     */
    private void bindCover() {
        mTitle.setText(R.string.edit_recipe_steps_cover_photo);
        mDescription.setText(R.string.edit_recipe_steps_cover_photo_added);
        mCheckbox.setVisibility(View.VISIBLE);
        mCheckbox.setChecked(true);
        mSeparatorLine.setVisibility(View.GONE);
        mPublishHint.setVisibility(View.GONE);
    }

    /**
     * The title row is always checked, and its description is the recipe title as stored.
     */
    private void bindTitle(UnifiedRecipe recipe) {
        mTitle.setText(R.string.edit_recipe_steps_title);
        mDescription.setText(recipe.getTitle());
        mCheckbox.setVisibility(View.VISIBLE);
        mCheckbox.setChecked(true);
        mSeparatorLine.setVisibility(View.GONE);
        mPublishHint.setVisibility(View.GONE);
    }

    /**
     * Context of the row view, used to resolve strings and resources.
     */
    private Context getContext() {
        return itemView.getContext();
    }

    /**
     * Posts the stored section code rather than anything about the clicked view.
     */
    @OnClick(R.id.row_item)
    public void onClick(View v) {
        EventBus.getDefault().post(new RecipeItemClickedEvent(mItemType));
    }
}
