/*
 * Binds one recipe step into a list row. The constructor inflates the step layout, binds its
 * views, reads the bubble icons and paddings from resources and sizes the step image once. bind
 * then looks up the step by index in the presenter's current recipe and fills in the description,
 * the image, the utensils and a styled ingredient line, then sets up the tip bubble. The step it
 * stores is handed back to the presenter when the bubble is clicked. The nested header holder
 * shows either the step's headline or a title formatted from the step number and the step count.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.model.ultron.recipe.FeedIngredient;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.model.ultron.recipe.Step;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.List;

import com.solrilia.kitchenstories.ui.widget.util.CustomTypefaceSpan;

class RecipeStepHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.details_recipe_step_image)
    KSImageView mImage;
    @BindView(R.id.details_recipe_step_utensils)
    TextView mUtensils;
    @BindView(R.id.details_recipe_step_ingredients)
    TextView mIngredients;
    @BindView(R.id.details_recipe_step_description)
    TextView mStepDescription;
    @BindView(R.id.details_recipe_step_image_container)
    View mStepImageContainer;
    @BindView(R.id.bubble)
    ImageView mBubble;
    @BindView(R.id.recipe_step_line)
    View mLine;

    /**
     * Base left padding for the bubble icon; the video icon gets mVideoBubbleExtraPadding added to
     * it.
     */
    private final int mBubblePadding;
    private final int mVideoBubbleExtraPadding;
    private final Drawable mStandardBubbleIcon;
    private final Drawable mVideoBubbleIcon;

    private final RecipeDetailContract.Presenter mPresenter;
    /**
     * Step from the latest bind; it stays null until the first bind, which is why the click
     * handler checks it.
     */
    private Step mRecipeStep;

    public RecipeStepHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.Presenter presenter) {
        super(inflater.inflate(R.layout.details_recipe_step, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);
        Context context = parent.getContext();
        Resources res = context.getResources();
        mBubblePadding = res.getDimensionPixelSize(R.dimen.recipe_step_bubble_padding);
        mVideoBubbleExtraPadding = res.getDimensionPixelOffset(R.dimen.video_bubble_extra_left_padding);
        mStandardBubbleIcon = ContextCompat.getDrawable(context, R.drawable.ic_rcp_tip);
        mVideoBubbleIcon = ContextCompat.getDrawable(context, R.drawable.icon_lightbulb_play);

        // landscape: derive the step image height from the header image height, otherwise make it square
        if (ConfigurationUtils.isLandscapeOrientation(context)) {
            // For example, a header image 400 px tall gives a step image 360 px tall; in portrait
            // the width is read from the parent at the moment the holder is created.
            mImage.getLayoutParams().height = (int) (presenter.getHeaderImageHeight() * .9);
        } else {
            mImage.getLayoutParams().height = parent.getWidth();
        }
    }

    public void bind(AdapterItems.Step stepItem) {
        Recipe recipe = mPresenter.getRecipe();
        int stepIdx = stepItem.getStepIdx();
        // The index from the adapter item is used directly on recipe.steps, so it must be in range
        // for the recipe the presenter holds now.
        mRecipeStep = recipe.steps.get(stepIdx);

        mStepDescription.setText(mRecipeStep.text);

        // Rows are recycled, so the picture is first made visible again in case an earlier step
        // hid it.
        showStepPicture(true);
        if (FieldHelper.isEmpty(mRecipeStep.image)) {
            showStepPicture(false);
        } else {
            // Landscape requests size "full" with orientation "landscape", portrait requests
            // "medium" with "quad"; both are set before the URL is loaded.
            mImage.setSize(Screen.isScreenInLandscapeMode() ? "full" : "medium");
            mImage.setOrientation(Screen.isScreenInLandscapeMode() ? "landscape" : "quad");
            mImage.loadUrl(mRecipeStep.image);
        }


        // Reset to visible for the same recycling reason as the picture.
        mUtensils.setVisibility(View.VISIBLE);
        CharSequence utensilsText = null;
        if (FieldHelper.isEmpty(mRecipeStep.utensils)) {
            mUtensils.setVisibility(View.GONE);
        } else {
            utensilsText = mPresenter.getUtensilsConcatinated(mRecipeStep.utensils);
        }
        // If utensils exist but the presenter's joined text is empty, a dash is shown; with no
        // utensils the dash is still set, but on a view already gone.
        if (FieldHelper.isEmpty(utensilsText)) {
            mUtensils.setText("-");
        } else {
            mUtensils.setText(utensilsText);
        }

        mIngredients.setVisibility(View.VISIBLE);
        List<FeedIngredient> feedIngredients = mRecipeStep.ingredients;
        if (FieldHelper.isEmpty(mRecipeStep.ingredients)) {
            mIngredients.setVisibility(View.GONE);
        }

        // The divider line is hidden only when both ingredients and utensils are empty.
        mLine.setVisibility(View.VISIBLE);
        if (FieldHelper.isEmpty(mRecipeStep.ingredients) && FieldHelper.isEmpty(mRecipeStep.utensils)) {
            mLine.setVisibility(View.GONE);
        }


        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The font asset is loaded on every bind and applied only to the amount part of each
        // ingredient.
        Typeface font = Typeface.createFromAsset(mIngredients.getContext().getAssets(), "fonts/BrandonTextMedium.otf");
        if (feedIngredients != null) {

            for (int i = 0; i < feedIngredients.size(); i++) {
                // Every entry after the first is preceded by "- " and every entry ends in a space,
                // so "2 cups flour" and "salt" become "2 cups flour - salt ".
                if (i != 0) {
                    builder.append("- ");
                }

                FeedIngredient currentIngredient = feedIngredients.get(i);

                SpannableString amount = new SpannableString(mPresenter.getIngredientAmountString(currentIngredient));
                amount.setSpan(new CustomTypefaceSpan(font), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                SpannableString unit = new SpannableString(mPresenter.getIngredientUnitString(currentIngredient));

                // Both empty gives only the name, an empty unit gives amount and name, and
                // anything else goes to the last branch, including a unit with an empty amount.
                if (FieldHelper.isEmpty(unit) && FieldHelper.isEmpty(amount)) {
                    builder.append(currentIngredient.name).append(" ");
                } else if (FieldHelper.isEmpty(unit)) {
                    builder.append(amount).append(" ").append(currentIngredient.name).append(" ");
                } else {
                    builder.append(amount).append(" ").append(unit).append(" ").append(currentIngredient.name).append(" ");
                }
            }
            // Spaces are removed before the check, so entries that produce only spaces still show
            // a dash.
            if (TextUtils.isEmpty(builder.toString().replace(" ", ""))) {
                mIngredients.setText("-");
            } else {
                mIngredients.setText(builder);
            }
        } else {
            mIngredients.setVisibility(View.GONE);
        }
        maybeBindBubble(mRecipeStep);
    }

    private void showStepPicture(boolean show) {
        if (show) {
            ViewHelper.makeVisible(mImage, mStepImageContainer);
        } else {
            ViewHelper.makeGone(mImage, mStepImageContainer);
        }
    }

    private void maybeBindBubble(Step recipeStep) {
        // The bubble appears only when both its front and back texts are non-empty.
        if (TextUtils.isEmpty(recipeStep.bubble_front) || TextUtils.isEmpty(recipeStep.bubble_back)) {
            mBubble.setVisibility(View.GONE);
        } else {
            mBubble.setVisibility(View.VISIBLE);
            // With no video or no video URL the tip icon is used with the base left padding;
            // otherwise the play icon is used with the base plus the extra padding. Top, right and
            // bottom padding are kept as they are.
            if (recipeStep.bubble_video == null || FieldHelper.isEmpty(recipeStep.bubble_video.video_url)) {
                mBubble.setImageDrawable(mStandardBubbleIcon);
                mBubble.setPadding(mBubblePadding, mBubble.getPaddingTop(), mBubble.getPaddingRight(), mBubble.getPaddingBottom());
            } else {
                mBubble.setImageDrawable(mVideoBubbleIcon);
                mBubble.setPadding(mBubblePadding + mVideoBubbleExtraPadding, mBubble.getPaddingTop(), mBubble.getPaddingRight(), mBubble.getPaddingBottom());
            }
        }
    }

    @OnClick(R.id.bubble)
    public void onClickBubble() {
        // Covers a click that arrives before any bind.
        if (mRecipeStep != null) {
            mPresenter.showBubbleDialog(mRecipeStep);
        }
    }


    public static class RecipeStepHeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView mTitle;
        private final RecipeDetailContract.Presenter mPresenter;
        private final String mStepText;

        public RecipeStepHeaderViewHolder(LayoutInflater inflater, ViewGroup parent, RecipeDetailContract.Presenter presenter) {
            super(inflater.inflate(R.layout.details_recipe_step_header, parent, false));
            mPresenter = presenter;
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mTitle.setTag(true);
            mStepText = parent.getContext().getString(R.string.recipe_step);
        }

        public void bind(AdapterItems.Step stepItem, int numberOfSteps) {
            // The step number is 1-based, so step 1 reads index 0; RecipeStepHolder.bind uses
            // getStepIdx instead.
            Step step = mPresenter.getRecipe().steps.get(stepItem.getStepNumber() - 1);
            if (step != null && !FieldHelper.isEmpty(step.headline)) {
                mTitle.setText(step.headline);
            } else {
                // With no headline, the recipe_step string receives the step number as text plus
                // the total count, e.g. "3" and 8 for the third of eight steps.
                mTitle.setText(String.format(mStepText, String.valueOf(stepItem.getStepNumber()), numberOfSteps));
            }
        }
    }
}
