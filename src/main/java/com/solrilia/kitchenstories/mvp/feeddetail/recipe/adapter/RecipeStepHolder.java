/*
 * Fills one recipe step row of the detail list and, in the nested header holder, the title row
 * above it. Both holders look the step up by index in the recipe the presenter holds, so the
 * adapter's step entries must match that recipe's step list. bind sets the step text, the optional
 * picture, the utensil and ingredient summaries and the bubble. It resets each view's visibility
 * because a recycled holder keeps whatever its previous step set. The step last bound is stored so
 * the bubble click can hand it to the presenter.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindFont;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.Screen;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.mvp.feeddetail.base.adapter.AdapterItems;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailContract;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ui.widget.RecipeStepBubbleView;
import com.solrilia.kitchenstories.ui.widget.util.CustomTypefaceSpan;
import com.solrilia.kitchenstories.ultron.model.recipe.FeedIngredient;
import com.solrilia.kitchenstories.ultron.model.recipe.Recipe;
import com.solrilia.kitchenstories.ultron.model.recipe.Step;

import java.util.List;

class RecipeStepHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.details_recipe_step_image)
    KSImageView mImage;
    @BindView(R.id.details_recipe_step_utensils)
    TextView mUtensils;
    @BindView(R.id.details_recipe_step_utensils_container)
    View mUtensilsContainer;
    @BindView(R.id.details_recipe_step_ingredients)
    TextView mIngredients;
    @BindView(R.id.details_recipe_step_ingredients_container)
    View mIngredientsContainer;
    @BindView(R.id.details_recipe_step_description)
    TextView mStepDescription;
    @BindView(R.id.details_recipe_step_image_container)
    View mStepImageContainer;
    @BindView(R.id.bubble)
    RecipeStepBubbleView mBubble;
    @BindView(R.id.recipe_step_line)
    View mLine;

    @BindFont(R.font.brandon_text_medium) Typeface mBoldTypeface;

    private final RecipeDetailContract.PresenterMethods mPresenter;
    /**
     * Step from the latest bind; it stays null until the first bind, which is why the bubble click
     * checks it.
     */
    private Step mRecipeStep;

    public RecipeStepHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @NonNull RecipeDetailContract.PresenterMethods presenter, int defaultImageWidth) {
        super(inflater.inflate(R.layout.details_recipe_step, parent, false));
        mPresenter = presenter;
        ButterKnife.bind(this, itemView);

        // In landscape the image height is 90% of the given default width, so 1000 px gives 900.
        // In portrait it takes the parent's width, which makes the picture square to the list.
        if (ConfigurationUtils.isLandscapeOrientation(itemView.getContext())) {
            mImage.getLayoutParams().height = (int) (defaultImageWidth * 0.9);
        } else {
            mImage.getLayoutParams().height = parent.getWidth();
        }
    }

    public void bind(AdapterItems.Step step) {
        Recipe recipe = mPresenter.getRecipe();
        // Indexed by getStepIdx directly, whereas the header holder uses the step number minus
        // one.
        mRecipeStep = recipe.getSteps().get(step.getStepIdx());

        mStepDescription.setText(mRecipeStep.getText());
        // The picture is hidden when the step has no image or the image has an empty URL.
        if (mRecipeStep.getImage() == null || FieldHelper.isEmpty(mRecipeStep.getImage().getUrl())) {
            showStepPicture(false);
        } else {
            showStepPicture(true);
            // Size and orientation are set before loadUrl so the image request matches the
            // screen's current mode.
            mImage.setSize(Screen.isScreenInLandscapeMode() ? "full" : "medium");
            mImage.setOrientation(Screen.isScreenInLandscapeMode() ? "landscape" : "quad");
            mImage.loadUrl(mRecipeStep.getImage());
        }

        // Shown first so that a container hidden for an earlier step comes back; it is hidden
        // again only for an empty utensil list.
        mUtensilsContainer.setVisibility(View.VISIBLE);
        CharSequence utensils = null;
        if (FieldHelper.isEmpty(mRecipeStep.getUtensils())) {
            mUtensilsContainer.setVisibility(View.GONE);
        } else {
            utensils = mPresenter.getUtensilsConcatinated(mRecipeStep.getUtensils());
        }
        // A dash stands in when the list is empty or when the presenter's joined text comes back
        // empty.
        if (FieldHelper.isEmpty(utensils)) {
            mUtensils.setText("-");
        } else {
            mUtensils.setText(utensils);
        }

        // Same reset as for utensils: visible by default, gone when the step lists no ingredients.
        mIngredientsContainer.setVisibility(View.VISIBLE);
        List<FeedIngredient> ingredientList = mRecipeStep.getIngredients();
        if (FieldHelper.isEmpty(mRecipeStep.getIngredients())) {
            mIngredientsContainer.setVisibility(View.GONE);
        }

        // The separator line disappears only when both utensils and ingredients are empty.
        if (FieldHelper.isEmpty(mRecipeStep.getIngredients()) && FieldHelper.isEmpty(mRecipeStep.getUtensils())) {
            mLine.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Each ingredient becomes "amount unit name ", with empty parts dropped and "- " before
        // every item but the first. Two items, 200 g flour and salt with no amount or unit, give
        // "200 g flour - salt ".
        for (int i = 0; i < ingredientList.size(); i++) {
            if (i != 0) {
                spannableStringBuilder.append("- ");
            }
            FeedIngredient recipeIngredient = ingredientList.get(i);
            Spannable amount = new SpannableString(mPresenter.getIngredientAmountString(recipeIngredient));
            // Only the amount is set in the bold font; unit and name keep the view's own style.
            amount.setSpan(new CustomTypefaceSpan(mBoldTypeface), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            Spannable unit = new SpannableString(mPresenter.getIngredientUnitString(recipeIngredient));

            if (FieldHelper.isEmpty(unit) && FieldHelper.isEmpty(amount)) {
                spannableStringBuilder.append(recipeIngredient.getName()).append(" ");
            } else if (FieldHelper.isEmpty(unit)) {
                spannableStringBuilder.append(amount).append(" ").append(recipeIngredient.getName()).append(" ");
            } else {
                spannableStringBuilder.append(amount).append(" ").append(unit).append(" ").append(recipeIngredient.getName()).append(" ");
            }
        }

        // Spaces are stripped before the emptiness test, so an empty list, or a lone ingredient
        // with empty amount, unit and name, shows a dash.
        if (TextUtils.isEmpty(spannableStringBuilder.toString().replace(" ", ""))) {
            mIngredients.setText("-");
        } else {
            mIngredients.setText(spannableStringBuilder);
        }
        // Done last; the bubble does not depend on the texts set above.
        maybeBindBubble(mRecipeStep);
    }

    private void showStepPicture(boolean isVisible) {
        if (isVisible) {
            ViewHelper.makeVisible(mImage, mStepImageContainer);
        } else {
            ViewHelper.makeGone(mImage, mStepImageContainer);
        }
    }

    private void maybeBindBubble(@NonNull Step recipeStep) {
        // The bubble needs both a title and a text; a video with a non-empty URL only changes its
        // type.
        if (!TextUtils.isEmpty(recipeStep.getBubbleTitle()) && !TextUtils.isEmpty(recipeStep.getBubbleText())) {
            mBubble.setVisibility(View.VISIBLE);
            // bubble type 1 has a video, type 0 is text only
            if (recipeStep.getBubbleVideo() != null && !FieldHelper.isEmpty(recipeStep.getBubbleVideo().getVideoUrl())) {
                mBubble.setType(1);
            } else {
                mBubble.setType(0);
            }
            // The tooltip shows only until the presenter reports that the bubble dialog has been
            // seen.
            mBubble.setTooltipEnabled(!mPresenter.hasSeenBubbleDialog());
        } else {
            mBubble.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.bubble)
    public void onClickBubble() {
        // Clicks before any bind are ignored. Otherwise the tooltip is switched off and dismissed
        // before the dialog opens for the bound step.
        if (mRecipeStep != null) {
            mBubble.setTooltipEnabled(false);
            mBubble.dismissTooltip();
            mPresenter.showBubbleDialog(mRecipeStep);
        }
    }

    /**
     * Header row that names a step, either by its headline or by a numbered fallback built from
     * the recipe_step string.
     */
    public static class RecipeStepHeaderViewHolder extends RecyclerView.ViewHolder {

        private final RecipeDetailContract.PresenterMethods mPresenter;
        private final TextView mTitle;
        private final String mStepText;

        public RecipeStepHeaderViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, @NonNull RecipeDetailContract.PresenterMethods presenter) {
            super(inflater.inflate(R.layout.details_recipe_step_header, parent, false));
            mPresenter = presenter;
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mTitle.setTag(true);
            // Read once here so that each bind only has to format it.
            mStepText = parent.getContext().getString(R.string.recipe_step);
        }

        public void bind(AdapterItems.Step step, int max) {
            // Step numbers are one-based, so step 3 reads index 2 of the recipe's steps.
            Step recipeStep = mPresenter.getRecipe().getSteps().get(step.getStepNumber() - 1);
            if (recipeStep == null || FieldHelper.isEmpty(recipeStep.getHeadline())) {
                // Without a headline the string is formatted with the step number as text and with
                // max as the caller passed it, e.g. "3" and 8.
                mTitle.setText(String.format(mStepText, String.valueOf(step.getStepNumber()), max));
            } else {
                mTitle.setText(recipeStep.getHeadline());
            }
        }
    }
}
