/*
 * Builds the display state of one recipe step from a Step. The title, image, video, bubble type,
 * step counter and description are fixed in the constructor. The utensil string and the Home
 * Connect flag are computed lazily, once each, on their first getter call. The ingredient string
 * is a LiveData rebuilt from each servings value. Equality covers only the six eager display
 * fields.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import androidx.lifecycle.LiveData;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.repository.common.api.HomeConnectRepositoryApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.video.Video;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import androidx.arch.core.util.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Transformations;

public final class DynamicRecipeStepViewModel {
    /**
     * Holds the " - " joined utensil text, filled on the first getFormattedUtensils call and
     * reused afterwards.
     */
    private final Lazy formattedUtensilsLazy;
    private final Lazy showHomeConnectButtonLazy;
    private final Image image;
    private final String title;
    private final LiveData<String> formattedIngredients;
    private final RecipeStepBubbleType bubbleType;
    private final Step step;
    private final Video video;
    private final String stepCounterText;
    private final String description;
    private final KitchenPreferencesApi preferences;

    /**
     * serves is the recipe's base servings, handed to every ingredient view model together with
     * each new servings value. All five object arguments are rejected if null.
     */
    public DynamicRecipeStepViewModel(final Step step, final int currentStepIndex, final int totalSteps, final int serves, final LiveData<Float> updatedServings, ResourceProviderApi resourceProvider, KitchenPreferencesApi preferences, HomeConnectRepositoryApi homeConnectRepository) {
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(updatedServings, "updatedServings");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(homeConnectRepository, "homeConnectRepository");
        this.step = step;
        this.preferences = preferences;

        this.title = step.getText();
        Image image = step.getImage();
        // A step without its own image shows its video's preview image; the image stays null when
        // there is neither.
        if (image == null) {
            Video stepVideo = step.getStepVideo();
            image = stepVideo != null ? stepVideo.getPreviewImage() : null;
        }

        this.image = image;
        video = step.getStepVideo();
        // Any bubble needs a non-empty bubble title. With a bubble video it is VIDEO even when
        // text also exists; otherwise non-empty bubble text gives STANDARD, and anything else
        // gives null.
        this.bubbleType = ((step.getBubbleTitle().length() > 0) && step.getBubbleVideo() != null) ? RecipeStepBubbleType.VIDEO: ((step.getBubbleTitle().length() > 0) && step.getBubbleText().length() > 0) ? RecipeStepBubbleType.STANDARD : null;

        // The counter is one-based: currentStepIndex 0 with totalSteps 5 passes 1 and 5 to the d0
        // format string.
        stepCounterText = resourceProvider.getString(R.string.d0, currentStepIndex + 1, totalSteps);

        String headline = step.getHeadline();
        // An empty headline falls back to the counter text, so an empty headline is never shown as
        // the description.
        description = headline.length() > 0 ? headline : stepCounterText;

        formattedUtensilsLazy = LazyKt.lazy(new Function0<String>() {
            @Override
            public final String invoke() {
                // A limit of -1 means no truncation, so the "..." marker is never used. Utensils A
                // and B give "A - B"; an empty list gives "".
                return CollectionsKt.joinToString(getStep().getUtensils(), " - ", "", "", -1, "...", DynamicRecipeStepViewModel$formattedUtensils$2$1.INSTANCE);
            }
        });

        // Passing this lets the lambda read getStep() later. The connection state is read once, on
        // the first shouldShowHomeConnectButton call, and is not checked again.
        showHomeConnectButtonLazy = LazyKt.lazy(new DynamicRecipeStepViewModel$shouldShowHomeConnectButton$2(homeConnectRepository, this));
        // The mapping runs for each servings value emitted while the returned LiveData is
        // observed, and rebuilds every ingredient view model each time.
        LiveData<String> liveData = Transformations.map(updatedServings, new Function() {
            @Override
            public final Object apply(Object o) {
                float targetServings = ((Number) o).floatValue();
                Iterable ingredients = getStep().getIngredients();
                Collection ingredientModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(ingredients, 10));
                for (RecipeIngredient it : (Iterable<RecipeIngredient>) ingredients) {
                    ingredientModels.add(RecipeIngredientViewModelKt.toRecipeIngredientViewModel(it, serves, targetServings));
                }

                // Joined the same way as the utensils: " - " separator, no prefix or suffix, no
                // truncation.
                return CollectionsKt.joinToString(ingredientModels, " - ", "", "", -1, "...", DynamicRecipeStepViewModel$formattedIngredients$1$2.INSTANCE);
            }
        });

        Intrinsics.checkNotNullExpressionValue(liveData, "Transformations.map(this) { transform(it) }");
        this.formattedIngredients = liveData;
    }

    public final RecipeStepBubbleType getBubbleType() {
        return this.bubbleType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final LiveData<String> getFormattedIngredients() {
        return this.formattedIngredients;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getFormattedUtensils() {
        return (String) this.formattedUtensilsLazy.getValue();
    }

    public final Step getStep() {
        return this.step;
    }

    public final Image getImage() {
        return this.image;
    }

    public final Video getVideo() {
        return this.video;
    }

    public final boolean shouldShowHomeConnectButton() {
        return ((Boolean) this.showHomeConnectButtonLazy.getValue()).booleanValue();
    }

    /**
     * Read from preferences on every call rather than cached, so it turns false as soon as the
     * bubble dialog is recorded as seen.
     */
    public final boolean isPreferenceDisabled() {
        return !this.preferences.hasSeenBubbleDialog();
    }

    /**
     * Models built from different steps are equal when title, image, video, bubble type, counter
     * text and description all match. Ingredients, utensils and the Home Connect flag are not
     * compared.
     */
    @Override  public boolean equals( Object other) {
        if (this == other) return true;
        if (!(other instanceof DynamicRecipeStepViewModel)) return false;
        DynamicRecipeStepViewModel model = (DynamicRecipeStepViewModel) other;
        if (!Intrinsics.areEqual(this.title, model.title)) return false;
        if (!Intrinsics.areEqual(this.image, model.image)) return false;
        if (!Intrinsics.areEqual(this.video, model.video)) return false;
        if (this.bubbleType != model.bubbleType) return false;
        if (!Intrinsics.areEqual(this.stepCounterText, model.stepCounterText)) return false;
        return Intrinsics.areEqual(this.description, model.description);
    }

    @Override  public  int hashCode() {
        // Uses the same six fields as equals with a 31 multiplier; a null image, video or bubble
        // type contributes 0.
        return (((((((((this.title.hashCode() * 31) + (this.image == null ? 0 : this.image.hashCode())) * 31) + (this.video == null ? 0 : this.video.hashCode())) * 31) + (this.bubbleType == null ? 0 : this.bubbleType.hashCode())) * 31) + this.stepCounterText.hashCode()) * 31) + this.description.hashCode();
    }
}
