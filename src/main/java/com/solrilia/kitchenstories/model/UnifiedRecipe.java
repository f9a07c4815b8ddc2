/*
 * Wraps a recipe from either a local Realm record or a Parse social recipe in one object that
 * screens can read the same way. The static map methods copy the fields in. A Parse recipe that
 * points at a stored Realm recipe goes through the Realm path, while a free-standing one is marked
 * social and gets its ingredients and steps as lists. Numeric fields use -1 for "not set", and
 * several getters use the social flag to choose which source field to return. Ingredients, steps
 * and how-to videos are parsed from JSON on first read and cached, and timestamps decide whether
 * the ingredient JSON or the ingredient list is newer. getParseInstanceForSave turns a social
 * recipe back into a Parse object, finding image files by their URLs.
 */
package com.solrilia.kitchenstories.model;

import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.model.parse.KSCookbook;
import com.solrilia.kitchenstories.model.parse.KSIngredient;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.model.parse.KSRecipeStep;
import com.solrilia.kitchenstories.model.parse.KSUser;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.RecipeHowToVideo;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.model.realm.gson.GsonCustomFactory;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.util.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.parse.ParseFile;
import com.parse.ParseObject;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Model for recipes. Allows to wrap recipes from different sources (Realm, Parse)
 */
@SuppressWarnings({"MagicNumber", "PMD.TooManyMethods"})
public class UnifiedRecipe {
    // Values for the wine tip type field; the social mapping always stores PAIR_WITH there when
    // Parse has a wine tip.
    public static final String JUICE_TIP = "juiceTip";
    public static final String PAIR_WITH = "pairWith";
    private String mUid;
    private String mTitle;
    // Numeric fields start at -1 to mean that no value was mapped. A social recipe keeps -1 for
    // all four nutrition values, since its mapping sets calories to -1 and never touches the other
    // three.
    private int mIngredientsCalories = -1;
    private int mIngredientsCarbohydrate = -1;
    private int mIngredientsFat = -1;
    private int mIngredientsProtein = -1;
    private int mServingsCount = -1;
    private String mPackageUid;
    private String mPackageTitle;
    private int mPackageOrder = -1;
    private int mTimePreparation = -1;
    private int mTimeBaking = -1;
    private int mTimeResting = -1;
    // Realm recipes keep resting time as text in this field, while social recipes use the int
    // mTimeResting; getTimeResting picks between them by the social flag.
    private String mTimeRestingString;
    private KSUser mAuthor;
    private String mAuthorName;
    private String mAuthorStory;
    private String mAuthorImage;
    private String mCookbookId;
    private String mCookbookTitle;
    private String mWineTipName;
    private String mWineTipYear;
    private String mWineTipType;
    private String mWineTipDescription;
    private int mDifficulty = -1;
    private String mVideoLink;
    private int mSort = -1;
    private String mRecipeImage;
    // Starts at the int default 0. The social mapping takes the Parse value if present, otherwise
    // 1 when there is no picture URL and 0 when there is one.
    private int mDefaultImage;
    // Set only for social recipes whose picture URL is non-empty.
    private ParseFile mRecipeImageFile;
    private int mRecipeImageHeight = -1;
    private boolean mIsFavorite;
    private String mSearchField;
    private String mMealTags;
    private String mUtensils;
    private String mIngredientTags;
    private String mHowToVideos;
    // Ingredients are held in two forms, JSON and list. The three SetTime fields hold millisecond
    // times for when each form, and the summary, was last produced, so the getters can tell which
    // form is newer.
    private String mIngredientsJson;
    private ArrayList<Ingredient> mIngredientsAsList;
    private ArrayList<RecipeStep> mStepsAsList;
    private String mStepsGson;
    private List<RecipeHowToVideo> mHowToVideosAsList;
    // Maps an image URL to its Parse file, so that saving can attach the files for the main
    // picture and for each step by looking up their URLs.
    private HashMap<String, ParseFile> mParseFileMap = new HashMap<>();
    private long mCraftElementId = -1;
    private String mRecipeUrl;
    private String mRecipeShortUrl;
    private boolean mIsSocialRecipe;
    // Non-empty only on placeholders made by createDeletedRecipe.
    private String mDeletedRecipeWrapperId;
    private String mIngredientsSummary = "";
    private long mIngredientsJsonSetTime = -1;
    private long mIngredientsListSetTime = -1;
    private long mIngredientsSummarySetTime = -1;
    private int mLikeCount = -1;
    private int mCookbookCount = -1;

    // The social flag fixed here decides which source the URL, subtitle and resting time getters
    // use, and whether the recipe can count as a draft.
    public UnifiedRecipe(String uid, boolean isSocialRecipe) {
        mUid = uid;
        mIsSocialRecipe = isSocialRecipe;
    }

    public UnifiedRecipe(boolean isSocialRecipe) {
        mIsSocialRecipe = isSocialRecipe;
    }

    /**
     * Maps a Recipe for the shopping list
     *
     * @param from the Realm recipe
     */
    public static UnifiedRecipe mapForShoppingList(Recipe from) {
        // A null input gives a null result. Only the title, image, ingredient JSON and servings
        // are copied; the ingredient JSON is parsed into a list later, on the first getIngredients
        // call.
        UnifiedRecipe to = null;
        if (from != null) {
            to = new UnifiedRecipe(false);
            to.mTitle = from.getTitle();
            to.mRecipeImage = from.getRecipeImage();
            to.setIngredientsJson(from.getIngredients());
            to.mServingsCount = from.getServingsCount();
        }
        return to;
    }

    // Builds on the shopping-list copy and then fills in the remaining fields; the result is never
    // social. The search text is stored lowercased with the device default locale.
    public static UnifiedRecipe map(@NonNull Recipe from) {
        UnifiedRecipe to = mapForShoppingList(from);
        if (to != null) {
            to.mUid = from.getUid();
            to.mCraftElementId = from.getCraftElementId();
            if (from.getSearchField() != null) {
                to.mSearchField = from.getSearchField().toLowerCase(java.util.Locale.getDefault());
            }
            to.mIngredientsCalories = from.getIngredientsCalories();
            to.mIngredientsCarbohydrate = from.getIngredientsCarbohydrate();
            to.mIngredientsFat = from.getIngredientsFat();
            to.mIngredientsProtein = from.getIngredientsProtein();
            to.mPackageUid = from.getPackageUid();
            to.mPackageOrder = from.getPackageOrder();
            // The package title is looked up in the same Realm the recipe came from. A missing
            // package gives an empty title, and when no Realm is found the title stays null.
            Realm realmFrom = Recipe.getRealmFrom(from);
            if (realmFrom != null) {
                RecipePackage recipePackage = realmFrom.where(RecipePackage.class)
                        .equalTo("uid", to.mPackageUid).findFirst();
                to.mPackageTitle = recipePackage == null ? "" : recipePackage.getTitle();
            }
            to.mTimePreparation = from.getTimePreparation();
            to.mTimeBaking = from.getTimeBaking();
            to.mTimeRestingString = from.getTimeResting();
            to.mAuthorImage = from.getAuthorImage();
            to.mAuthorName = from.getAuthorName();
            to.mAuthorStory = from.getAuthorTestimonial();
            to.mWineTipType = from.getWineTipType();
            to.mWineTipYear = from.getWineTipYear();
            to.mWineTipDescription = from.getWineTipDescription();
            to.mWineTipName = from.getWineTipName();
            // Realm stores difficulty as a word, so it goes through the private String overload,
            // which turns it into 1 to 3.
            to.setDifficulty(from.getDifficulty());
            to.mVideoLink = from.getVideoLink();
            to.mSort = from.getSort();
            to.mRecipeImageHeight = from.getRecipeImageHeight();
            to.mMealTags = from.getMealTags();
            to.mUtensils = from.getUtensils();
            to.mIngredientTags = from.getIngredientTags();
            to.mHowToVideos = from.getHowToVideos();
            to.mStepsGson = from.getSteps();
            to.mRecipeUrl = from.getRecipeUrl();
            to.mRecipeShortUrl = from.getRecipeShortUrl();
            to.mIsFavorite = from.isFavorite();
            // These counts come from the Realm record; the KSRecipe mapping overwrites them with
            // the Parse counts.
            to.mLikeCount = from.getNumLikes();
            to.mCookbookCount = from.getNumInCookbooks();
        }
        return to;
    }

    // Takes one of two paths. If the Parse recipe has a craft uid, the matching Realm recipe is
    // mapped instead and only the like and cookbook counts come from Parse, with 0 used when Parse
    // lacks them. If no local recipe matches, the result is null. Without a craft uid, a social
    // recipe is built from the Parse fields.
    public static UnifiedRecipe map(@NonNull KSRecipe from) {
        UnifiedRecipe to;
        if (from.hasCraftUid()) {
            Realm realm = KitchenStoriesApp.getRealmInstance();
            Recipe realmRecipe = realm.where(Recipe.class).equalTo("uid", from.getCraftUid()).findFirst();
            if (realmRecipe != null) {
                to = UnifiedRecipe.map(realmRecipe);
                if (to != null) {
                    to.setLikeCount(from.hasLikeCount() ? from.getLikeCount() : 0);
                    to.setCookbookCount(from.hasInCookbookCount() ? from.getInCookbookCount() : 0);
                }
            } else {
                to = null;
            }
        } else {
            to = new UnifiedRecipe(true);
            to.mUid = from.getObjectId();
            to.mTitle = from.getTitle();
            // Only calories is reset here; carbohydrate, fat and protein keep their initial -1.
            to.mIngredientsCalories = -1;
            // Each optional Parse field is copied only when it is present, so an absent field
            // leaves the -1 or null set at construction.
            if (from.hasServings()) {
                to.mServingsCount = from.getServings();
            }
            if (from.hasTimePreparation()) {
                to.mTimePreparation = from.getTimePreparation();
            }
            if (from.hasTimeBaking()) {
                to.mTimeBaking = from.getTimeBaking();
            }
            if (from.hasTimeResting()) {
                to.mTimeResting = from.getTimeResting();
            }
            to.mAuthor = from.getOwner();
            if (to.mAuthor != null) {
                to.mAuthorImage = to.mAuthor.getProfilePictureUrl();
                to.mAuthorName = to.mAuthor.getNickname();
            }
            if (from.hasTestimonial()) {
                to.mAuthorStory = from.getTestimonial();
            }
            if (from.hasDifficulty()) {
                // Parse difficulty is one lower than the internal scale. For example, Parse 0
                // becomes 1, the same value "easy" gives on the Realm path.
                // getParseInstanceForSave subtracts the one again.
                to.mDifficulty = from.getDifficulty() + 1;
            }
            to.mRecipeImage = from.getPictureUrl();
            if (!FieldHelper.isEmpty(to.mRecipeImage)) {
                to.mRecipeImageFile = from.getPicture();
            }
            // A stored Parse value wins. Otherwise the flag is 1 when the picture URL is empty and
            // 0 when a picture exists.
            if (from.hasDefaultImage()) {
                to.mDefaultImage = from.getDefaultImage();
            } else {
                if (FieldHelper.isEmpty(to.mRecipeImage)) {
                    to.mDefaultImage = 1;
                } else {
                    to.mDefaultImage = 0;
                }
            }
            if (from.hasUtensils()) {
                to.mUtensils = from.getUtensils();
            }
            if (from.hasWinetip()) { //We always save winetip as pair with
                to.mWineTipType = PAIR_WITH;
                to.mWineTipDescription = from.getWinetip();
            }
            // The list always exists, and is empty when Parse has no ingredients. setIngredients
            // stamps the list time, so getIngredients returns this list rather than parsing the
            // JSON, which stays null with a -1 timestamp.
            to.mIngredientsAsList = new ArrayList<>();
            if (from.hasIngredients()) {
                for (KSIngredient ksIngredient : from.getIngredients()) {
                    Ingredient wrappedIngredient = new Ingredient();
                    wrappedIngredient.setName(ksIngredient.getIngredient());
                    wrappedIngredient.setAmount(ksIngredient.getAmount());
                    wrappedIngredient.setUnit(ksIngredient.getUnit());
                    to.mIngredientsAsList.add(wrappedIngredient);
                }
            }
            to.setIngredients(to.mIngredientsAsList);
            // An empty string makes Gson return null, so getHowToVideosAsList falls back to an
            // empty list for social recipes.
            to.mHowToVideos = "";
            to.mParseFileMap = new HashMap<>();
            to.mStepsAsList = new ArrayList<>();
            if (from.hasSteps()) {
                for (KSRecipeStep ksStep : from.getSteps()) {
                    RecipeStep wrappedStep = new RecipeStep();
                    wrappedStep.setDesc(ksStep.getDirections());
                    wrappedStep.setImage(ksStep.getImageUrl());
                    to.mStepsAsList.add(wrappedStep);
                    // Each step's image URL is keyed to its Parse file so that saving can attach
                    // it again. Steps that share a URL share one entry, and the last one put wins.
                    to.mParseFileMap.put(ksStep.getImageUrl(), ksStep.getImage());
                }
            }
            if (from.hasCookbook()) {
                KSCookbook cookbook = from.getCookbook();
                // A cookbook that is flagged present but comes back null gives an empty id and
                // title, which isDraft treats the same as no cookbook.
                to.mCookbookId = cookbook != null ? cookbook.getObjectId() : "";
                to.mCookbookTitle = cookbook != null ? cookbook.getTitle() : "";
            }
            to.mIsSocialRecipe = true;
            // Parse counts default to 0 here rather than -1 when the fields are missing.
            to.mLikeCount = from.hasLikeCount() ? from.getLikeCount() : 0;
            to.mCookbookCount = from.hasInCookbookCount() ? from.getInCookbookCount() : 0;
        }
        return to;
    }

    // Placeholder for a recipe that no longer exists: only the wrapper id is set, the uid is
    // empty, and the recipe counts as social.
    public static UnifiedRecipe createDeletedRecipe(String wrapperId) {
        UnifiedRecipe to = new UnifiedRecipe(true);
        to.mDeletedRecipeWrapperId = wrapperId;
        to.mUid = "";
        return to;
    }

    // True exactly when the wrapper id is non-empty by FieldHelper.isEmpty, which only
    // createDeletedRecipe sets.
    public boolean isDeletedRecipe() {
        return !FieldHelper.isEmpty(mDeletedRecipeWrapperId);
    }

    public String getDeletedRecipeWrapperId() {
        return mDeletedRecipeWrapperId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getIngredientsCalories() {
        return mIngredientsCalories;
    }

    public void setIngredientsCalories(int ingredientsCalories) {
        mIngredientsCalories = ingredientsCalories;
    }

    public int getIngredientsCarbohydrate() {
        return mIngredientsCarbohydrate;
    }

    public int getIngredientsFat() {
        return mIngredientsFat;
    }

    public int getIngredientsProtein() {
        return mIngredientsProtein;
    }

    public int getServingsCount() {
        return mServingsCount;
    }

    public void setServingsCount(int servingsCount) {
        mServingsCount = servingsCount;
    }

    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        mUid = uid;
    }

    public String getPackageUid() {
        return mPackageUid;
    }

    public void setPackageUid(String packageUid) {
        mPackageUid = packageUid;
    }

    public int getPackageOrder() {
        return mPackageOrder;
    }

    public int getTimePreparation() {
        return mTimePreparation;
    }

    public void setTimePreparation(int timePreparation) {
        mTimePreparation = timePreparation;
    }

    public int getTimeBaking() {
        return mTimeBaking;
    }

    public void setTimeBaking(int timeBaking) {
        mTimeBaking = timeBaking;
    }

    public String getTimeResting() {
        // For social recipes this returns the decimal text of the int, so 30 gives "30"; for Realm
        // recipes it returns the stored string as is.
        return mIsSocialRecipe ? String.valueOf(mTimeResting) : mTimeRestingString;
    }

    public int getTimeRestingInt() {
        return mTimeResting;
    }

    public void setTimeResting(int timeResting) {
        mTimeResting = timeResting;
    }

    public String getAuthorName() {
        return mAuthorName;
    }

    public void setAuthorName(String authorName) {
        mAuthorName = authorName;
    }

    public String getAuthorStory() {
        return mAuthorStory;
    }

    public void setAuthorStory(String authorStory) {
        mAuthorStory = authorStory;
    }

    public String getAuthorImage() {
        return mAuthorImage;
    }

    public void setAuthorImage(String authorImage) {
        mAuthorImage = authorImage;
    }

    public String getWineTipName() {
        return mWineTipName;
    }

    public void setWineTipName(String wineTipName) {
        mWineTipName = wineTipName;
    }

    public String getWineTipYear() {
        return mWineTipYear;
    }

    public void setWineTipYear(String wineTipYear) {
        mWineTipYear = wineTipYear;
    }

    public String getWineTipType() {
        return mWineTipType;
    }

    public String getWineTipDescription() {
        return mWineTipDescription;
    }

    public void setWineTipDescription(String wineTipDescription) {
        mWineTipDescription = wineTipDescription;
    }

    public int getDifficulty() {
        return mDifficulty;
    }

    public void setDifficulty(int difficulty) {
        mDifficulty = difficulty;
    }

    // Maps Realm's words to 1 for easy, 2 for medium and 3 for difficult. A null or any other word
    // leaves the field unchanged, which is -1 on a freshly built object.
    private void setDifficulty(String difficulty) {
        if (difficulty != null) {
            switch (difficulty) {
                case "easy":
                    this.mDifficulty = 1;
                    break;
                case "medium":
                    this.mDifficulty = 2;
                    break;
                case "difficult":
                    this.mDifficulty = 3;
                    break;
                default:
                    break;
            }
        }
    }

    public String getVideoLink() {
        return mVideoLink;
    }

    public void setVideoLink(String videoLink) {
        mVideoLink = videoLink;
    }

    public int getSort() {
        return mSort;
    }

    public void setSort(int sort) {
        mSort = sort;
    }

    public String getRecipeImage() {
        return mRecipeImage;
    }

    public void setRecipeImage(String recipeImage) {
        mRecipeImage = recipeImage;
    }

    public ParseFile getRecipeImageFile() {
        return mRecipeImageFile;
    }

    public int getRecipeImageHeight() {
        return mRecipeImageHeight;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    public void setFavorite(boolean favorite) {
        mIsFavorite = favorite;
    }

    public String getSearchField() {
        return mSearchField;
    }

    public String getMealTags() {
        return mMealTags;
    }

    public void setMealTags(String mealTags) {
        this.mMealTags = mealTags;
    }

    public String getIngredientTags() {
        return mIngredientTags;
    }

    public void setIngredientTags(String ingredientTags) {
        mIngredientTags = ingredientTags;
    }

    public String getUtensils() {
        return mUtensils;
    }

    public void setUtensils(String utensils) {
        mUtensils = utensils;
    }

    public String getHowToVideos() {
        return mHowToVideos;
    }

    public void setHowToVideos(String howToVideos) {
        mHowToVideos = howToVideos;
    }

    public String getStepsGson() {
        return mStepsGson;
    }

    // Stamping the time makes the JSON newer than any cached list, so the next getIngredients call
    // parses it again.
    public void setIngredientsJson(String ingredientsJson) {
        mIngredientsJson = ingredientsJson;
        mIngredientsJsonSetTime = System.currentTimeMillis();
    }

    @NonNull
    public ArrayList<Ingredient> getIngredients() {
        // Parses again when there is no list yet or the JSON is newer than the list. The list time
        // is set to the JSON time rather than to now, so equal stamps mean the two forms are in
        // sync. For example, JSON set at 100 gives a list stamped 100; setIngredients at 200 keeps
        // that list on later reads; new JSON at 300 replaces the list on the next read.
        if (mIngredientsAsList == null || mIngredientsJsonSetTime > mIngredientsListSetTime) {
            mIngredientsAsList = GsonHelper.getIngredientsFromJson(mIngredientsJson);
            mIngredientsListSetTime = mIngredientsJsonSetTime;
        }

        return mIngredientsAsList;
    }

    // Replaces the list and stamps it now. The JSON is not rewritten, so mIngredientsJson may
    // still describe older ingredients.
    public void setIngredients(ArrayList<Ingredient> ingredientsAsList) {
        mIngredientsAsList = ingredientsAsList;
        mIngredientsListSetTime = System.currentTimeMillis();
    }

    // Rebuilds the summary only when either ingredient form is newer than the last summary, and
    // otherwise returns the cached text. Each item is the label from getCalculatedLabelFor
    // followed by a space and the trimmed name, with ", " after it. For example, labels "2" and
    // "100 g" with names Eggs and Flour build "2 Eggs, 100 g Flour, ", and the last two characters
    // are cut off.
    public String getIngredientsSummary(UtilityService utilityService) {
        if (getIngredients().isEmpty()) {
            mIngredientsSummary = "";
        } else if (mIngredientsJsonSetTime > mIngredientsSummarySetTime ||
                mIngredientsListSetTime > mIngredientsSummarySetTime) {
            StringBuilder fullIngredientList = new StringBuilder();
            for (Ingredient nextIngredient : getIngredients()) {
                fullIngredientList.append(utilityService.getCalculatedLabelFor(nextIngredient, 1, 1))
                        .append(' ').append(nextIngredient.getName().trim()).append(", ");
            }
            mIngredientsSummary = fullIngredientList.substring(0, fullIngredientList.length() - 2);
        }
        // The summary is stamped with the list time. getIngredients above has already moved the
        // list time up to the JSON time when the JSON was newer, so in either case both stamps are
        // at most this value and the next call reuses the text.
        mIngredientsSummarySetTime = mIngredientsListSetTime;
        return mIngredientsSummary;
    }

    public long getCraftElementId() {
        return mCraftElementId;
    }

    public String getRecipeUrl() {
        // Social recipes build their share address from a fixed base plus the uid, so this getter
        // and the short URL getter return the same text for them. Realm recipes return their
        // stored URL.
        return mIsSocialRecipe ? "http://recipes.example/fm/" + mUid : mRecipeUrl;
    }

    public String getRecipeShortUrl() {
        return mIsSocialRecipe ? "http://recipes.example/fm/" + mUid : mRecipeShortUrl;
    }

    public boolean isSocialRecipe() {
        return mIsSocialRecipe;
    }

    @NonNull
    public ArrayList<RecipeStep> getStepsAsList() {
        if (mStepsAsList == null) {
            Gson customGson = GsonCustomFactory.getCustomGson();
            mStepsAsList = customGson.fromJson(getStepsGson(),
                    new TypeToken<ArrayList<RecipeStep>>() {
                    }.getType());
            if (mStepsAsList == null) {
                mStepsAsList = new ArrayList<>(0);
            }
        }
        return mStepsAsList;
    }

    public void setSteps(ArrayList<RecipeStep> stepsAsList) {
        this.mStepsAsList = stepsAsList;
    }

    // Keys the file by its own URL, which matches the URLs held in step images and mRecipeImage,
    // so saving can find the file.
    public void addParseFile(ParseFile parseFile) {
        mParseFileMap.put(parseFile.getUrl(), parseFile);
    }

    @NonNull
    public List<RecipeHowToVideo> getHowToVideosAsList() {
        if (mHowToVideosAsList == null) {
            Gson customGson = GsonCustomFactory.getCustomGson();
            mHowToVideosAsList = customGson.fromJson(getHowToVideos(),
                    new TypeToken<List<RecipeHowToVideo>>() {
                    }.getType());
            if (mHowToVideosAsList == null) {
                mHowToVideosAsList = new ArrayList<>(0);
            }
        }
        return mHowToVideosAsList;
    }

    // Social recipes show their cookbook title as subtitle, and Realm recipes their package title.
    public String getSubtitle() {
        return mIsSocialRecipe ? mCookbookTitle : mPackageTitle;
    }

    public KSUser getAuthor() {
        return mAuthor;
    }

    public void setAuthor(KSUser author) {
        mAuthor = author;
    }

    public String getCookbookId() {
        return mCookbookId;
    }

    public void setCookbookId(String cookbookId) {
        mCookbookId = cookbookId;
    }

    // Returns null unless the recipe is social and has an author. An empty uid creates a new Parse
    // object, while a non-empty uid makes a reference to the existing object by id, whose fields
    // are then overwritten from this wrapper.
    public KSRecipe getParseInstanceForSave() {
        KSRecipe recipe = null;
        if (mIsSocialRecipe && mAuthor != null) {
            if (FieldHelper.isEmpty(mUid)) {
                recipe = ParseObject.create(KSRecipe.class);
            } else {
                recipe = ParseObject.createWithoutData(KSRecipe.class, mUid);
            }
            recipe.setTitle(mTitle);
            recipe.setServings(mServingsCount);
            recipe.setTimePreparation(mTimePreparation);
            recipe.setTimeBaking(mTimeBaking);
            recipe.setTimeResting(mTimeResting);
            // Undoes the one-step shift added when the recipe was mapped from Parse.
            recipe.setDifficulty(mDifficulty - 1);
            recipe.setOwner(mAuthor);
            if (!FieldHelper.isEmpty(mAuthorStory)) {
                recipe.setTestimonial(mAuthorStory);
            }
            recipe.setDefaultImage(mDefaultImage);
            // When the flag is -1, it is set to 0 on both the Parse object and this wrapper, and
            // the main picture is looked up in the file map by the mRecipeImage URL. A miss logs a
            // warning and leaves the picture unset.
            if (mDefaultImage == -1) {
                recipe.setDefaultImage(0);
                mDefaultImage = 0;
                // Every instance has a file map, which addParseFile and this lookup need.
                ParseFile recipeImageFile = mParseFileMap.get(mRecipeImage);
                if (recipeImageFile == null) {
                    Timber.w("no image found for the recipe");
                } else {
                    recipe.setPicture(recipeImageFile);
                }
            }
            if (!FieldHelper.isEmpty(mUtensils)) {
                recipe.setUtensils(mUtensils);
            }
            if (!FieldHelper.isEmpty(mWineTipDescription)) {
                recipe.setWinetip(mWineTipDescription);
            }
            // Ingredients are taken only from the list form. If only JSON was set and
            // getIngredients was never called, the list is null and no ingredients are written.
            if (mIngredientsAsList != null) {
                List<KSIngredient> parseIngredients = new ArrayList<>();
                for (Ingredient wrappedIngredient : mIngredientsAsList) {
                    KSIngredient parseIngredient = new KSIngredient(wrappedIngredient.getUnit(),
                            wrappedIngredient.getName(), wrappedIngredient.getAmount());
                    parseIngredients.add(parseIngredient);
                }
                recipe.setIngredients(parseIngredients);
            }
            // Each step gets its description and the Parse file found under its image URL; a URL
            // that is not in the map gives a null file.
            if (mStepsAsList != null) {
                List<KSRecipeStep> parseSteps = new ArrayList<>();
                for (RecipeStep wrappedStep : mStepsAsList) {
                    KSRecipeStep parseStep = new KSRecipeStep(wrappedStep.getDesc(),
                            mParseFileMap.get(wrappedStep.getImage()));
                    parseSteps.add(parseStep);
                }
                recipe.setSteps(parseSteps);
            }
            if (!FieldHelper.isEmpty(mCookbookId)) {
                // The cookbook is linked by a reference that carries only its id.
                recipe.setCookbook(ParseObject.createWithoutData(KSCookbook.class, mCookbookId));
            }
        }
        return recipe;
    }

    public int getDefaultImage() {
        return mDefaultImage;
    }

    public void setDefaultImage(int defaultImage) {
        mDefaultImage = defaultImage;
    }

    // A social recipe without a cookbook id is a draft; Realm recipes never are.
    public boolean isDraft() {
        return mIsSocialRecipe && FieldHelper.isEmpty(mCookbookId);
    }

    public void setCookbookTitle(String cookbookTitle) {
        mCookbookTitle = cookbookTitle;
    }

    // Counts the missing parts, from 0 to 2. For example, a recipe with ingredients but no steps
    // gives 0 + 1 = 1. Both getters parse lazily, so calling this fills the caches.
    public int getDraftStepsLeft() {
        return (getIngredients().size() > 0 ? 0 : 1) + (getStepsAsList().size() > 0 ? 0 : 1);
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setLikeCount(int likeCount) {
        mLikeCount = likeCount;
    }

    public int getCookbookCount() {
        return mCookbookCount;
    }

    public void setCookbookCount(int cookbookCount) {
        mCookbookCount = cookbookCount;
    }
}
