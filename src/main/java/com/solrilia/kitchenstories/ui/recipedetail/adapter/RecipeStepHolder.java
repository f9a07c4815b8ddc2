/*
 * Shows one recipe step in a RecyclerView list: its picture, number, description, utensils and
 * scaled ingredient amounts. Layouts that include it also get a two-sided tip bubble that flips
 * when tapped. The constructor binds the views and sizes the picture from the screen height. If
 * the bubble exists, it also loads four flip animators and installs the click listener. bind looks
 * the step up in the recipe by index, fills every view, then calls maybeBindBubble to snap the
 * bubble back to its front side. A recycled holder may still show the back of another step. The
 * side currently shown is kept as a Boolean tag on bubbleRoot, which the click listener and
 * maybeBindBubble both read and write.
 */
package com.solrilia.kitchenstories.ui.recipedetail.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.RecipeStep;
import com.solrilia.kitchenstories.model.UnifiedRecipe;
import com.solrilia.kitchenstories.model.realm.Globals;
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter.AdapterItems;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

class RecipeStepHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.details_recipe_step_image) ImageView image;
    @Bind(R.id.step_image_spacer) LinearLayout imageSpacer;
    @Bind(R.id.details_recipe_step_number) TextView stepNumber;
    @Bind(R.id.details_recipe_step_utensils) TextView mUtensils;
    @Bind(R.id.details_recipe_step_ingredients) TextView mIngredients;
    @Bind(R.id.details_recipe_step_description) TextView stepDescription;
    /**
     * stepImageContainer, imageBg, bubbleRoot and the two bubble text views are checked for null
     * wherever they are used. bubbleFront and bubbleBack are only touched inside blocks guarded by
     * bubbleRoot.
     */
    @Nullable @Bind(R.id.details_recipe_step_image_container) View stepImageContainer;
    @Nullable @Bind(R.id.details_recipe_step_image_bg) View imageBg;
    @Nullable @Bind(R.id.details_recipe_step_bubble_root) View bubbleRoot;
    @Nullable @Bind(R.id.bubble_front) View bubbleFront;
    @Nullable @Bind(R.id.bubble_front_text) TextView bubbleFrontText;
    @Nullable @Bind(R.id.bubble_back) View bubbleBack;
    @Nullable @Bind(R.id.bubble_back_text) TextView bubbleBackText;

    /**
     * Handed unchanged to the image loader for every step picture; it may be null, as the
     * constructor parameter allows.
     */
    final DisplayImageOptions mDisplayImageOptions;

    /**
     * These four animators are loaded only when bubbleRoot is bound, and stay null otherwise. Each
     * use is therefore inside a bubbleRoot null check.
     */
    Animator animatorBubbleFrontRotateIn;
    Animator animatorBubbleFrontRotateOut;
    Animator animatorBubbleBackRotateIn;
    Animator animatorBubbleBackRotateOut;

    /**
     * Picture height comes from the screen height: two thirds in landscape, half in portrait. For
     * example, a 1080 px tall landscape screen gives 1080 * 2 / 3 = 720, and a 1920 px tall
     * portrait screen gives 960.
     */
    public RecipeStepHolder(final Activity context, View itemView, @Nullable DisplayImageOptions displayOptions) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mDisplayImageOptions = displayOptions;

        Point screenSize = ConfigurationUtils.getScreenSize(context);
        int pictureHeight;
        if (ConfigurationUtils.isLandscapeOrientation(context)) {
            pictureHeight = screenSize.y * 2 / 3;
        }
        else {
            pictureHeight = screenSize.y / 2;
        }
        // Writes the height straight into the image view's existing layout params, so every step
        // picture in this holder gets the same fixed height.
        image.getLayoutParams().height = pictureHeight;
        if (bubbleRoot != null) {
            // Loaded once per holder and retargeted on each tap, so the listener and
            // maybeBindBubble share the same four instances.
            animatorBubbleBackRotateIn = AnimatorInflater.loadAnimator(context, R.animator.bubble_back_rotate_in);
            animatorBubbleBackRotateOut = AnimatorInflater.loadAnimator(context, R.animator.bubble_back_rotate_out);
            animatorBubbleFrontRotateOut = AnimatorInflater.loadAnimator(context, R.animator.bubble_front_rotate_out);
            animatorBubbleFrontRotateIn = AnimatorInflater.loadAnimator(context, R.animator.bubble_front_rotate_in);
            bubbleRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null tag, as left by maybeBindBubble, means the front is showing; true
                    // means the back is. If the back is showing, the front rotates in and the back
                    // rotates out; otherwise the reverse. The flipped value is stored after both
                    // animations start, so the next tap reverses the flip.
                    Boolean isRotated = (Boolean) bubbleRoot.getTag();
                    if (isRotated != null && isRotated) {
                        isRotated = false;
                        animatorBubbleFrontRotateIn.setTarget(bubbleFront);
                        animatorBubbleBackRotateOut.setTarget(bubbleBack);
                        animatorBubbleFrontRotateIn.start();
                        animatorBubbleBackRotateOut.start();
                    }
                    else {
                        isRotated = true;
                        animatorBubbleFrontRotateOut.setTarget(bubbleFront);
                        animatorBubbleBackRotateIn.setTarget(bubbleBack);
                        animatorBubbleBackRotateIn.start();
                        animatorBubbleFrontRotateOut.start();
                    }
                    bubbleRoot.setTag(isRotated);
                }
            });
        }
    }

    /**
     * item.getStepIdx() selects the step from the recipe's list, while item.getStepNumber() is the
     * number displayed; they are separate values. The index must be within the list, or get throws
     * IndexOutOfBoundsException.
     */
    public void bind(AdapterItems.Step item, UnifiedRecipe unifiedRecipe, UtilityService utilityService, int requiredServings) {
        List<RecipeStep> steps = unifiedRecipe.getStepsAsList();
        RecipeStep s = steps.get(item.getStepIdx());
        stepDescription.setText(s.getDesc());
        stepNumber.setText(String.valueOf(item.getStepNumber()));
        // Visibility is reset to shown first and only then hidden for a step without an image. A
        // recycled holder may carry the hidden state from an earlier step.
        showStepPicture(true);

        if (TextUtils.isEmpty(s.getImage())) {
            showStepPicture(false);
        }
        else {
            //display large image in landscape mode
            ImageLoaderWrapper.smartLoadIfUrlChanged(
                    s.getImage()
                    , mDisplayImageOptions
                    , image
                    , Globals.isScreenInLandscapeMode() ? "full" : "medium"
                    , Globals.isScreenInLandscapeMode() ? "landscape" : "quad");
        }

        // Reset for the same recycling reason. A null utensil list hides the row. A non-null list
        // is joined with commas, so ["pan", "knife"] becomes "pan, knife", while an empty list
        // joins to "" and shows "-".
        mUtensils.setVisibility(View.VISIBLE);

        String utensilsToShow = null;
        if (s.getUtensils() != null) {
            utensilsToShow = TextUtils.join(", ", s.getUtensils());
        }
        else {
            mUtensils.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(utensilsToShow)) {
            mUtensils.setText("-");
        } else {
            mUtensils.setText(utensilsToShow);
        }

        // Reset to visible before deciding, since a previous step may have hidden the ingredients
        // view.
        mIngredients.setVisibility(View.VISIBLE);

        List<Ingredient> lst = s.getIngredients();

        SpannableStringBuilder spanStringBuilder = new SpannableStringBuilder();
        //load font using the text view's context
        Context mIngredientsContect = mIngredients.getContext();
        // The typeface is loaded from the text view's assets on each bind and applied only to the
        // amount part of each ingredient, not to its name.
        Typeface itemTypeFace = TypefaceUtils.load(mIngredientsContect.getAssets(), "fonts/BrandonTextMedium.otf");
        if (lst != null) {
            // Each ingredient appends amount, space, name, space, with " / " between entries. So
            // two ingredients produce "A1 N1  / A2 N2 ", with a double space before each slash and
            // a trailing space.
            for (int i = 0; i < lst.size(); ++i) {
                // append a seperating token after the first element
                if (i != 0) {
                    spanStringBuilder.append(" / ");
                }

                Ingredient thisI = lst.get(i);
                //convert ingredient amount to string
                SpannableString amountString;
                // The displayed amount is computed by utilityService from the ingredient, the
                // recipe's own servings count and the servings the user asked for.
                String count = utilityService.getCalculatedLabelFor(thisI, unifiedRecipe.getServingsCount(), requiredServings);
                amountString = new SpannableString(count);
                amountString.setSpan(new CalligraphyTypefaceSpan(itemTypeFace), 0, amountString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStringBuilder.append(amountString).append(" ");
                spanStringBuilder.append(thisI.getName()).append(" ");
            }

            // A non-null but empty ingredient list leaves the builder empty and shows "-"; a null
            // list hides the view instead.
            if (TextUtils.isEmpty(spanStringBuilder)) {
                mIngredients.setText("-");
            } else {
                mIngredients.setText(spanStringBuilder);
            }
        }
        else {
            mIngredients.setVisibility(View.GONE);
        }

        // Runs last, so the bubble is reset and filled after all other views for this step are
        // set.
        maybeBindBubble(s);
    }

    /**
     * The spacer always takes the opposite visibility of the picture, filling the gap when there
     * is no image.
     */
    private void showStepPicture(boolean show) {
        image.setVisibility(show ? View.VISIBLE : View.GONE);
        if (imageBg != null) {
            imageBg.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (stepImageContainer != null) {
            stepImageContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        imageSpacer.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Clears the tag so the next tap flips to the back. It cancels any running front-out and
     * back-in flips, then starts and immediately ends the front-in and back-out animators. This
     * jumps them to their final state, so the front appears without a visible animation. The
     * bubble is hidden unless both the front and back texts are non-empty.
     */
    private void maybeBindBubble(RecipeStep s) {
        if (bubbleRoot != null) { //Only if we have bubble
            bubbleRoot.setTag(null);
            animatorBubbleFrontRotateOut.cancel();
            animatorBubbleBackRotateIn.cancel();
            animatorBubbleFrontRotateIn.setTarget(bubbleFront);
            animatorBubbleBackRotateOut.setTarget(bubbleBack);
            animatorBubbleFrontRotateIn.start();
            animatorBubbleBackRotateOut.start();
            animatorBubbleFrontRotateIn.end();
            animatorBubbleBackRotateOut.end();
            if (TextUtils.isEmpty(s.getBubbleFront()) || TextUtils.isEmpty(s.getBubbleBack())) {
                bubbleRoot.setVisibility(View.GONE);
            }
            else {
                bubbleRoot.setVisibility(View.VISIBLE);
                if (bubbleFrontText != null) {
                    bubbleFrontText.setText(s.getBubbleFront());
                }
                if (bubbleBackText != null) {
                    bubbleBackText.setText(s.getBubbleBack());
                }
            }
        }
    }
}
