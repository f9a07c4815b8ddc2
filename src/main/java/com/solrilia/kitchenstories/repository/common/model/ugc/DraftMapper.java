/*
 * Converts recipe drafts between the published Recipe model, the in-memory DraftRecipe, the Room
 * rows grouped in RoomDraftRecipeWithDetails, and the UltronUpdateRecipe request. recipeToDraft
 * gives each ingredient, step and utensil a fresh id from the passed UUIDGeneratorApi.
 * draftToRoomDetails stores each item's list position as its order, and roomDetailsToDraft and
 * toUltronUpdateRecipe sort by that order when reading rows back. Steps refer to ingredients by
 * draft ingredient id in drafts and rows, by RecipeIngredient objects in Recipe, and by sorted
 * list positions in the Ultron step. All methods are static and share no state.
 */
package com.solrilia.kitchenstories.repository.common.model.ugc;

import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName;
import com.solrilia.kitchenstories.repository.common.model.base.Tag;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensil;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.UtensilSize;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.repository.common.util.UUIDGeneratorApi;
import com.solrilia.kitchenstories.room.entity.EmbeddedRoomImage;
import com.solrilia.kitchenstories.room.entity.EmbeddedRoomVideo;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipe;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeIngredient;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStep;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeStepWithUtensils;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeUtensil;
import com.solrilia.kitchenstories.room.entity.RoomDraftRecipeWithDetails;
import com.solrilia.kitchenstories.ultron.model.base.PublishingState;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeServingsType;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronRecipeServings;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronUpdateRecipe;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronUpdateRecipeIngredient;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronUpdateRecipeStep;
import com.solrilia.kitchenstories.ultron.model.recipe.UltronUpdateRecipeUtensil;
import com.solrilia.kitchenstories.ultron.model.video.UltronVideoType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static mapping functions and no fields. Each function first passes its first argument
 * to Intrinsics.checkNotNullParameter, so a null input throws before any field is read, and the
 * label "<this>" names that argument in the exception message.
 */
public final class DraftMapper {
    /**
     * Builds an Image from a stored embedded image, replacing a missing Ultron id with an empty
     * string so the id argument is never null. The two trailing int arguments are fixed at 0, and
     * toEmbeddedRoomImage does not pass them on either.
     */
    public static final Image toImage(EmbeddedRoomImage image) {
        Intrinsics.checkNotNullParameter(image, "<this>");
        return new Image(image.getFilePath(), image.getUrl(), image.getUltronId() == null ? "" : image.getUltronId(), 0, 0);
    }

    /**
     * Rebuilds a DraftIngredient from its Room row, using the row id as the draft id and the
     * Ultron id as the ingredient id. The unit is created only when the default unit name is
     * stored; a missing plural unit name or unit id then becomes an empty string, and a missing
     * plural flag becomes false. Additional information and characteristic are created only when
     * both their id and name are stored, so the inner null-to-empty fallbacks never change a
     * value. For example, a row with a characteristic name but a null characteristic id yields a
     * null characteristic.
     */
    public static final DraftIngredient toDraftIngredient(RoomDraftRecipeIngredient ingredient) {
        Intrinsics.checkNotNullParameter(ingredient, "<this>");
        return new DraftIngredient(new PluralizableName(ingredient.getNameDefault(), ingredient.getNameMany()), ingredient.getId(), ingredient.getIngredientUltronId(), ingredient.getUnitNameDefault() != null ? new IngredientUnit(new PluralizableName(ingredient.getUnitNameDefault() == null ? "" : ingredient.getUnitNameDefault(), ingredient.getUnitNameMany() == null ? "" : ingredient.getUnitNameMany()), ingredient.getUnitId() == null ? "" : ingredient.getUnitId(), ingredient.getUnitUsePluralIngredientName() != null ? ingredient.getUnitUsePluralIngredientName().booleanValue() : false) : null, ingredient.getAmount(), ingredient.getAdditionalInformationName() != null && ingredient.getAdditionalInformationId() != null ? new IdentifiableName(ingredient.getAdditionalInformationId() == null ? "" : ingredient.getAdditionalInformationId(), ingredient.getAdditionalInformationName() == null ? "" : ingredient.getAdditionalInformationName()) : null, ingredient.getCharacteristicName() != null && ingredient.getCharacteristicId() != null ? new IdentifiableName(ingredient.getCharacteristicId() == null ? "" : ingredient.getCharacteristicId(), ingredient.getCharacteristicName() == null ? "" : ingredient.getCharacteristicName()) : null);
    }

    /**
     * Turns a published Recipe into a new editable draft. The recipe id is kept, but every
     * ingredient, step and utensil gets a freshly generated id, so two calls on the same recipe
     * produce drafts whose child ids differ. Ingredients are mapped first because each step must
     * look up the new ids of the ingredients it uses. Tags shrink to their ids, a missing
     * difficulty becomes easy, and the recipe's last update time is passed on as the draft's time
     * value.
     */
    public static final DraftRecipe recipeToDraft(Recipe recipe, UUIDGeneratorApi uuidGenerator) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");
        Intrinsics.checkNotNullParameter(uuidGenerator, "uuidGenerator");
        Iterable ingredients = recipe.getIngredients();
        // collectionSizeOrDefault uses the source size as the initial capacity when the source is
        // a Collection and 10 otherwise; every mapping loop below sizes its list the same way.
        List mappedIngredients = new ArrayList(CollectionsKt.collectionSizeOrDefault(ingredients, 10));
        Iterator ingredientIterator = ingredients.iterator();
        while (ingredientIterator.hasNext()) {
            mappedIngredients.add(recipeIngredientToDraft((RecipeIngredient) ingredientIterator.next(), uuidGenerator));
        }
        String recipeId = recipe.getRecipeId();
        String title = recipe.getTitle();
        Image image = recipe.getImage();
        Difficulty difficulty = recipe.getDifficulty();
        // The draft always receives a difficulty: a recipe without one is treated as easy.
        if (difficulty == null) {
            difficulty = Difficulty.easy;
        }
        RecipeServings servings = recipe.getServings();
        int preparationTime = recipe.getPreparationTime();
        int bakingTime = recipe.getBakingTime();
        int restingTime = recipe.getRestingTime();
        Date lastTimeUpdated = recipe.getLastTimeUpdated();
        // This is a copy of the recipe's ingredients in the same order as mappedIngredients, so index i in this
        // list and index i in mappedIngredients describe the same ingredient. recipeStepToDraft depends on that
        // alignment.
        List draftIngredients = CollectionsKt.toMutableList(recipe.getIngredients());
        Iterable steps = recipe.getSteps();
        List draftSteps = new ArrayList(CollectionsKt.collectionSizeOrDefault(steps, 10));
        Iterator stepIterator = steps.iterator();
        while (stepIterator.hasNext()) {
            // Each step gets both lists: the original ingredients, to find a position by equality,
            // and the mapped ones, to read the draft id at that position.
            draftSteps.add(recipeStepToDraft((Step) stepIterator.next(), uuidGenerator, draftIngredients, mappedIngredients));
        }
        Iterable tags = recipe.getTags();
        List tagIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(tags, 10));
        Iterator tagIterator = tags.iterator();
        while (tagIterator.hasNext()) {
            // Only the id of each tag survives; toRecipe later rebuilds tags from these ids with
            // empty other fields.
            tagIds.add(((Tag) tagIterator.next()).getId());
        }
        String chefsNote = recipe.getChefsNote();
        PublishingState state = recipe.getPublishState();
        return new DraftRecipe(recipeId, title, image, difficulty, servings, preparationTime, bakingTime, restingTime, mappedIngredients, draftSteps, tagIds, chefsNote, state, lastTimeUpdated);
    }

    /**
     * Rebuilds a DraftRecipe from its stored rows. Enum columns are parsed with valueOf, which
     * throws IllegalArgumentException if the stored text is not the exact name of a constant;
     * toRoomDraftRecipe writes them with name(), so rows written there parse back. Ingredients and
     * steps are sorted by their order column before mapping, which restores the sequence that
     * draftToRoomDetails saved.
     */
    public static final DraftRecipe roomDetailsToDraft(RoomDraftRecipeWithDetails details) {
        Intrinsics.checkNotNullParameter(details, "<this>");
        String draftId = details.getId();
        String title = details.getDraftRecipe().getTitle();
        EmbeddedRoomImage image = details.getDraftRecipe().getImage();
        // A draft without a stored image keeps a null image rather than an empty one.
        Image recipeImage = image == null ? null : toImage(image);
        Difficulty difficulty = Difficulty.valueOf(details.getDraftRecipe().getDifficulty());
        // Servings are rebuilt from the separate amount and type-name columns that
        // toRoomDraftRecipe writes.
        RecipeServings servings = new RecipeServings(details.getDraftRecipe().getServingsAmount(), RecipeServingsType.valueOf(details.getDraftRecipe().getServingsType()));
        int preparationTime = details.getDraftRecipe().getPreparationTime();
        int bakingTime = details.getDraftRecipe().getBakingTime();
        int restingTime = details.getDraftRecipe().getRestingTime();
        List tagIds = details.getDraftRecipe().getTagIds();
        String chefsNote = details.getDraftRecipe().getChefsNote();
        PublishingState state = PublishingState.valueOf(details.getDraftRecipe().getState());
        Date lastSyncTime = details.getDraftRecipe().getLastSyncTime();
        // sortedWith returns a new sorted list and leaves the row list untouched. The sort is
        // stable, so rows with equal order keep their stored relative order, and compareValues
        // would place a null order before any value.
        Iterable draftIngredients = CollectionsKt.sortedWith(details.getDraftIngredients(), new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((RoomDraftRecipeIngredient) a).getOrder(), ((RoomDraftRecipeIngredient) b).getOrder());
            }
        });
        List ingredients = new ArrayList(CollectionsKt.collectionSizeOrDefault(draftIngredients, 10));
        Iterator ingredientIterator = draftIngredients.iterator();
        while (ingredientIterator.hasNext()) {
            ingredients.add(toDraftIngredient((RoomDraftRecipeIngredient) ingredientIterator.next()));
        }
        // Steps are sorted by the order of their step row; the utensils inside each step are
        // sorted separately in toDraftStep.
        Iterable draftSteps = CollectionsKt.sortedWith(details.getDraftSteps(), new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((RoomDraftRecipeStepWithUtensils) a).getStep().getOrder(), ((RoomDraftRecipeStepWithUtensils) b).getStep().getOrder());
            }
        });
        List steps = new ArrayList(CollectionsKt.collectionSizeOrDefault(draftSteps, 10));
        Iterator stepIterator = draftSteps.iterator();
        while (stepIterator.hasNext()) {
            RoomDraftRecipeStepWithUtensils it = (RoomDraftRecipeStepWithUtensils) stepIterator.next();
            // The unsorted row list is enough here, since toDraftStep only checks whether an id is
            // present, not where it is.
            steps.add(toDraftStep(it, details.getDraftIngredients()));
        }
        return new DraftRecipe(draftId, title, recipeImage, difficulty, servings, preparationTime, bakingTime, restingTime, ingredients, steps, tagIds, chefsNote, state, lastSyncTime);
    }

    /**
     * Rebuilds a DraftStep from its row and utensil rows. Selected ingredient ids are filtered
     * against existingIngredients, dropping any id that matches no ingredient row, and the kept
     * ids stay in their stored order. With rows a and c and selected ids [a, b, c], the step gets
     * [a, c]. Utensils are sorted by their order column and mapped with toDraftUtensil.
     */
    public static final DraftStep toDraftStep(RoomDraftRecipeStepWithUtensils stepWithUtensils, List<RoomDraftRecipeIngredient> existingIngredients) {
        Intrinsics.checkNotNullParameter(stepWithUtensils, "<this>");
        Intrinsics.checkNotNullParameter(existingIngredients, "existingIngredients");
        String draftId = stepWithUtensils.getStep().getId();
        String description = stepWithUtensils.getStep().getDescription();
        EmbeddedRoomImage image = stepWithUtensils.getStep().getImage();
        Image stepImage = image == null ? null : toImage(image);
        EmbeddedRoomVideo video = stepWithUtensils.getStep().getVideo();
        Video stepVideo = video == null ? null : toVideo(video);
        Iterable selectedIngredientIds = stepWithUtensils.getStep().getSelectedIngredientIds();
        // Collects the ids that pass the filter; because it is created as an ArrayList, the cast
        // to List below holds.
        Collection keptIds = new ArrayList();
        Iterator idIterator = selectedIngredientIds.iterator();
        // keep only ids of ingredients that still exist in the draft
        while (idIterator.hasNext()) {
            Object element = idIterator.next();
            String it = (String) element;
            boolean ingredientExists = false;
            // An empty collection means nothing can match, so the scan is skipped and ingredientExists stays
            // false.
            if (!(existingIngredients instanceof Collection) || !existingIngredients.isEmpty()) {
                Iterator ingredientIterator = existingIngredients.iterator();
                while (ingredientIterator.hasNext()) {
                    RoomDraftRecipeIngredient draft = (RoomDraftRecipeIngredient) ingredientIterator.next();
                    // Intrinsics.areEqual compares with equals and treats two nulls as equal, so
                    // the first row with a matching id ends the scan.
                    if (Intrinsics.areEqual(draft.getId(), it)) {
                        ingredientExists = true;
                        break;
                    }
                }
            }
            if (ingredientExists) {
                keptIds.add(element);
            }
        }
        List filteredIds = (List) keptIds;
        // Utensil rows are sorted by their own order within the step, the index that
        // toRoomDraftStepWithUtensils assigned starting from 0.
        Iterable utensils = CollectionsKt.sortedWith(stepWithUtensils.getUtensils(), new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((RoomDraftRecipeUtensil) a).getOrder(), ((RoomDraftRecipeUtensil) b).getOrder());
            }
        });
        List draftUtensils = new ArrayList(CollectionsKt.collectionSizeOrDefault(utensils, 10));
        Iterator utensilIterator = utensils.iterator();
        while (utensilIterator.hasNext()) {
            draftUtensils.add(toDraftUtensil((RoomDraftRecipeUtensil) utensilIterator.next()));
        }
        return new DraftStep(description, draftId, stepImage, stepVideo, filteredIds, draftUtensils);
    }

    /**
     * Rebuilds a DraftUtensil from its row, using the row id as the draft id and the Ultron id as
     * the utensil id. A size is created only when a size name is stored, and a missing size id
     * then becomes an empty string. Additional information and characteristic need both their id
     * and name stored; otherwise they stay null.
     */
    public static final DraftUtensil toDraftUtensil(RoomDraftRecipeUtensil utensil) {
        Intrinsics.checkNotNullParameter(utensil, "<this>");
        PluralizableName name = new PluralizableName(utensil.getNameDefault(), utensil.getNameMany());
        String id = utensil.getId();
        String utensilUltronId = utensil.getUtensilUltronId();
        UtensilSize size = null;
        // The size name alone decides here: unlike the id-and-name pairs below, a size with a name
        // but no id is still built.
        if (utensil.getSizeName() != null) {
            String sizeName = utensil.getSizeName();
            String sizeNameOrEmpty = sizeName == null ? "" : sizeName;
            String sizeId = utensil.getSizeId();
            size = new UtensilSize(sizeId == null ? "" : sizeId, sizeNameOrEmpty);
        }
        Integer amount = utensil.getAmount();
        IdentifiableName additionalInformation = utensil.getAdditionalInformationName() != null && utensil.getAdditionalInformationId() != null ? new IdentifiableName(utensil.getAdditionalInformationId() == null ? "" : utensil.getAdditionalInformationId(), utensil.getAdditionalInformationName() == null ? "" : utensil.getAdditionalInformationName()) : null;
        IdentifiableName characteristic = utensil.getCharacteristicName() != null && utensil.getCharacteristicId() != null ? new IdentifiableName(utensil.getCharacteristicId() == null ? "" : utensil.getCharacteristicId(), utensil.getCharacteristicName() == null ? "" : utensil.getCharacteristicName()) : null;
        return new DraftUtensil(name, id, utensilUltronId, amount, size, additionalInformation, characteristic);
    }

    /**
     * Rebuilds a Video from its embedded row. A stored file path takes precedence: the video is
     * then created from the local file alone, and any url or Ultron id is ignored. Otherwise it is
     * created from the Ultron id and url, each defaulting to an empty string, with the other
     * arguments empty, zero or null and the type fixed to community.
     */
    public static final Video toVideo(EmbeddedRoomVideo video) {
        Intrinsics.checkNotNullParameter(video, "<this>");
        Video videoFromFilePath;
        if (video.getFilePath() != null) {
            String filePath = video.getFilePath();
            // The path is read a second time, and checkNotNull throws if that second read returns
            // null.
            Intrinsics.checkNotNull(filePath);
            videoFromFilePath = Video.Companion.fromFilePath(filePath);
        } else {
            String url = video.getUrl() == null ? "" : video.getUrl();
            String videoId = video.getUltronId() == null ? "" : video.getUltronId();
            videoFromFilePath = Video.Companion.create(videoId, url, null, "", "", 0, 0, null, null, UltronVideoType.community);
        }
        return videoFromFilePath;
    }

    /**
     * Copies a published ingredient into a draft, keeping its own id as the ingredient id and
     * drawing a new draft id from the generator. Each call draws a new id, so mapping the same
     * ingredient twice yields two unrelated draft ids. recipeStepToDraft therefore reuses the
     * ingredients that recipeToDraft mapped once, instead of mapping them again.
     */
    public static final DraftIngredient recipeIngredientToDraft(RecipeIngredient ingredient, UUIDGeneratorApi uuidGenerator) {
        Intrinsics.checkNotNullParameter(ingredient, "<this>");
        Intrinsics.checkNotNullParameter(uuidGenerator, "uuidGenerator");
        String draftId = uuidGenerator.generate();
        PluralizableName name = ingredient.getName();
        String id = ingredient.getId();
        Double amount = ingredient.getAmount();
        IngredientUnit unit = ingredient.getUnit();
        IdentifiableName characteristic = ingredient.getCharacteristic();
        return new DraftIngredient(name, draftId, id, unit, amount, ingredient.getAdditionalInformation(), characteristic);
    }

    /**
     * Copies a published step into a draft with a freshly generated step id, replacing each step
     * ingredient by the draft id of the matching recipe ingredient. allIngredients and
     * mappedIngredients must be index-aligned, as recipeToDraft prepares them. For ingredients
     * [flour, sugar, eggs] mapped to [d1, d2, d3], a step using [eggs, flour] gets [d3, d1].
     * Utensils are copied with recipeUtensilToDraft, each with its own new id.
     */
    public static final DraftStep recipeStepToDraft(Step step, UUIDGeneratorApi uuidGenerator, List<RecipeIngredient> allIngredients, List<DraftIngredient> mappedIngredients) {
        Intrinsics.checkNotNullParameter(step, "<this>");
        Intrinsics.checkNotNullParameter(uuidGenerator, "uuidGenerator");
        Intrinsics.checkNotNullParameter(allIngredients, "allIngredients");
        Intrinsics.checkNotNullParameter(mappedIngredients, "mappedIngredients");
        String draftId = uuidGenerator.generate();
        String description = step.getText();
        Image image = step.getImage();
        Video video = step.getStepVideo();
        Iterable ingredients = step.getIngredients();
        List selectedIngredientIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(ingredients, 10));
        Iterator ingredientIterator = ingredients.iterator();
        // map each step ingredient to the draft id of the ingredient at the same position
        while (ingredientIterator.hasNext()) {
            RecipeIngredient ingredient = (RecipeIngredient) ingredientIterator.next();
            Iterator it = allIngredients.iterator();
            int i = 0;
            while (true) {
                if (it.hasNext()) {
                    // Matching uses equals and stops at the first hit, so if the recipe lists two
                    // equal ingredients, a step using either one points at the draft id of the
                    // first.
                    if (Intrinsics.areEqual((RecipeIngredient) it.next(), ingredient)) {
                        break;
                    }
                    i++;
                } else {
                    // A step ingredient equal to none in allIngredients leaves i at -1, and the
                    // get below then throws IndexOutOfBoundsException. Every step ingredient must
                    // therefore appear in the recipe's own ingredient list.
                    i = -1;
                    break;
                }
            }
            selectedIngredientIds.add(mappedIngredients.get(i).getDraftId());
        }
        Iterable utensils = step.getUtensils();
        List draftUtensils = new ArrayList(CollectionsKt.collectionSizeOrDefault(utensils, 10));
        Iterator utensilIterator = utensils.iterator();
        while (utensilIterator.hasNext()) {
            draftUtensils.add(recipeUtensilToDraft((RecipeUtensil) utensilIterator.next(), uuidGenerator));
        }
        return new DraftStep(description, draftId, image, video, selectedIngredientIds, draftUtensils);
    }

    /**
     * Copies a published utensil into a draft, keeping its id as the utensil id and drawing a new
     * draft id on every call, like recipeIngredientToDraft.
     */
    public static final DraftUtensil recipeUtensilToDraft(RecipeUtensil utensil, UUIDGeneratorApi uuidGenerator) {
        Intrinsics.checkNotNullParameter(utensil, "<this>");
        Intrinsics.checkNotNullParameter(uuidGenerator, "uuidGenerator");
        String draftId = uuidGenerator.generate();
        PluralizableName name = utensil.getName();
        String id = utensil.getId();
        Integer amount = utensil.getAmount();
        UtensilSize size = utensil.getSize();
        IdentifiableName characteristic = utensil.getCharacteristic();
        return new DraftUtensil(name, draftId, id, amount, size, utensil.getAdditionalInformation(), characteristic);
    }

    /**
     * Flattens an Image into the embedded form, passing only its url, file path and id.
     */
    public static final EmbeddedRoomImage toEmbeddedRoomImage(Image image) {
        Intrinsics.checkNotNullParameter(image, "<this>");
        return new EmbeddedRoomImage(image.getUrl(), image.getFilePath(), image.getId());
    }

    /**
     * Keeps only the url, file path and id of a Video; every other field is dropped, and toVideo
     * later refills them with defaults.
     */
    public static final EmbeddedRoomVideo toEmbeddedRoomVideo(Video video) {
        Intrinsics.checkNotNullParameter(video, "<this>");
        return new EmbeddedRoomVideo(video.getVideoUrl(), video.getFilePath(), video.getVideoId());
    }

    /**
     * Flattens a DraftIngredient into one Room row under draftRecipeId, with order recording its
     * position in the draft list and the draft id becoming the row id. A null unit leaves the unit
     * id, both unit names and the plural flag null, which toDraftIngredient reads back as no unit
     * because it keys on the default unit name. Additional information and characteristic are
     * split into separate id and name columns, which are null when absent.
     */
    public static final RoomDraftRecipeIngredient toRoomDraftIngredient(DraftIngredient ingredient, String draftRecipeId, int order) {
        Intrinsics.checkNotNullParameter(ingredient, "<this>");
        Intrinsics.checkNotNullParameter(draftRecipeId, "draftRecipeId");
        String draftId = ingredient.getDraftId();
        String ingredientId = ingredient.getIngredientId();
        String nameDefault = ingredient.getName().getDefault();
        String nameMany = ingredient.getName().getMany();
        IngredientUnit unit = ingredient.getUnit();
        String unitId = unit == null ? null : unit.getId();
        String unitNameDefault = null;
        String unitNameMany = null;
        if (unit != null) {
            PluralizableName name = unit.getName();
            unitNameDefault = null;
            // A unit whose name is null stores null for both name columns and is therefore read
            // back by toDraftIngredient as having no unit.
            if (name != null) {
                unitNameDefault = name.getDefault();
            }
        }
        if (unit != null) {
            PluralizableName name = unit.getName();
            unitNameMany = null;
            if (name != null) {
                unitNameMany = name.getMany();
            }
        }
        // The plural flag is boxed so that null can mean no unit; toDraftIngredient turns a null
        // flag into false.
        Boolean usePluralIngredientName = unit == null ? null : Boolean.valueOf(unit.getUsePluralIngredientName());
        Double amount = ingredient.getAmount();
        IdentifiableName additionalInformation = ingredient.getAdditionalInformation();
        String additionalInformationId = additionalInformation == null ? null : additionalInformation.getId();
        String additionalInformationName = additionalInformation == null ? null : additionalInformation.getName();
        IdentifiableName characteristic = ingredient.getCharacteristic();
        String characteristicId = characteristic == null ? null : characteristic.getId();
        return new RoomDraftRecipeIngredient(draftId, draftRecipeId, ingredientId, nameDefault, nameMany, unitId, unitNameDefault, unitNameMany, usePluralIngredientName, amount, additionalInformationId, additionalInformationName, characteristicId, characteristic != null ? characteristic.getName() : null, order);
    }

    /**
     * Maps a DraftStep to its Room row under draftRecipeId, converting the image and video to
     * embedded form when present. The selected ingredient ids are stored unfiltered; ids with no
     * ingredient row are removed only on reading, in toDraftStep. Utensils are not part of this
     * row; toRoomDraftStepWithUtensils adds them.
     */
    public static final RoomDraftRecipeStep toRoomDraftStep(DraftStep step, String draftRecipeId, int order) {
        Intrinsics.checkNotNullParameter(step, "<this>");
        Intrinsics.checkNotNullParameter(draftRecipeId, "draftRecipeId");
        String id = step.getDraftId();
        String description = step.getDescription();
        Image image = step.getImage();
        EmbeddedRoomImage draftImage = image == null ? null : toEmbeddedRoomImage(image);
        Video video = step.getVideo();
        EmbeddedRoomVideo draftVideo = video == null ? null : toEmbeddedRoomVideo(video);
        List selectedIngredientIds = step.getSelectedIngredientIds();
        return new RoomDraftRecipeStep(id, draftRecipeId, description, draftImage, selectedIngredientIds, order, draftVideo);
    }

    /**
     * Flattens a DraftUtensil into a Room row owned by the step given as draftStepId, with order
     * recording its position in the step's utensil list. Size, additional information and
     * characteristic are each split into id and name columns, which are null when absent.
     */
    public static final RoomDraftRecipeUtensil toRoomDraftUtensil(DraftUtensil utensil, String draftStepId, int order) {
        Intrinsics.checkNotNullParameter(utensil, "<this>");
        Intrinsics.checkNotNullParameter(draftStepId, "draftStepId");
        String draftId = utensil.getDraftId();
        String utensilId = utensil.getUtensilId();
        String nameDefault = utensil.getName().getDefault();
        String nameMany = utensil.getName().getMany();
        Integer amount = utensil.getAmount();
        UtensilSize size = utensil.getSize();
        String sizeId = size == null ? null : size.getId();
        String sizeName = size == null ? null : size.getName();
        IdentifiableName additionalInformation = utensil.getAdditionalInformation();
        String additionalInformationId = additionalInformation == null ? null : additionalInformation.getId();
        String additionalInformationName = additionalInformation == null ? null : additionalInformation.getName();
        IdentifiableName characteristic = utensil.getCharacteristic();
        String characteristicId = characteristic == null ? null : characteristic.getId();
        return new RoomDraftRecipeUtensil(draftId, draftStepId, utensilId, nameDefault, nameMany, amount, sizeId, sizeName, additionalInformationId, additionalInformationName, characteristicId, characteristic != null ? characteristic.getName() : null, order);
    }

    /**
     * Flattens a whole draft into the recipe row plus ingredient and step rows, tagging each child
     * with the recipe id and its list index as order. For ingredients [x, y, z] the orders are 0,
     * 1 and 2, which roomDetailsToDraft and toUltronUpdateRecipe sort by to restore the sequence.
     */
    public static final RoomDraftRecipeWithDetails draftToRoomDetails(DraftRecipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");
        // The recipe row is built first because the children read their recipe id from it.
        // toRoomDraftRecipe may have replaced an empty draft id with a random UUID, and reading
        // the draft's own id instead would leave the children pointing at an empty id.
        RoomDraftRecipe roomRecipe = toRoomDraftRecipe(recipe);
        Iterable ingredients = recipe.getIngredients();
        List roomIngredients = new ArrayList(CollectionsKt.collectionSizeOrDefault(ingredients, 10));
        int i = 0;
        Iterator ingredientIterator = ingredients.iterator();
        while (ingredientIterator.hasNext()) {
            // The counter can turn negative only by int overflow after Integer.MAX_VALUE items;
            // throwIndexOverflow then throws rather than storing a negative order.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            roomIngredients.add(toRoomDraftIngredient((DraftIngredient) ingredientIterator.next(), roomRecipe.getId(), i));
            i++;
        }
        Iterable steps = recipe.getSteps();
        List roomSteps = new ArrayList(CollectionsKt.collectionSizeOrDefault(steps, 10));
        Iterator stepIterator = steps.iterator();
        int stepIndex = 0;
        while (stepIterator.hasNext()) {
            if (stepIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            roomSteps.add(toRoomDraftStepWithUtensils((DraftStep) stepIterator.next(), roomRecipe.getId(), stepIndex));
            stepIndex++;
        }
        return new RoomDraftRecipeWithDetails(roomRecipe, roomIngredients, roomSteps);
    }

    /**
     * Builds one step row plus its utensil rows. The step row takes the given order within the
     * recipe. Each utensil takes its index within this step as order, and the step's draft id as
     * its owner, the same id that toRoomDraftStep stores as the step row's id.
     */
    public static final RoomDraftRecipeStepWithUtensils toRoomDraftStepWithUtensils(DraftStep step, String draftRecipeId, int order) {
        Intrinsics.checkNotNullParameter(step, "<this>");
        Intrinsics.checkNotNullParameter(draftRecipeId, "draftRecipeId");
        RoomDraftRecipeStep roomDraftStep = toRoomDraftStep(step, draftRecipeId, order);
        Iterable utensils = step.getUtensils();
        List roomUtensils = new ArrayList(CollectionsKt.collectionSizeOrDefault(utensils, 10));
        int i = 0;
        Iterator utensilIterator = utensils.iterator();
        while (utensilIterator.hasNext()) {
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            roomUtensils.add(toRoomDraftUtensil((DraftUtensil) utensilIterator.next(), step.getDraftId(), i));
            i++;
        }
        return new RoomDraftRecipeStepWithUtensils(roomDraftStep, roomUtensils);
    }

    /**
     * Builds a Recipe from a draft for the given author. Steps are converted first, because the
     * recipe-level utensil list is assembled from them. Tags are rebuilt from ids alone, and the
     * fields a draft does not hold are filled with zero, empty or null values and empty lists.
     */
    public static final Recipe toRecipe(DraftRecipe recipe, PublicUser author) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");
        Intrinsics.checkNotNullParameter(author, "author");
        Iterable steps = recipe.getSteps();
        List recipeSteps = new ArrayList(CollectionsKt.collectionSizeOrDefault(steps, 10));
        Iterator stepIterator = steps.iterator();
        while (stepIterator.hasNext()) {
            // Each step receives the full draft ingredient list, so its selected draft ids can be
            // resolved into RecipeIngredient objects.
            recipeSteps.add(toRecipeStep((DraftStep) stepIterator.next(), recipe.getIngredients()));
        }
        String draftId = recipe.getDraftId();
        String title = recipe.getTitle();
        Image image = recipe.getImage();
        Difficulty difficulty = recipe.getDifficulty();
        RecipeServings servings = recipe.getServings();
        int preparationTime = recipe.getPreparationTime();
        int bakingTime = recipe.getBakingTime();
        int restingTime = recipe.getRestingTime();
        Iterable ingredients = recipe.getIngredients();
        List ingredientList = new ArrayList(CollectionsKt.collectionSizeOrDefault(ingredients, 10));
        Iterator ingredientIterator = ingredients.iterator();
        while (ingredientIterator.hasNext()) {
            ingredientList.add(toRecipeIngredient((DraftIngredient) ingredientIterator.next()));
        }
        // Recipe-level utensils are all step utensils concatenated in step order, with no merging,
        // so a utensil used in two steps appears twice.
        Collection utensils = new ArrayList();
        Iterator recipeStepIterator = recipeSteps.iterator();
        while (recipeStepIterator.hasNext()) {
            CollectionsKt.addAll(utensils, ((Step) recipeStepIterator.next()).getUtensils());
        }
        Iterable tagIds = recipe.getTagIds();
        List tags = new ArrayList(CollectionsKt.collectionSizeOrDefault(tagIds, 10));
        Iterator tagIdIterator = tagIds.iterator();
        while (tagIdIterator.hasNext()) {
            // Only the id is known for each tag, so the other fields are empty strings and false.
            tags.add(new Tag((String) tagIdIterator.next(), "", "", false, ""));
        }
        // The type is fixed to recipe. The draft's chef's note, state and last sync time are
        // carried over, and the lists the draft cannot supply are empty.
        return new Recipe(draftId, title, author, image, com.solrilia.kitchenstories.ultron.model.recipe.RecipeType.recipe, null, 0, null, 0, 0, 0, kotlin.collections.CollectionsKt.emptyList(), difficulty, servings, 0, 0, 0, 0, preparationTime, bakingTime, restingTime, ingredientList, (List) utensils, recipeSteps, kotlin.collections.CollectionsKt.emptyList(), tags, "", "", "", recipe.getChefsNote(), "", recipe.getState(), recipe.getLastSyncTime(), true);
    }

    /**
     * Drops the draft id and copies the ingredient id, name, unit, amount, additional information
     * and characteristic, reversing recipeIngredientToDraft apart from the generated id.
     */
    public static final RecipeIngredient toRecipeIngredient(DraftIngredient ingredient) {
        Intrinsics.checkNotNullParameter(ingredient, "<this>");
        return new RecipeIngredient(ingredient.getName(), ingredient.getIngredientId(), ingredient.getUnit(), ingredient.getAmount(), ingredient.getAdditionalInformation(), ingredient.getCharacteristic());
    }

    /**
     * Builds a Recipe Step from a DraftStep, turning selected draft ids back into RecipeIngredient
     * objects ordered as the ingredients appear in draftIngredients. An id missing from the list
     * sorts first with index -1 and is then dropped. With ingredients [d1, d2, d3] and selected
     * [d3, x, d1], the sort gives [x, d1, d3] and the step gets the ingredients for d1 and d3. The
     * step's other text fields are empty, and its utensils are converted one by one.
     */
    public static final Step toRecipeStep(DraftStep step, final List<DraftIngredient> draftIngredients) {
        Intrinsics.checkNotNullParameter(step, "<this>");
        Intrinsics.checkNotNullParameter(draftIngredients, "draftIngredients");
        String text = step.getDescription();
        Image stepImage = step.getImage();
        Video stepVideo = step.getVideo();
        // order the selected ids by the position of their ingredient in the draft
        Iterable selectedIngredientIds = CollectionsKt.sortedWith(step.getSelectedIngredientIds(), new Comparator() {
            // Each comparison scans draftIngredients twice to find both positions, so sorting k
            // ids over n ingredients takes on the order of k log k times n steps.
            @Override
            public final int compare(Object a, Object b) {
                String firstId = (String) a;
                List list = draftIngredients;
                Iterator firstIterator = list.iterator();
                int i = 0;
                while (true) {
                    if (firstIterator.hasNext()) {
                        if (Intrinsics.areEqual(((DraftIngredient) firstIterator.next()).getDraftId(), firstId)) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                Integer firstIndex = i;
                String secondId = (String) b;
                Iterator secondIterator = list.iterator();
                int secondIndex = 0;
                while (true) {
                    if (secondIterator.hasNext()) {
                        if (Intrinsics.areEqual(((DraftIngredient) secondIterator.next()).getDraftId(), secondId)) {
                            break;
                        }
                        secondIndex++;
                    } else {
                        secondIndex = -1;
                        break;
                    }
                }
                return ComparisonsKt.compareValues(firstIndex, secondIndex);
            }
        });
        Collection selectedIngredients = new ArrayList();
        Iterator idIterator = selectedIngredientIds.iterator();
        // The loop ends only through the return in the else branch, reached once every sorted id
        // has been looked up; match is reset to null on each pass.
        while (true) {
            Object match = null;
            if (idIterator.hasNext()) {
                String id = (String) idIterator.next();
                Iterator ingredientIterator = draftIngredients.iterator();
                while (true) {
                    if (ingredientIterator.hasNext()) {
                        match = ingredientIterator.next();
                        if (Intrinsics.areEqual(((DraftIngredient) match).getDraftId(), id)) {
                            break;
                        }
                    } else {
                        match = null;
                        break;
                    }
                }
                // An id that matched no ingredient gives a null match and is skipped, so only
                // ingredients present in the draft reach the step.
                DraftIngredient it = (DraftIngredient) match;
                RecipeIngredient recipeIngredient = it == null ? null : toRecipeIngredient(it);
                if (recipeIngredient != null) {
                    selectedIngredients.add(recipeIngredient);
                }
            } else {
                Iterable utensils = step.getUtensils();
                List recipeUtensils = new ArrayList(CollectionsKt.collectionSizeOrDefault(utensils, 10));
                Iterator utensilIterator = utensils.iterator();
                while (utensilIterator.hasNext()) {
                    recipeUtensils.add(toRecipeUtensil((DraftUtensil) utensilIterator.next()));
                }
                return new Step(text, "", stepImage, (List) selectedIngredients, recipeUtensils, "", "", null, stepVideo);
            }
        }
    }

    /**
     * Drops the draft id and copies the utensil id and the remaining fields into a RecipeUtensil,
     * reversing recipeUtensilToDraft.
     */
    public static final RecipeUtensil toRecipeUtensil(DraftUtensil utensil) {
        Intrinsics.checkNotNullParameter(utensil, "<this>");
        String utensilId = utensil.getUtensilId();
        PluralizableName name = utensil.getName();
        Integer amount = utensil.getAmount();
        UtensilSize size = utensil.getSize();
        IdentifiableName characteristic = utensil.getCharacteristic();
        return new RecipeUtensil(name, utensilId, amount, size, utensil.getAdditionalInformation(), characteristic);
    }

    /**
     * Maps a draft's top-level fields to the recipe row. Difficulty, servings type and state are
     * stored as their enum names so that valueOf in roomDetailsToDraft and toUltronUpdateRecipe
     * can parse them back. Servings are split into an amount column and a type column. Ingredients
     * and steps are not included; draftToRoomDetails adds them.
     */
    public static final RoomDraftRecipe toRoomDraftRecipe(DraftRecipe recipe) {
        Intrinsics.checkNotNullParameter(recipe, "<this>");
        String draftId = recipe.getDraftId();
        // An empty draft id is treated like a missing one.
        if (!(draftId.length() > 0)) {
            draftId = null;
        }
        // drafts without an id get a new random one
        if (draftId == null) {
            // Each call draws a new UUID, so converting the same id-less draft twice yields two
            // different recipe ids. draftToRoomDetails calls this once and reuses the result for
            // all child rows.
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            draftId = uuid;
        }
        String title = recipe.getTitle();
        Image image = recipe.getImage();
        EmbeddedRoomImage roomImage = image == null ? null : toEmbeddedRoomImage(image);
        String difficultyName = recipe.getDifficulty().name();
        int amount = recipe.getServings().getAmount();
        String servingsTypeName = recipe.getServings().getType().name();
        int preparationTime = recipe.getPreparationTime();
        int bakingTime = recipe.getBakingTime();
        int restingTime = recipe.getRestingTime();
        List tagIds = recipe.getTagIds();
        String chefsNote = recipe.getChefsNote();
        String stateName = recipe.getState().name();
        Date lastSyncTime = recipe.getLastSyncTime();
        return new RoomDraftRecipe(draftId, title, roomImage, difficultyName, amount, servingsTypeName, preparationTime, bakingTime, restingTime, tagIds, chefsNote, stateName, lastSyncTime);
    }

    /**
     * Builds the Ultron update request from stored rows. The recipe image is sent by its Ultron
     * id, and only when that id is present and non-empty; an image with only a local file or url
     * sends null. Ingredients and steps are sorted by order, and each step receives the sorted
     * ingredient list so that the ingredient positions it sends match the ingredient list of the
     * same request.
     */
    public static final UltronUpdateRecipe toUltronUpdateRecipe(RoomDraftRecipeWithDetails details) {
        Intrinsics.checkNotNullParameter(details, "<this>");
        String title = details.getDraftRecipe().getTitle();
        EmbeddedRoomImage image = details.getDraftRecipe().getImage();
        String imageId = null;
        if (image != null) {
            String ultronId = image.getUltronId();
            imageId = null;
            if (ultronId != null) {
                // An empty Ultron id is treated as no id, leaving imageId null.
                if (!(ultronId.length() > 0)) {
                    ultronId = null;
                }
                if (ultronId != null) {
                    imageId = ultronId;
                }
            }
        }
        // valueOf throws IllegalArgumentException on any stored text that is not the exact name of
        // a constant.
        Difficulty difficulty = Difficulty.valueOf(details.getDraftRecipe().getDifficulty());
        UltronRecipeServings servings = new UltronRecipeServings(details.getDraftRecipe().getServingsAmount(), RecipeServingsType.valueOf(details.getDraftRecipe().getServingsType()));
        String chefsNote = details.getDraftRecipe().getChefsNote();
        int preparationTime = details.getDraftRecipe().getPreparationTime();
        int bakingTime = details.getDraftRecipe().getBakingTime();
        int restingTime = details.getDraftRecipe().getRestingTime();
        List tagIds = details.getDraftRecipe().getTagIds();
        Iterable draftIngredients = CollectionsKt.sortedWith(details.getDraftIngredients(), new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((RoomDraftRecipeIngredient) a).getOrder(), ((RoomDraftRecipeIngredient) b).getOrder());
            }
        });
        List ingredients = new ArrayList(CollectionsKt.collectionSizeOrDefault(draftIngredients, 10));
        Iterator ingredientIterator = draftIngredients.iterator();
        while (ingredientIterator.hasNext()) {
            ingredients.add(toUltronUpdateIngredient((RoomDraftRecipeIngredient) ingredientIterator.next()));
        }
        Iterable draftSteps = CollectionsKt.sortedWith(details.getDraftSteps(), new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((RoomDraftRecipeStepWithUtensils) a).getStep().getOrder(), ((RoomDraftRecipeStepWithUtensils) b).getStep().getOrder());
            }
        });
        List steps = new ArrayList(CollectionsKt.collectionSizeOrDefault(draftSteps, 10));
        Iterator stepIterator = draftSteps.iterator();
        while (stepIterator.hasNext()) {
            RoomDraftRecipeStepWithUtensils it = (RoomDraftRecipeStepWithUtensils) stepIterator.next();
            // The sorted list is passed rather than the raw rows, because toUltronUpdateStep turns
            // ids into positions in this list. Those positions must refer to the ingredients list
            // sent in this request; the raw rows would give wrong positions whenever stored order
            // and row order differ.
            steps.add(toUltronUpdateStep(it, (List) draftIngredients));
        }
        return new UltronUpdateRecipe(title, difficulty, servings, imageId, preparationTime, bakingTime, restingTime, ingredients, steps, chefsNote, tagIds);
    }

    /**
     * Maps an ingredient row to the request shape, sending exactly one of name and Ultron id. With
     * a null Ultron id and default name "Salt", the result has name "Salt" and a null id; with
     * Ultron id "abc", it has id "abc" and a null name. Only the default name is ever sent, never
     * the plural form. Amount, unit id, additional information id and characteristic id are copied
     * as stored.
     */
    public static final UltronUpdateRecipeIngredient toUltronUpdateIngredient(RoomDraftRecipeIngredient ingredient) {
        Intrinsics.checkNotNullParameter(ingredient, "<this>");
        String nameDefault = ingredient.getNameDefault();
        String ingredientUltronId = ingredient.getIngredientUltronId();
        // the name is only sent when there is no ultron id
        String name = null;
        if (ingredientUltronId == null || ingredientUltronId.length() == 0) {
            name = nameDefault;
        }
        String ultronId = null;
        if (ingredientUltronId != null && (ingredientUltronId.length() > 0)) {
            ultronId = ingredientUltronId;
        }
        return new UltronUpdateRecipeIngredient(name, ultronId, ingredient.getAmount(), ingredient.getUnitId(), ingredient.getAdditionalInformationId(), ingredient.getCharacteristicId());
    }

    /**
     * Maps a step row to the request shape, sending the image only by a non-empty Ultron id. The
     * video id is sent only when the video has no local file path, and is then the stored Ultron
     * id, which may be null. Selected ingredient ids become positions in draftIngredients, unknown
     * ids are dropped, and the positions are sorted ascending: with ingredients [a, b, c] and
     * selected [c, x, a], the step sends [0, 2].
     */
    public static final UltronUpdateRecipeStep toUltronUpdateStep(RoomDraftRecipeStepWithUtensils stepWithUtensils, List<RoomDraftRecipeIngredient> draftIngredients) {
        Intrinsics.checkNotNullParameter(stepWithUtensils, "<this>");
        Intrinsics.checkNotNullParameter(draftIngredients, "draftIngredients");
        String description = stepWithUtensils.getStep().getDescription();
        EmbeddedRoomImage image = stepWithUtensils.getStep().getImage();
        String imageId = null;
        if (image != null) {
            String ultronId = image.getUltronId();
            if (ultronId != null && ultronId.length() > 0) {
                imageId = ultronId;
            }
        }
        EmbeddedRoomVideo video = stepWithUtensils.getStep().getVideo();
        String videoId = null;
        // videos with a local file path carry no ultron id
        EmbeddedRoomVideo videoOrNull = video == null ? null : (video.getFilePath() == null || video.getFilePath().length() == 0) ? video : null;
        if (videoOrNull != null) {
            videoId = videoOrNull.getUltronId();
        }
        Iterable sortedUtensils = CollectionsKt.sortedWith(stepWithUtensils.getUtensils(), new Comparator() {
            @Override
            public final int compare(Object a, Object b) {
                return ComparisonsKt.compareValues(((RoomDraftRecipeUtensil) a).getOrder(), ((RoomDraftRecipeUtensil) b).getOrder());
            }
        });
        List utensilList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedUtensils, 10));
        Iterator utensilIterator = sortedUtensils.iterator();
        while (utensilIterator.hasNext()) {
            utensilList.add(toUltronUpdateUtensil((RoomDraftRecipeUtensil) utensilIterator.next()));
        }
        Iterable selectedIngredientIds = stepWithUtensils.getStep().getSelectedIngredientIds();
        Collection indices = new ArrayList();
        // collect the positions of the selected ingredients, skipping unknown ids
        for (Object element : selectedIngredientIds) {
            String it = (String) element;
            Iterator ingredientIterator = draftIngredients.iterator();
            int index = 0;
            while (true) {
                if (!ingredientIterator.hasNext()) {
                    index = -1;
                    break;
                }
                if (Intrinsics.areEqual(((RoomDraftRecipeIngredient) ingredientIterator.next()).getId(), it)) {
                    break;
                }
                index++;
            }
            Integer number = index;
            // A position is kept only when an ingredient was found; -1 marks an id with no
            // matching row and is discarded. An id selected twice adds its position twice.
            if (!(number.intValue() >= 0)) {
                number = null;
            }
            if (number != null) {
                indices.add(number);
            }
        }
        // Positions are sent in ascending order, whatever order the ids were selected in.
        List selectedIngredientIndices = CollectionsKt.sorted(indices);
        return new UltronUpdateRecipeStep(description, imageId, videoId, selectedIngredientIndices, utensilList);
    }

    /**
     * Maps a utensil row to the request shape with the same either-or rule as
     * toUltronUpdateIngredient, so a request utensil never carries both a name and an Ultron id.
     * Amount, size id, additional information id and characteristic id are copied as stored, and
     * the size name is not sent.
     */
    public static final UltronUpdateRecipeUtensil toUltronUpdateUtensil(RoomDraftRecipeUtensil utensil) {
        Intrinsics.checkNotNullParameter(utensil, "<this>");
        String nameDefault = utensil.getNameDefault();
        String utensilUltronId = utensil.getUtensilUltronId();
        // the name is only sent when there is no ultron id
        String name = null;
        if (utensilUltronId == null || utensilUltronId.length() == 0) {
            name = nameDefault;
        }
        String ultronId = null;
        if (utensilUltronId != null && (utensilUltronId.length() > 0)) {
            ultronId = utensilUltronId;
        }
        return new UltronUpdateRecipeUtensil(name, ultronId, utensil.getAmount(), utensil.getSizeId(), utensil.getAdditionalInformationId(), utensil.getCharacteristicId());
    }
}
