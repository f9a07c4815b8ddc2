/*
 * Writes a parsed server response into the local Realm database in a fixed sequence of steps:
 * how-to videos, kitchen essentials, recipe packages, then recipes, which are pruned, upserted in
 * batches and reconciled with favorite settings. Each step runs in its own transaction and then
 * checks the shared interrupt holder. performUpdate stops at the first step that reports false,
 * and the steps committed before it stay in place. Progress goes out on the event bus as
 * percentages rising from 55 to 90. Like and cookbook counts come from the recipe cache, and each
 * recipe gets a lowercase search field built from its title, ingredients and localized tag labels.
 */
package com.solrilia.kitchenstories.service.persistence;

import android.content.Context;
import android.util.Log;
import android.util.TimingLogger;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.StatusUpdateEvent;
import com.solrilia.kitchenstories.model.RecipeLikeAndCookbookCount;
import com.solrilia.kitchenstories.model.realm.HowToVideo;
import com.solrilia.kitchenstories.model.realm.KitchenEssential;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.model.realm.UserSetting;
import com.solrilia.kitchenstories.model.realm.gson.KitchenStoriesServerResponse;
import com.solrilia.kitchenstories.service.api.RecipeCache;
import com.solrilia.kitchenstories.service.base.ServiceInterruptHolder;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ContentUpdaterImpl implements ContentUpdater {

    /**
     * Single Realm instance used by every step; each step opens and closes its own transaction on
     * it, so calls must stay on the thread that owns this instance.
     */
    private final Realm realm;
    private final EventBus bus;
    /**
     * Polled inside every loop and after every transaction; once it reports interrupted, the
     * current step stops early and returns false.
     */
    private final ServiceInterruptHolder interruptHolder;
    /**
     * Tag for the TimingLogger instances; they only write their splits when this tag is loggable
     * at VERBOSE level.
     */
    private static final String TAG = ContentUpdaterImpl.class.getSimpleName();
    /**
     * Supplies per-recipe like and cookbook counts during the recipe upsert.
     */
    private final RecipeCache mRecipeCache;

    public ContentUpdaterImpl(Realm realm, EventBus bus, ServiceInterruptHolder interruptHolder, RecipeCache recipeCache){
        this.realm = realm;
        this.bus = bus;
        this.interruptHolder = interruptHolder;
        this.mRecipeCache = recipeCache;
    }

    /**
     * Returns true when the update must stop, either because an interrupt was requested or because
     * there is no content; the indicator only identifies the step in the log. Callers negate the
     * result to get their own success value.
     */
    private boolean shouldResetAndReturn(KitchenStoriesServerResponse mContent, int transactionBlockIndicator) {
        boolean shouldReturn = false;
        if (interruptHolder.isInterrupted() || mContent == null) {
            Timber.i("Leaving FetchDataService at transaction: %d", (Integer)transactionBlockIndicator);
            shouldReturn = true;
        }
        return shouldReturn;
    }

    @Override
    public boolean performUpdate(final KitchenStoriesServerResponse mContent, Context appContext) {

        // Shows whether the TimingLogger dumps below will actually appear in the log.
        Timber.i("is loggable %b", Log.isLoggable(TAG, Log.VERBOSE));

        TimingLogger timingLogger = new TimingLogger(TAG, "Performing update");

        // The && chain short-circuits, so a step that returns false skips all later steps; e.g. an
        // interrupt during essentials means packages and recipes are never touched.
        boolean updated = saveHowToVideos(mContent) &&
                saveEssentials(mContent) &&
                savePackages(mContent) &&
                saveRecipes(mContent, appContext);

        timingLogger.dumpToLog();

        return updated;
    }

    @Override
    public boolean isContentEmpty() {
        // A missing Recipe table counts as empty, just like a table with no rows.
        Table table = realm.getTable(Recipe.class);
        return table == null || table.isEmpty();
    }

    private boolean saveHowToVideos(final KitchenStoriesServerResponse content) {
        TimingLogger timing = new TimingLogger(TAG, "Updating howtos");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<HowToVideo> howToVideos = content.getData().getHowToVideos();
                // A null list leaves stored videos untouched and posts no progress; a non-null
                // empty list still calls clearNonActualVideos with it.
                if (howToVideos != null) {
                    if (!interruptHolder.isInterrupted()) {
                        HowToVideo.clearNonActualVideos(realm, howToVideos);
                    }
                    // The loop condition checks the interrupt before each upsert, so an interrupt
                    // stops the loop mid-list and the transaction is then cancelled.
                    for (int i = 0; i < howToVideos.size() && !interruptHolder.isInterrupted(); i++) {
                        HowToVideo jsonEntity = howToVideos.get(i);
                        HowToVideo.upsertFrom(realm, jsonEntity);
                    }
                    if (interruptHolder.isInterrupted()) {
                        realm.cancelTransaction();
                    }
                    bus.post(StatusUpdateEvent.progress(55));
                }
            }
        });
        timing.dumpToLog();
        // Step 1 of the update.
        return !shouldResetAndReturn(content, 1);
    }

    private boolean saveEssentials(final KitchenStoriesServerResponse content) {
        TimingLogger timing = new TimingLogger(TAG, "Updating essentials");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<KitchenEssential> kitchenEssentials = content.getData().getKitchenEssentials();
                if (kitchenEssentials != null) {
                    // Unlike videos and packages, essentials are fully replaced: every stored
                    // KitchenEssential is removed before the list is written again.
                    realm.clear(KitchenEssential.class);
                    for (int i = 0; i < kitchenEssentials.size() && !interruptHolder.isInterrupted(); i++) {
                        KitchenEssential essential  = kitchenEssentials.get(i);
                        KitchenEssential.from(realm, essential);
                    }
                    if (interruptHolder.isInterrupted()) {
                        realm.cancelTransaction();
                    }
                    bus.post(StatusUpdateEvent.progress(60));
                }
            }
        });
        timing.dumpToLog();
        return !shouldResetAndReturn(content, 2);
    }

    private boolean savePackages(final KitchenStoriesServerResponse content) {
        TimingLogger timing = new TimingLogger(TAG, "Updating packages");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                List<RecipePackage> packages = content.getData().getPackages();
                if (packages != null) {
                    if (!interruptHolder.isInterrupted()) {
                        RecipePackage.clearNonActualPackages(realm, packages);
                    }
                    for (int i = 0; i < packages.size() && !interruptHolder.isInterrupted(); i++) {
                        RecipePackage recipePackage = packages.get(i);
                        // Stores the position in the server list as the sort value, so the third
                        // package gets sort 2 and the server order is kept.
                        recipePackage.setSort(i);
                        RecipePackage.upsertFrom(realm, recipePackage);
                    }
                    if (interruptHolder.isInterrupted()) {
                        realm.cancelTransaction();
                    }
                    bus.post(StatusUpdateEvent.progress(65));
                }
            }
        });
        timing.dumpToLog();
        return !shouldResetAndReturn(content, 3);
    }

    private boolean saveRecipes(KitchenStoriesServerResponse content, Context appContext) {

        // Recipe steps run in order: prune, upsert, then favorite reconciliation. Pruning before
        // the upsert means it compares stored recipes against the incoming list before that list
        // is written.
        return clearUnused(content) &&
                updateRecipes(content, appContext) &&
                updateFavoriteSettings(content);
    }

    private boolean clearUnused(final KitchenStoriesServerResponse mContent) {
        // Never changed, so the result depends only on the interrupt and content check.
        boolean completed = true;
        final List<Recipe> recipes = mContent.getData().getRecipes();
        final boolean isJsonRecipesNull = recipes == null;
        TimingLogger timing = new TimingLogger(TAG, "Clearing unused recipes");
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // With a null recipe list nothing is pruned; if already interrupted, the
                // transaction is cancelled without pruning.
                if (!isJsonRecipesNull) {
                    if (!interruptHolder.isInterrupted()) {
                        Recipe.clearNonActualRecipes(bus, realm, recipes);
                    } else {
                        realm.cancelTransaction();
                    }
                }
            }
        });
        timing.dumpToLog();
        return (!shouldResetAndReturn(mContent, 4) && completed);
    }

    /**
     * Builds the text stored in the search field: the title, each ingredient name, then the
     * localized labels of matching tags, each followed by a space, all lowercased with the device
     * locale. E.g. title "Pasta", ingredients "Egg" and "Flour" and tags containing "vegetarian"
     * give "pasta egg flour " plus the lowercased vegetarian label and a space.
     */
    private String getRecipeSearchString(Recipe r, Context appContext) {
        String toReturn = "";

        toReturn += r.getTitle() + " ";

        for (int i=0; i<r.getIngredientsAsList().size(); i++) {
            toReturn += r.getIngredientsAsList().get(i).getName() + " ";
        }

        toReturn += getIngredientsTagLocalizedString(r.getIngredientTags(), appContext);

        return toReturn.toLowerCase(Locale.getDefault());
    }

    /**
     * Checks the eight known tags in a fixed order, so labels always appear in this order whatever
     * the order in the tag string. ingredientsTags must be non-null.
     */
    private String getIngredientsTagLocalizedString(String ingredientsTags, Context appContext) {
        String toReturn = "";

        toReturn += localizeIngredientTagItem(ingredientsTags, "poultry", R.string.category_meal_ingredient_chicken, appContext);
        toReturn += localizeIngredientTagItem(ingredientsTags, "beef", R.string.category_meal_ingredient_beef, appContext);
        toReturn += localizeIngredientTagItem(ingredientsTags, "pork", R.string.category_meal_ingredient_pig, appContext);
        toReturn += localizeIngredientTagItem(ingredientsTags, "seafood", R.string.category_meal_ingredient_fish, appContext);
        toReturn += localizeIngredientTagItem(ingredientsTags, "vegetarian", R.string.category_meal_ingredient_veggy, appContext);
        toReturn += localizeIngredientTagItem(ingredientsTags, "vegan", R.string.category_meal_ingredient_vegan, appContext);
        toReturn += localizeIngredientTagItem(ingredientsTags, "lactose-free", R.string.category_meal_ingredient_lacfree, appContext);
        toReturn += localizeIngredientTagItem(ingredientsTags, "gluten-free", R.string.category_meal_ingredient_glutenfree, appContext);

        return toReturn;
    }

    private String localizeIngredientTagItem(String ingredientsString, String check, int toReturnStringId, Context appContext) {
        // Plain substring test: any tag string containing the key text matches, with no token
        // boundaries.
        return ingredientsString.contains(check) ? appContext.getString(toReturnStringId) + " " : "";
    }

    /**
     * Unlike the other steps, this returns false when the recipe list is null, so performUpdate
     * then reports failure.
     */
    private boolean updateRecipes(final KitchenStoriesServerResponse mContent, Context appContext) {
        final List<Recipe> recipes = mContent.getData().getRecipes();
        final boolean isJsonRecipesNull = recipes == null;
        TimingLogger timing = new TimingLogger(TAG, "Update recipes");
        boolean result =  false;
        if (!isJsonRecipesNull) {

            // Search fields are set on the incoming objects before any transaction opens, so every
            // upsert below writes them along with the rest of the recipe.
            for (int i = 0; i < mContent.getData().getRecipes().size(); i++)
                recipes.get(i).setSearchField(getRecipeSearchString(recipes.get(i), appContext));

            final int diff = 25;
            // Posts one progress step every size/25 recipes, at least every recipe. E.g. 1000
            // recipes give 40: indices 40, 80 … 960 raise progress 24 times, from 65 to 89, and 90
            // is posted after the loop.
            int recipePerBroadcast = Math.max(1, recipes.size() / diff);
            int currentNumber = 65;
            int i = 0;
            // Each transaction commits at most 50 recipes, so an interrupt loses at most the open
            // batch; batches committed earlier stay stored.
            int countOfRecipesInBatch = 50;
            int countProcessed = 0;
            timing.addSplit("Starting recipes insert");
            // The while loop checks the interrupt between batches; stopping there leaves
            // countProcessed below the total and makes shouldResetAndReturn report failure.
            while (i < recipes.size() && !interruptHolder.isInterrupted()) { //using while - for iterator behavour
                realm.beginTransaction();
                for (int j = 0; j < countOfRecipesInBatch; j++) {
                    final int idx = i + j;
                    if(idx >= recipes.size())
                        break;
                    // An interrupt inside a batch cancels only the open transaction and returns at
                    // once, skipping the final progress event and the count check.
                    if (interruptHolder.isInterrupted()) {
                        realm.cancelTransaction();
                        return false;
                    }
                    Recipe recipe = recipes.get(idx);

                    RecipeLikeAndCookbookCount likeAndCookbookCount = mRecipeCache.getLikeAndCookbookCount(recipe.getUid());

                    // Recipes the cache has no entry for get 0 likes and 0 cookbook entries.
                    recipe.setNumLikes(likeAndCookbookCount != null ? likeAndCookbookCount.getLikeCount() : 0);
                    recipe.setNumInCookbooks(likeAndCookbookCount != null ? likeAndCookbookCount.getCookbookCount() : 0);
                    Recipe.upsertFrom(realm, recipe);
                    countProcessed++;
                    // Index 0 is skipped so progress does not move before any work is counted; idx
                    // is global across batches, not within a batch.
                    if (idx != 0 && idx % recipePerBroadcast == 0) {
                        currentNumber++;
                        bus.post(StatusUpdateEvent.progress(currentNumber));
                    }
                }
                realm.commitTransaction();
                timing.addSplit(String.format("Batch of %d recipes committed", countOfRecipesInBatch));
                // Steps by the full batch size; the last partial batch ends through the break
                // above.
                i+=countOfRecipesInBatch;
            }
            bus.post(StatusUpdateEvent.progress(90));
            timing.dumpToLog();
            if(countProcessed != recipes.size()) {
                Timber.e("Count of processed differs from total: %d processed, %d total", countProcessed, recipes.size());
            }
            result = !shouldResetAndReturn(mContent, 5);
        }
        return result;
    }

    /**
     * Runs in two transactions: the first marks stored recipes as favorites for each favorite
     * setting and collects settings whose uid matches no stored recipe; the second deletes those
     * collected settings, and it runs only when the first was neither interrupted nor given null
     * content.
     */
    private boolean updateFavoriteSettings(KitchenStoriesServerResponse mContent) {
        // Never changed, so the result comes only from the two interrupt checks.
        boolean completed = true;
        final List<Recipe> recipes = mContent.getData().getRecipes();
        final boolean isJsonRecipesNull = recipes == null;
        final List<UserSetting> toRemove = new ArrayList<>();
        TimingLogger timing = new TimingLogger(TAG, "Updating favorite settings");
        boolean result = false;
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!isJsonRecipesNull) {
                    RealmResults<UserSetting> favorites = UserSetting.getFavorites(realm);
                    for (int i = 0; i < favorites.size() && !interruptHolder.isInterrupted(); i++) {
                        UserSetting userSetting = favorites.get(i);
                        // Looks up the recipe by uid after the upsert step, so settings for
                        // recipes removed or never received end up in toRemove.
                        Recipe recipe = realm.where(Recipe.class).equalTo("uid", userSetting.getUid()).findFirst();
                        if (recipe == null) {
                            toRemove.add(userSetting);
                        } else {
                            // Sets the favorite flag on the stored recipe, since the upsert wrote
                            // the incoming recipe data over the stored object.
                            recipe.setFavorite(true);
                        }
                    }
                    if (interruptHolder.isInterrupted()) {
                        realm.cancelTransaction();
                    }
                }
            }
        });
        timing.dumpToLog();
        result = !shouldResetAndReturn(mContent, 6);

        if (result) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (!isJsonRecipesNull) {
                        // Deletion is interrupt-aware per item; an interrupt cancels the
                        // transaction, so no collected setting is deleted in that run.
                        for (int i = 0; i < toRemove.size() && !interruptHolder.isInterrupted(); i++) {
                            UserSetting userSetting = toRemove.get(i);
                            userSetting.removeFromRealm();
                        }
                        if (interruptHolder.isInterrupted()) {
                            realm.cancelTransaction();
                        }
                    }
                }
            });
            timing.addSplit("removed unused settings");
            timing.dumpToLog();
            result = !shouldResetAndReturn(mContent, 7);
        }
        return result && completed;
    }

}
