/*
 * Keeps recipe filter settings in the private SharedPreferences file "filter": one boolean per
 * meal tag, ingredient tag, dietary flag and recipe package uid, plus integer limits for
 * preparation time and calories. The constructor reads package uids from Realm, builds the default
 * map from them and writes the defaults only the first time. changeValue and reset mark a
 * persisted "changed recently" flag and post a FilterChangedEvent, and getFilteredPage clears that
 * flag and rebuilds its cached TilePage by running filterRecipes and turning each matching Realm
 * recipe into a recipe tile.
 */
package com.solrilia.kitchenstories.service.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrilia.kitchenstories.KitchenStoriesApp;
import com.solrilia.kitchenstories.event.FilterChangedEvent;
import com.solrilia.kitchenstories.model.feed.PageLinks;
import com.solrilia.kitchenstories.model.feed.Tile;
import com.solrilia.kitchenstories.model.feed.TileData;
import com.solrilia.kitchenstories.model.feed.TilePage;
import com.solrilia.kitchenstories.model.feed.TileType;
import com.solrilia.kitchenstories.model.feed.base.Cookbook;
import com.solrilia.kitchenstories.model.feed.base.Image;
import com.solrilia.kitchenstories.model.feed.base.VideoType;
import com.solrilia.kitchenstories.model.feed.recipe.Difficulty;
import com.solrilia.kitchenstories.model.realm.FilterConstants;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.RecipePackage;
import com.solrilia.kitchenstories.service.api.FilterService;
import com.solrilia.kitchenstories.util.RecipeHelper;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterServiceImpl implements FilterService {

	/**
	 * Marks a missing package title or image in mapRecipe, where an empty image becomes a null
	 * Image.
	 */
	private static final String                       EMPTY = "";

	private final SharedPreferences          mPrefs;
	private final EventBus                   mEventBus;
	private final Realm                      mRealm;

	/**
	 * Factory value for each boolean key; it seeds the preferences and is what isActive() compares
	 * against.
	 */
	private Map<String, Boolean> mDefaultValues;
	private ArrayList<String>    mPackageUids;
	/**
	 * Cached result of getFilteredPage, rebuilt only after a change or on the first call.
	 */
	private TilePage             mPage;

	public FilterServiceImpl(Context context, EventBus eventBus) {
		mPrefs = context.getSharedPreferences("filter", Context.MODE_PRIVATE);
		mEventBus = eventBus;
		// Must come before createDefaultValues, which reads mPackageUids to add a false default
		// per package.
		initPackageUids();
		createDefaultValues();

		// The "is_created" guard keeps the user's stored choices when a new instance is built.
		if (!isFilterCreated()) {
			createFilterDefault();
		}
		// Assigned last, so nothing called above may use mRealm; getRecipePackages fetches its own
		// instance for that reason.
		mRealm = KitchenStoriesApp.getRealmInstance();
	}

	private void initPackageUids() {
		// Replaced on every call, so package uids that no longer exist in Realm drop out.
		mPackageUids = new ArrayList<>();
		RealmResults<RecipePackage> all = getRecipePackages();
		int size = all.size();
		mPackageUids.ensureCapacity(size);
		for (int i = 0; i < size; i++) {
			mPackageUids.add(all.get(i).getUid());
		}
	}

	@Override
	public RealmResults<RecipePackage> getRecipePackages() {
		Realm realm = KitchenStoriesApp.getRealmInstance();
		return realm.where(RecipePackage.class).findAll();
	}

	private void createDefaultValues() {
		mDefaultValues = new HashMap<>();
		mDefaultValues.put("starter", true);
		mDefaultValues.put("main", true);
		mDefaultValues.put("dessert", true);
		mDefaultValues.put("snack", true);

		mDefaultValues.put("poultry", true);
		mDefaultValues.put("pork", true);
		mDefaultValues.put("beef", true);
		mDefaultValues.put("seafood", true);

		mDefaultValues.put("vegetarian", true);
		mDefaultValues.put("vegan", true);
		mDefaultValues.put("gluten-free", false);
		mDefaultValues.put("lactose-free", false);

		// Package keys default to false, so no package is selected until the user picks one.
		for (String uid : mPackageUids) {
			mDefaultValues.put(uid, false);
		}
	}

	private void produceFilterChange() {
		// Persisting the flag lets the next getFilteredPage see the change even if the event was
		// missed.
		mPrefs.edit().putBoolean("has_filter_changed_recently", true).apply();
		mEventBus.post(new FilterChangedEvent());
	}

	/**
	 * Read-and-clear: returns true once after any number of changes, then false. Calling it
	 * outside getFilteredPage makes that method keep its stale page.
	 */
	public boolean consumeChange() {
		boolean val = mPrefs.getBoolean("has_filter_changed_recently", false);
		mPrefs.edit().putBoolean("has_filter_changed_recently", false).apply();
		return val;
	}

	/**
	 * Writes every default in one editor, plus limits of 300 and 1200 and "is_created"; keys not
	 * in the map, such as removed packages, keep their old values.
	 */
	private void createFilterDefault() {
		SharedPreferences.Editor editor = mPrefs.edit();
		Set<String> keys = mDefaultValues.keySet();
		for (String key : keys) {
			editor.putBoolean(key, mDefaultValues.get(key));
		}
		editor.putInt("timePreparation", 300);
		editor.putInt("ingredientsCalories", 1200);
		editor.putBoolean("is_created", true);
		editor.apply();
	}

	@Override
	public void reinitFilter() {
		// Unlike reset, this rebuilds the package list and defaults first but sets no change flag
		// and posts no event.
		initPackageUids();
		createDefaultValues();
		createFilterDefault();
	}

	@Override
	public TilePage getFilteredPage(List<Tile> topBanner) {
		// consumeChange runs first even when mPage is null, so the flag is always cleared here. A
		// new topBanner is only used when the page is rebuilt.
		if (consumeChange() || mPage == null) {
			RealmResults<Recipe> recipes = filterRecipes();
			int size = recipes.size();
			ArrayList<Tile> convertedRecipes = new ArrayList<>(size);
			for (int i = 0; i < size; i++) {
				Tile cell = mapRecipe(recipes.get(i));
				convertedRecipes.add(cell);
			}
			mPage = new TilePage(new PageLinks(null), new TileData(convertedRecipes, topBanner));
		}
		return mPage;
	}

	@Override
	public void addRealmChangeListener(RealmChangeListener realmChangeListener) {
		mRealm.addChangeListener(realmChangeListener);
	}

	@Override
	public void removeRealmChangeListener(RealmChangeListener realmChangeListener) {
		mRealm.removeChangeListener(realmChangeListener);
	}

	/**
	 * Builds a feed Recipe from the Realm row. The package is looked up in the Realm the recipe
	 * belongs to; if it has none or no package matches the uid, title and image stay empty and the
	 * cookbook gets a null image.
	 */
	private Tile mapRecipe(Recipe from) {
		com.solrilia.kitchenstories.model.feed.recipe.Recipe recipe = new com.solrilia.kitchenstories.model.feed.recipe.Recipe();
		recipe.craft_id = from.getUid();
		recipe.title = from.getTitle();
		String packageTitle = EMPTY;
		String packageImage = EMPTY;
		Realm realmFrom = Recipe.getRealmFrom(from);
		if (realmFrom != null) {
			RecipePackage pkg = realmFrom.where(RecipePackage.class).equalTo("uid", from.getPackageUid()).findFirst();
			packageTitle = pkg == null ? EMPTY : pkg.getTitle();
			packageImage = pkg == null ? EMPTY : pkg.getWhiteBadgeImage();
		}
		recipe.testimonial_author = from.getAuthorName();
		recipe.testimonial = from.getAuthorTestimonial();
		recipe.testimonial_image = new Image(from.getAuthorImage());
		recipe.difficulty = mapDifficulty(from.getDifficulty());
		// Stored times are scaled by 60, e.g. 25 becomes 1500.
		recipe.preparation_time = from.getTimePreparation() * 60;
		recipe.baking_time = from.getTimeBaking() * 60;
		recipe.calories = from.getIngredientsCalories();
		recipe.carbohydrate = from.getIngredientsCarbohydrate();
		recipe.fat = from.getIngredientsFat();
		recipe.protein = from.getIngredientsProtein();
		recipe.root_cookbook = new Cookbook(from.getPackageUid(), packageTitle, packageImage.equals(EMPTY) ? null : new Image(packageImage));
		recipe.cell_image = new Image(from.getRecipeImage());
		// Shares the same Image object as the cell image.
		recipe.detail_image = recipe.cell_image;
		recipe.video = RecipeHelper.createVideo(recipe.title, VideoType.recipe, recipe.cell_image, from.getVideoLink());
		recipe.pairing = from.getWineTipDescription();
		recipe.servings = from.getServingsCount();
		recipe.isFiltered = true;
		recipe.rawDataSteps = from.getSteps();
		recipe.rawDataIngredients = from.getIngredients();
		recipe.rawDataHowTo = from.getHowToVideos();
		recipe.rawDataUtensils = from.getUtensils();
		return new Tile(TileType.recipe, null, recipe);
	}

	/**
	 * null gives null, "medium" gives medium, "difficult" gives hard, and "easy" or any other
	 * string, e.g. "hard", gives easy.
	 */
	private Difficulty mapDifficulty(String difficultyString) {
		Difficulty difficulty;
		if (difficultyString == null) {
			difficulty = null;
		} else {
			switch (difficultyString) {
				case "medium":
					difficulty = Difficulty.medium;
					break;
				case "difficult":
					difficulty = Difficulty.hard;
					break;
				case "easy":
				default:
					difficulty = Difficulty.easy;
					break;
			}
		}
		return difficulty;
	}

	@Override
	public void reset() {
		// Uses the default map from construction or the last reinitFilter, so packages added since
		// then are not reset.
		createFilterDefault();
		produceFilterChange();
	}

	private boolean isFilterCreated() {
		return mPrefs.getBoolean("is_created", false);
	}

	@Override
	public boolean isActive(String key) {
		// Keys never stored read as false.
		return mPrefs.getBoolean(key, false);
	}

	@Override
	public void changeValue(String key, boolean value) {
		mPrefs.edit().putBoolean(key, value).apply();
		produceFilterChange();
	}

	@Override
	public void changeValue(String key, int value) {
		mPrefs.edit().putInt(key, value).apply();
		produceFilterChange();
	}

	@Override
	public int getDuration() {
		return mPrefs.getInt("timePreparation", 300);
	}

	@Override
	public int getCalories() {
		return mPrefs.getInt("ingredientsCalories", 1200);
	}

	/**
	 * True as soon as one default key differs from its stored value, e.g. turning off "snack";
	 * otherwise true only if either limit moved off 300 or 1200. Keys outside mDefaultValues are
	 * not checked.
	 */
	@Override
	public boolean isActive() {
		boolean active = true;
		Set<String> keys = mDefaultValues.keySet();
		for (String key : keys) {
			if (mDefaultValues.get(key) != mPrefs.getBoolean(key, false)) {
				return active;
			}
		}
		active = getDuration() != 300 || getCalories() != 1200;
		return active;
	}

	/**
	 * Meal tags and ingredient tags each form an OR group of checked tags, added only when not
	 * every tag in that set is checked, so all checked means no condition. Dietary flags, limits
	 * and the package group are ANDed onto it, and results are sorted ascending by "sort".
	 */
	public RealmResults<Recipe> filterRecipes() {
		Realm realm = KitchenStoriesApp.getRealmInstance();
		RealmQuery<Recipe> query = realm.where(Recipe.class);
		boolean shouldAppendOr = false;
		/* meal types */
		int numMealTagsCheckItems = 0;
		for (int i = 0; i < FilterConstants.MEAL_TAGS.length; i++) {
			if (mPrefs.getBoolean(FilterConstants.MEAL_TAGS[i], false)) {
				numMealTagsCheckItems++;
			}
		}
		if (numMealTagsCheckItems != FilterConstants.MEAL_TAGS.length) {
			query.beginGroup();
			for (int i = 0; i < FilterConstants.MEAL_TAGS.length; i++) {
				if (mPrefs.getBoolean(FilterConstants.MEAL_TAGS[i], false)) {
					if (shouldAppendOr)
						query.or();
					query.contains("mealTags", FilterConstants.MEAL_TAGS[i]);
					shouldAppendOr = true;
				}
			}
			// Cleared so the ingredient group does not open with or().
			shouldAppendOr = false;
			query.endGroup();
		}
		/* ingredient types */
		int numIngredientsCheckItems = 0;
		for (int i = 0; i < FilterConstants.INGREDIENT_TAGS.length; i++) {
			if (mPrefs.getBoolean(FilterConstants.INGREDIENT_TAGS[i], false)) {
				numIngredientsCheckItems++;
			}
		}
		if (numIngredientsCheckItems != FilterConstants.INGREDIENT_TAGS.length) {
			query.beginGroup();
			for (int i = 0; i < FilterConstants.INGREDIENT_TAGS.length; i++) {
				if (mPrefs.getBoolean(FilterConstants.INGREDIENT_TAGS[i], false)) {
					if (shouldAppendOr)
						query.or();
					query.contains("ingredientTags", FilterConstants.INGREDIENT_TAGS[i]);
					shouldAppendOr = true;
				}
			}
			query.endGroup();
		}
		// Each dietary flag adds its own AND condition, so with both set a recipe needs both tags;
		// an unset flag adds nothing.
		if (mPrefs.getBoolean("gluten-free", false)) {
			query.contains("ingredientTags", "gluten-free");
		}
		if (mPrefs.getBoolean("lactose-free", false)) {
			query.contains("ingredientTags", "lactose-free");
		}

		// The default acts as "no limit": at 300 the cap is Integer.MAX_VALUE, while a stored 45
		// keeps only recipes with timePreparation of at most 45.
		if (mPrefs.getInt("timePreparation", 300) != 300) {
			query.lessThanOrEqualTo("timePreparation", mPrefs.getInt("timePreparation", 300));
		} else {
			query.lessThanOrEqualTo("timePreparation", Integer.MAX_VALUE);
		}
		if (mPrefs.getInt("ingredientsCalories", 1200) != 1200) {
			query.lessThanOrEqualTo("ingredientsCalories", mPrefs.getInt("ingredientsCalories", 1200));
		} else {
			query.lessThanOrEqualTo("ingredientsCalories", Integer.MAX_VALUE);
		}
		// Reset because the ingredient loop may have left it true.
		shouldAppendOr = false;
		query.beginGroup();
		for (int i = 0; i < mPackageUids.size(); i++) {
			if (mPrefs.getBoolean(mPackageUids.get(i), false)) {
				if (shouldAppendOr)
					query.or();
				query.equalTo("packageUid", mPackageUids.get(i));
				shouldAppendOr = true;
			}
		}
		query.endGroup();
		RealmResults<Recipe> results;
		try {
			results = query.findAllSorted("sort", true);
		} catch (UnsupportedOperationException ex) {
			results = realm.where(Recipe.class).findAllSorted("sort", true);
		}
		return results;
	}
}
