/*
 * Converts recipe records from two remote models, the Ultron recipe and the Algolia search hit,
 * into the repository's Recipe, Step, RecipeIngredient, RecipeUtensil and Tag types. toFullRecipe
 * is the complete path: it reads the scalar fields, turns missing servings, nutrition and
 * durations into zeros, and hands off to toRecipeIngredients, toSteps, toRecipeUtensil and
 * findGetirButtonUrl. algoliaToRecipe and toPreviewRecipe build the same Recipe type but leave
 * most fields null, zero or empty. The isMetric flag is passed from each entry point down to
 * toRecipeIngredient and toRecipeUtensil, which use it to pick the measurement for each ingredient
 * and utensil size. Every method is static and no fields exist, so calls need no particular order.
 */
package com.solrilia.kitchenstories.repository.common.model.feeditem.recipe;

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaImage;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaRecipe;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaRecipeDurations;
import com.solrilia.kitchenstories.datasource.algolia.model.feeditems.AlgoliaTag;
import com.solrilia.kitchenstories.repository.common.model.base.BaseMapperKt;
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName;
import com.solrilia.kitchenstories.repository.common.model.base.Tag;
import com.solrilia.kitchenstories.repository.common.model.comment.UltronCommentMapperKt;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.image.ImageMapperKt;
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientMapperKt;
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.model.user.UserMapper;
import com.solrilia.kitchenstories.repository.common.model.utensil.UtensilMapperKt;
import com.solrilia.kitchenstories.repository.common.model.video.UltronVideoMapperKt;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.ultron.model.base.PublishingState;
import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName;
import com.solrilia.kitchenstories.ultron.model.base.UltronImage;
import com.solrilia.kitchenstories.ultron.model.base.UltronTag;
import com.solrilia.kitchenstories.ultron.model.comment.UltronCommentImage;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeServingsType;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeType;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeContentMeta;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeDuration;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeIngredient;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeIngredientMeasurement;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeIngredientQuantity;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeIngredientUnit;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeIngredientsComponent;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeNutrition;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeServings;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeStep;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeStepTip;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeUtensil;
import com.solrilia.kitchenstories.ultron.model.utensil.UltronUtensilSize;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecipeMapper {
    /**
     * Collects the content-meta entries whose key is "getir_button" and returns the URL of the
     * matching one, or an empty string when none match; with two matches whose URLs are a and b,
     * the result is b.
     */
    public static final String findGetirButtonUrl(UltronRecipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");

        ArrayList<UltronRecipeContentMeta> getirButtons = new ArrayList<>();
        // Filtering happens before URL extraction, so getValue is read only on entries with the
        // matching key.
        for (UltronRecipeContentMeta meta : recipe.getContentMeta()) {
            if (Intrinsics.areEqual(meta.getKey(), "getir_button")) {
                getirButtons.add(meta);
            }
        }
        // collectionSizeOrDefault sizes the list to the filtered count, and falls back to 10 only
        // for iterables that are not Collections.
        ArrayList<String> urls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(getirButtons, 10));
        for (UltronRecipeContentMeta meta : getirButtons) {
            urls.add(meta.getValue().getUrl());
        }
        // the last matching url wins
        String url = "";
        // Because the loop starts from an empty string, a recipe with no matching entries yields
        // "" rather than null.
        for (String candidate : urls) {
            url = candidate;
        }
        return url;
    }

    /**
     * Flattens all ingredient components into one list, keeping component order and then the order
     * within each component, and maps each entry with toRecipeIngredient using the same isMetric
     * flag; a recipe with no components yields an empty list.
     */
    public static final List<RecipeIngredient> toRecipeIngredients(UltronRecipe recipe, boolean isMetric) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");

        ArrayList<UltronRecipeIngredient> allIngredients = new ArrayList<>();
        for (UltronRecipeIngredientsComponent component : recipe.getIngredients()) {
            CollectionsKt.addAll(allIngredients, component.getIngredients());
        }
        ArrayList<RecipeIngredient> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allIngredients, 10));
        for (UltronRecipeIngredient ingredient : allIngredients) {
            result.add(toRecipeIngredient(ingredient, isMetric));
        }
        return result;
    }

    /**
     * Maps each recipe step, in order, to a Step by converting its image, ingredients, utensils,
     * tip and video; isMetric affects only the ingredient and utensil conversions.
     */
    public static final List<Step> toSteps(UltronRecipe recipe, boolean isMetric) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");

        Iterable<UltronRecipeStep> steps = recipe.getSteps();
        // The output list is sized to the step count and keeps the steps' order.
        ArrayList<Step> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
        for (UltronRecipeStep step : steps) {
            String text = step.getText();
            String headline = step.getHeadline();
            UltronImage ultronImage = step.getImage();
            // A missing step image stays null instead of being mapped.
            Image stepImage = ultronImage == null ? null : ImageMapperKt.mapUltronImage(ultronImage);
            Iterable<UltronRecipeIngredient> ultronIngredients = step.getIngredients();
            ArrayList<RecipeIngredient> ingredients = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ultronIngredients, 10));
            for (UltronRecipeIngredient ingredient : ultronIngredients) {
                ingredients.add(toRecipeIngredient(ingredient, isMetric));
            }
            Iterable<UltronRecipeUtensil> ultronUtensils = step.getUtensils();
            ArrayList<RecipeUtensil> utensils = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ultronUtensils, 10));
            for (UltronRecipeUtensil utensil : ultronUtensils) {
                utensils.add(toRecipeUtensil(utensil, isMetric));
            }
            UltronRecipeStepTip tip = step.getTip();
            // The tip title and description default to empty strings, so a step without a tip, or
            // a tip missing either field, still gives non-null text; in that case tipVideo stays
            // null.
            String tipDescription = "";
            String tipTitle;
            if (tip == null || (tipTitle = tip.getTitle()) == null) {
                tipTitle = "";
            }
            // getTip is read again for each tip field, and each read is null-checked separately.
            UltronRecipeStepTip descriptionTip = step.getTip();
            if (descriptionTip != null) {
                String description = descriptionTip.getDescription();
                if (description != null) {
                    tipDescription = description;
                }
            }
            UltronRecipeStepTip videoTip = step.getTip();
            Video tipVideo;
            UltronVideo ultronTipVideo;
            if (videoTip != null && (ultronTipVideo = videoTip.getVideo()) != null) {
                tipVideo = UltronVideoMapperKt.toVideo(ultronTipVideo);
            } else {
                tipVideo = null;
            }
            // The step's own video does not depend on the tip video, and either one may be null.
            UltronVideo ultronStepVideo = step.getVideo();
            Video stepVideo = ultronStepVideo == null ? null : UltronVideoMapperKt.toVideo(ultronStepVideo);
            // Constructor order: text, headline, image, ingredients, utensils, tip title, tip
            // description, tip video, step video.
            result.add(new Step(text, headline, stepImage, ingredients, utensils, tipTitle, tipDescription, tipVideo, stepVideo));
        }
        return result;
    }

    /**
     * Copies the id, slug, type, hidden flag and title of a search-result tag into a Tag, field
     * for field.
     */
    public static final Tag algoliaToTag(AlgoliaTag tag) {
        Intrinsics.checkNotNullParameter(tag, "<this>");
        return new Tag(tag.getId(), tag.getSlug(), tag.getType(), tag.isHidden(), tag.getTitle());
    }

    /**
     * Builds a reduced Recipe from a search hit: id, content id, title, author, image, type, like
     * count, the three durations and the tags are filled, while video, rating, difficulty,
     * nutrition, ingredients, utensils, steps and how-to videos are left null, zero or empty.
     */
    public static final Recipe algoliaToRecipe(AlgoliaRecipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");

        String id = recipe.getId();
        String contentId = recipe.getContentId();
        String title = recipe.getTitle();
        PublicUser user = UserMapper.toPublicUserFromAlgolia(recipe.getAuthor());
        AlgoliaImage algoliaImage = recipe.getImage();
        Image image = algoliaImage == null ? null : ImageMapperKt.mapAlgoliaImage(algoliaImage);
        // The search model carries the type as a string, so it goes through toRecipeType; the
        // Ultron builders receive a RecipeType directly.
        RecipeType type = toRecipeType(recipe.getType());
        // The like count is the only reaction carried over; the rating and the other counts stay
        // null or 0.
        int likeCount = recipe.getUserReactions().getLikeCount();
        AlgoliaRecipeDurations preparationDurations = recipe.getDurations();
        // Each duration is 0 when the durations object is absent, so a hit without durations
        // reports 0, 0 and 0.
        int preparation = preparationDurations == null ? 0 : preparationDurations.getPreparationTime();
        AlgoliaRecipeDurations bakingDurations = recipe.getDurations();
        int baking = bakingDurations == null ? 0 : bakingDurations.getBakingTime();
        AlgoliaRecipeDurations restingDurations = recipe.getDurations();
        int resting = restingDurations == null ? 0 : restingDurations.getRestingTime();
        Iterable<AlgoliaTag> algoliaTags = recipe.getTags();
        ArrayList<Tag> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(algoliaTags, 10));
        for (AlgoliaTag tag : algoliaTags) {
            tags.add(algoliaToTag(tag));
        }
        // The publishing state is fixed to live, the updated date to null, and the last argument
        // to true; toFullRecipe computes that last argument as liveWithoutSteps. Servings use the
        // no-argument RecipeServings constructor.
        return new Recipe(id, title, user, image, type, null, likeCount, null, 0, 0, 0, kotlin.collections.CollectionsKt.emptyList(), null, new com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings(), 0, 0, 0, 0, preparation, baking, resting, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), tags, contentId, "", "", "", "", com.solrilia.kitchenstories.ultron.model.base.PublishingState.live, null, true);
    }

    /**
     * Builds the complete Recipe from an Ultron record; isMetric goes to the ingredient, utensil
     * and step conversions, so one record can give different units for the two settings.
     */
    public static final Recipe toFullRecipe(UltronRecipe recipe, boolean isMetric) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");

        String id = recipe.getId();
        String contentId = recipe.getContentId();
        String title = recipe.getTitle();
        // The author is converted with the Ultron user mapper, whereas algoliaToRecipe uses the
        // Algolia one.
        PublicUser user = UserMapper.toPublicUserFromUltron(recipe.getAuthor());
        UltronImage ultronImage = recipe.getImage();
        Image image = ultronImage == null ? null : ImageMapperKt.mapUltronImage(ultronImage);
        RecipeType type = recipe.getType();
        UltronVideo ultronVideo = recipe.getVideo();
        Video video = ultronVideo == null ? null : UltronVideoMapperKt.toVideo(ultronVideo);
        int likeCount = recipe.getUserReactions().getLikeCount();
        // The rating is boxed with Float.valueOf when the Recipe is built, while the reduced
        // builders pass null in that slot.
        float rating = recipe.getUserReactions().getRating();
        int ratingCount = recipe.getUserReactions().getRatingCount();
        int commentsCount = recipe.getUserReactions().getCommentsCount();
        int imagesCount = recipe.getUserReactions().getImagesCount();
        Iterable<UltronCommentImage> ultronCommentImages = recipe.getUserReactions().getImages();
        // Each comment image is converted with toCommentImage, in order.
        ArrayList commentImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ultronCommentImages, 10));
        for (UltronCommentImage commentImage : ultronCommentImages) {
            commentImages.add(UltronCommentMapperKt.toCommentImage(commentImage));
        }
        Difficulty difficulty = recipe.getDifficulty();
        UltronRecipeServings amountServings = recipe.getServings();
        // Servings default to amount 0 and type portion when the recipe has none, and the type
        // alone defaults to portion when it is null; for example, amount 4 with a null type
        // becomes (4, portion).
        int servingsAmount = amountServings == null ? 0 : amountServings.getAmount();
        UltronRecipeServings typeServings = recipe.getServings();
        RecipeServingsType servingsType = typeServings == null ? null : typeServings.getType();
        RecipeServings servings = new RecipeServings(servingsAmount,
                servingsType == null ? RecipeServingsType.portion : servingsType);
        UltronRecipeNutrition caloriesNutrition = recipe.getNutrition();
        // Each nutrition value is 0 when the nutrition block is absent, so afterwards a missing
        // block cannot be told apart from real zeros.
        int calories = caloriesNutrition == null ? 0 : caloriesNutrition.getCalories();
        UltronRecipeNutrition fatNutrition = recipe.getNutrition();
        int fat = fatNutrition == null ? 0 : fatNutrition.getFat();
        UltronRecipeNutrition carbohydrateNutrition = recipe.getNutrition();
        int carbohydrate = carbohydrateNutrition == null ? 0 : carbohydrateNutrition.getCarbohydrate();
        UltronRecipeNutrition proteinNutrition = recipe.getNutrition();
        int protein = proteinNutrition == null ? 0 : proteinNutrition.getProtein();
        UltronRecipeDuration preparationDuration = recipe.getDuration();
        int preparation = preparationDuration == null ? 0 : preparationDuration.getPreparation();
        UltronRecipeDuration bakingDuration = recipe.getDuration();
        int baking = bakingDuration == null ? 0 : bakingDuration.getBaking();
        UltronRecipeDuration restingDuration = recipe.getDuration();
        int resting = restingDuration == null ? 0 : restingDuration.getResting();
        // Ingredients are gathered from all components through toRecipeIngredients, while each
        // step's own ingredient list is mapped separately in toSteps.
        List<RecipeIngredient> ingredients = toRecipeIngredients(recipe, isMetric);
        Iterable<UltronRecipeUtensil> ultronUtensils = recipe.getUtensils();
        // Top-level utensils are mapped here; per-step utensils are mapped inside toSteps.
        ArrayList<RecipeUtensil> utensils = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ultronUtensils, 10));
        for (UltronRecipeUtensil utensil : ultronUtensils) {
            utensils.add(toRecipeUtensil(utensil, isMetric));
        }
        List<Step> steps = toSteps(recipe, isMetric);
        Iterable<UltronVideo> ultronHowToVideos = recipe.getHowToVideos();
        ArrayList<Video> howToVideos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ultronHowToVideos, 10));
        for (UltronVideo howToVideo : ultronHowToVideos) {
            howToVideos.add(UltronVideoMapperKt.toVideo(howToVideo));
        }
        Iterable<UltronTag> ultronTags = recipe.getTags();
        ArrayList<Tag> tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ultronTags, 10));
        for (UltronTag tag : ultronTags) {
            // Tags go through BaseMapperKt.toTag rather than algoliaToTag, because the source type
            // is UltronTag.
            tags.add(BaseMapperKt.toTag(tag));
        }
        String url = recipe.getUrl();
        String chefsNote = recipe.getChefsNote();
        // The state is read again below for the no-steps flag: zero steps and state live gives
        // true, while zero steps with another state, or at least one step, gives false.
        PublishingState state = recipe.getPublishing().getState();
        Date updated = recipe.getPublishing().getUpdated();
        // a live recipe without steps is flagged as such
        boolean liveWithoutSteps = recipe.getSteps().isEmpty() && recipe.getPublishing().getState() == PublishingState.live;
        // This is an empty string when no matching content-meta entry exists.
        String getirButtonUrl = findGetirButtonUrl(recipe);
        // The empty string after contentId fills the same slot the reduced builders leave empty;
        // then follow the url, chef's note, button URL, state, updated date and the no-steps flag.
        return new Recipe(id, title, user, image, type, video, likeCount, Float.valueOf(rating), ratingCount, commentsCount, imagesCount, commentImages, difficulty, servings, calories, fat, carbohydrate, protein, preparation, baking, resting, ingredients, utensils, steps, howToVideos, tags, contentId, "", url, chefsNote, getirButtonUrl, state, updated, liveWithoutSteps);
    }

    /**
     * Maps one ingredient. With isMetric true, the unit and amount come only from the metric
     * quantity; otherwise both come from imperialOrMetricQuantity, so the unit and amount are
     * taken from the same quantity.
     */
    public static final RecipeIngredient toRecipeIngredient(UltronRecipeIngredient ingredient, boolean isMetric) {
        Intrinsics.checkNotNullParameter(ingredient, "<this>");

        PluralizableName name = BaseMapperKt.toPluralizableName(ingredient.getName());
        String id = ingredient.getId();
        IngredientUnit unit;
        if (isMetric) {
            UltronRecipeIngredientMeasurement measurement = ingredient.getMeasurement();
            UltronRecipeIngredientQuantity metric;
            UltronRecipeIngredientUnit ultronUnit;
            // The unit is null when the measurement, its metric quantity or its unit is missing.
            if (measurement != null && (metric = measurement.getMetric()) != null && (ultronUnit = metric.getUnit()) != null) {
                unit = IngredientMapperKt.mapUltronRecipeIngredientUnit(ultronUnit);
            } else {
                unit = null;
            }
        } else {
            // imperial falls back to metric when missing
            UltronRecipeIngredientQuantity quantity = imperialOrMetricQuantity(ingredient);
            UltronRecipeIngredientUnit ultronUnit;
            // Example: with the imperial quantity absent and a metric quantity of amount 200 and
            // some unit, the result is amount 200 and that unit, the same as with the metric
            // setting.
            if (quantity != null && (ultronUnit = quantity.getUnit()) != null) {
                unit = IngredientMapperKt.mapUltronRecipeIngredientUnit(ultronUnit);
            } else {
                unit = null;
            }
        }
        Double amount;
        if (isMetric) {
            UltronRecipeIngredientMeasurement measurement = ingredient.getMeasurement();
            UltronRecipeIngredientQuantity metric;
            // Only a missing measurement or a missing metric quantity forces null here; otherwise
            // the quantity's own getAmount result is used.
            if (measurement != null && (metric = measurement.getMetric()) != null) {
                amount = metric.getAmount();
            } else {
                amount = null;
            }
        } else {
            UltronRecipeIngredientQuantity quantity = imperialOrMetricQuantity(ingredient);
            if (quantity != null) {
                amount = quantity.getAmount();
            } else {
                amount = null;
            }
        }
        RemoteIdentifiableName additionalInformation;
        IdentifiableName additionalInformationName;
        // Additional information and characteristic are kept only when the singular name returned
        // by getOne is non-empty; an ingredient with an empty singular name drops both, even if
        // the remote record has them.
        if (ingredient.getName().getOne().length() > 0
                && (additionalInformation = ingredient.getAdditionalInformation()) != null) {
            additionalInformationName = BaseMapperKt.toIdentifiableName(additionalInformation);
        } else {
            additionalInformationName = null;
        }
        RemoteIdentifiableName characteristic;
        IdentifiableName characteristicName;
        if (ingredient.getName().getOne().length() > 0
                && (characteristic = ingredient.getCharacteristic()) != null) {
            characteristicName = BaseMapperKt.toIdentifiableName(characteristic);
        } else {
            characteristicName = null;
        }
        // Constructor order: name, id, unit, amount, additional information, characteristic.
        return new RecipeIngredient(name, id, unit, amount, additionalInformationName, characteristicName);
    }

    /**
     * Returns the imperial quantity when present, otherwise the metric one, otherwise null; a
     * missing measurement gives null at both steps.
     */
    private static UltronRecipeIngredientQuantity imperialOrMetricQuantity(UltronRecipeIngredient ingredient) {
        UltronRecipeIngredientMeasurement measurement = ingredient.getMeasurement();
        UltronRecipeIngredientQuantity quantity;
        if (measurement == null) {
            quantity = null;
        } else {
            quantity = measurement.getImperial();
        }
        if (quantity == null) {
            UltronRecipeIngredientMeasurement metricMeasurement = ingredient.getMeasurement();
            if (metricMeasurement == null) {
                quantity = null;
            } else {
                quantity = metricMeasurement.getMetric();
            }
        }
        return quantity;
    }

    /**
     * Maps a recipe utensil. The same non-empty singular-name rule as in toRecipeIngredient gates
     * additional information and characteristic, and isMetric affects only the size, which stays
     * null when the remote size is absent.
     */
    public static final RecipeUtensil toRecipeUtensil(UltronRecipeUtensil utensil, boolean isMetric) {
        Intrinsics.checkNotNullParameter(utensil, "<this>");

        String id = utensil.getId();
        PluralizableName name = BaseMapperKt.toPluralizableName(utensil.getName());
        // The amount is passed through unchanged as an Integer.
        Integer amount = utensil.getAmount();
        RemoteIdentifiableName additionalInformation;
        IdentifiableName additionalInformationName;
        if (utensil.getName().getOne().length() > 0
                && (additionalInformation = utensil.getAdditionalInformation()) != null) {
            additionalInformationName = BaseMapperKt.toIdentifiableName(additionalInformation);
        } else {
            additionalInformationName = null;
        }
        RemoteIdentifiableName characteristic;
        IdentifiableName characteristicName;
        if (utensil.getName().getOne().length() > 0
                && (characteristic = utensil.getCharacteristic()) != null) {
            characteristicName = BaseMapperKt.toIdentifiableName(characteristic);
        } else {
            characteristicName = null;
        }
        UltronUtensilSize ultronSize = utensil.getSize();
        UtensilSize size = ultronSize == null ? null : UtensilMapperKt.asUtensilSize(ultronSize, isMetric);
        return new RecipeUtensil(name, id, amount, size, additionalInformationName, characteristicName);
    }

    /**
     * Compares the string with the names recipe, howto, community, external and preview in that
     * order and returns the first exact, case-sensitive match; for example, "community" gives
     * RecipeType.community, while "Community" or "video" gives RecipeType.recipe.
     */
    public static final RecipeType toRecipeType(String value) {
        Intrinsics.checkNotNullParameter(value, "<this>");

        // unknown values fall back to a plain recipe
        RecipeType type = RecipeType.recipe;
        // A value equal to "recipe" skips the whole chain, and type stays recipe.
        if (!Intrinsics.areEqual(value, type.name())) {
            RecipeType candidate = RecipeType.howto;
            if (!Intrinsics.areEqual(value, candidate.name())) {
                candidate = RecipeType.community;
                if (!Intrinsics.areEqual(value, candidate.name())) {
                    candidate = RecipeType.external;
                    if (!Intrinsics.areEqual(value, candidate.name())) {
                        candidate = RecipeType.preview;
                        if (!Intrinsics.areEqual(value, candidate.name())) {
                            // No name matched, so the recipe default is returned without
                            // reassignment.
                            return type;
                        }
                    }
                }
            }
            // This line is reached only when one of the inner comparisons matched, so candidate
            // holds the matching constant.
            type = candidate;
        }
        return type;
    }

    /**
     * Builds a lightweight preview Recipe from an Ultron record: id, title, author, image, type,
     * like count, content id, url and the three durations are set, and everything else is zero,
     * empty or null.
     */
    public static final Recipe toPreviewRecipe(UltronRecipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");

        String id = recipe.getId();
        String title = recipe.getTitle();
        PublicUser user = UserMapper.toPublicUserFromUltron(recipe.getAuthor());
        UltronImage ultronImage = recipe.getImage();
        Image image = ultronImage == null ? null : ImageMapperKt.mapUltronImage(ultronImage);
        RecipeType type = recipe.getType();
        int likeCount = recipe.getUserReactions().getLikeCount();
        String contentId = recipe.getContentId();
        String url = recipe.getUrl();
        UltronRecipeDuration preparationDuration = recipe.getDuration();
        int preparation = preparationDuration == null ? 0 : preparationDuration.getPreparation();
        UltronRecipeDuration bakingDuration = recipe.getDuration();
        int baking = bakingDuration == null ? 0 : bakingDuration.getBaking();
        UltronRecipeDuration restingDuration = recipe.getDuration();
        int resting = restingDuration == null ? 0 : restingDuration.getResting();
        // Unlike algoliaToRecipe, the tags are empty and the url slot is filled; the state is
        // fixed to live, the updated date to null and the last flag to true.
        return new Recipe(id, title, user, image, type, null, likeCount, null, 0, 0, 0, kotlin.collections.CollectionsKt.emptyList(), null, new com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings(), 0, 0, 0, 0, preparation, baking, resting, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), contentId, "", url, "", "", com.solrilia.kitchenstories.ultron.model.base.PublishingState.live, null, true);
    }
}
