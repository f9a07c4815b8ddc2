/*
 * Stores recipe filter choices in a private SharedPreferences file and turns them into a Realm
 * query over recipes. The constructor loads recipe package uids from Realm, builds the in-memory
 * defaults (category flags plus one false flag per package uid), and writes those defaults to
 * preferences only the first time. Each setValue writes a preference, raises a persisted changed
 * flag and posts a FilterChangedEvent; consumeFilterChange reads and clears that flag.
 * filterRecipes reads the stored values on every call, so it reflects the latest setValue without
 * any reload.
 */
package com.solrilia.kitchenstories.model.realm;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.solrilia.kitchenstories.event.FilterChangedEvent;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterModel {
    private final EventBus mEventBus;
    private final SharedPreferences mPrefs;
    /**
     * Filled by initPackageUids; it must be set before createDefaultValues, which adds one default
     * per entry.
     */
    private List<String> mPackageUids;
    private Map<String, Boolean> mDefaultValues;

    public FilterModel(@NonNull Context context, @NonNull Realm realm, @NonNull EventBus eventBus) {
        mEventBus = eventBus;
        mPrefs = context.getSharedPreferences("filter", Context.MODE_PRIVATE);
        initPackageUids(realm);
        createDefaultValues();

        if (!isFilterCreated()) {
            createFilterDefault();
        }
    }

    private void produceFilterChange() {
        mPrefs.edit().putBoolean("has_filter_changed_recently", true).apply();
        mEventBus.post(new FilterChangedEvent());
    }

    /**
     * Read-once: returns true only on the first call after a change, then false until setValue is
     * called again.
     */
    public boolean consumeFilterChange() {
        final boolean val = mPrefs.getBoolean("has_filter_changed_recently", false);
        mPrefs.edit().putBoolean("has_filter_changed_recently", false).apply();
        return val;
    }

    private void createFilterDefault() {
        final SharedPreferences.Editor e = mPrefs.edit();
        final Set<String> keys = mDefaultValues.keySet();

        for (final String key : keys) {
            e.putBoolean(key, mDefaultValues.get(key));
        }
        // 300 and 1200 are also the fallback values in the getters, and the values that
        // filterRecipes treats as no limit.
        e.putInt("timePreparation", 300);
        e.putInt("ingredientsCalories", 1200);
        // Marks the defaults as written, so later constructions keep the stored choices instead of
        // resetting them.
        e.putBoolean("is_created", true);
        e.apply();
    }

    private void createDefaultValues() {
        mDefaultValues = new HashMap<String, Boolean>();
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

        // Package uids default to unchecked, unlike most of the category flags above.
        for (final String uid : mPackageUids) {
            mDefaultValues.put(uid, false);
        }
    }


    /**
     * Order matters: uids are reloaded first so the rebuilt defaults include packages added since
     * construction. Then all stored values, including user choices, are overwritten with those
     * defaults.
     */
    public void reinitFilter(Realm realm) {
        initPackageUids(realm);
        createDefaultValues();
        createFilterDefault();
    }

    /**
     * Rewrites stored values from the current defaults without reloading package uids, so packages
     * added to Realm since then get no default.
     */
    public void resetFilter() {
        createFilterDefault();
    }

    private void initPackageUids(Realm realm) {
        mPackageUids = new ArrayList<String>();
        final RealmResults<RecipePackage> all = realm.where(RecipePackage.class).findAll();
        for (int i = 0; i < all.size(); i++) {
            mPackageUids.add(all.get(i).getUid());
        }
    }

    private boolean isFilterCreated() {
        return mPrefs.getBoolean("is_created", false);
    }

    public boolean isChecked(String pKey) {
        // Keys never written, such as an unknown package uid, read as unchecked.
        return mPrefs.getBoolean(pKey, false);
    }

    public void setValue(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
        produceFilterChange();
    }

    public void setValue(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
        produceFilterChange();
    }

    public int getDuration() {
        return mPrefs.getInt("timePreparation", 300);
    }

    public int getCalories() {
        return mPrefs.getInt("ingredientsCalories", 1200);
    }

    public boolean isDefaultFilter() {
        final Set<String> keys = mDefaultValues.keySet();
        for (final String key : keys) {
            // The boxed default is unboxed for the comparison. Package uid keys count too, so
            // checking any package makes the filter non-default.
            if (mDefaultValues.get(key) != mPrefs.getBoolean(key, false)) {
                return false;
            }
        }
        // The two slider values must also sit at their defaults.
        return getDuration() == 300 && getCalories() == 1200;

    }

    public RealmResults<Recipe> filterRecipes(Realm realm) {

        final RealmQuery<Recipe> query = realm.where(Recipe.class);
        boolean shouldAppendOr = false;
        int numMealTagsCheckItems = 0;

        // Counts checked meal tags. When every tag is checked, no meal condition is added at all,
        // so recipes need not carry any meal tag.
        for (int i = 0; i < FilterConstants.MEAL_TAGS.length; i++) {
            if (mPrefs.getBoolean(FilterConstants.MEAL_TAGS[i], false)) {
                numMealTagsCheckItems++;
            }
        }

        if (numMealTagsCheckItems != FilterConstants.MEAL_TAGS.length) {
            // Builds an OR group. For example, with tags A and C checked the group is (mealTags
            // contains A OR mealTags contains C); or() is inserted only between conditions, never
            // before the first.
            query.beginGroup();
            for (int i = 0; i < FilterConstants.MEAL_TAGS.length; i++) {
                if (mPrefs.getBoolean(FilterConstants.MEAL_TAGS[i], false)) {
                    if (shouldAppendOr) {
                        query.or();
                    }
                    query.contains("mealTags", FilterConstants.MEAL_TAGS[i]);
                    shouldAppendOr = true;
                }
            }
            // Reset so the ingredient group does not open with an or() left over from the meal
            // group.
            shouldAppendOr = false;
            query.endGroup();
        }

        int numIngredientsCheckItems = 0;

        for (int i = 0; i < FilterConstants.INGREDIENT_TAGS.length; i++) {
            if (mPrefs.getBoolean(FilterConstants.INGREDIENT_TAGS[i], false)) {
                numIngredientsCheckItems++;
            }
        }

        // Same pattern as the meal group; the two groups are joined by AND.
        if (numIngredientsCheckItems != FilterConstants.INGREDIENT_TAGS.length) {
            query.beginGroup();
            for (int i = 0; i < FilterConstants.INGREDIENT_TAGS.length; i++) {
                if (mPrefs.getBoolean(FilterConstants.INGREDIENT_TAGS[i], false)) {
                    if (shouldAppendOr) {
                        query.or();
                    }
                    query.contains("ingredientTags", FilterConstants.INGREDIENT_TAGS[i]);
                    shouldAppendOr = true;
                }
            }
            query.endGroup();
        }

        // Dietary flags are joined by AND, not OR: with both set, a recipe must contain both tags.
        if (mPrefs.getBoolean("gluten-free", false)) {
            query.contains("ingredientTags", "gluten-free");
        }

        if (mPrefs.getBoolean("lactose-free", false)) {
            query.contains("ingredientTags", "lactose-free");
        }

        // 300 means no limit. Any other value, for example 45, keeps recipes whose timePreparation
        // is at most 45, while the else branch adds a condition every int value satisfies.
        if (mPrefs.getInt("timePreparation", 300) != 300) {
            query.lessThanOrEqualTo("timePreparation", mPrefs.getInt("timePreparation", 300));
        } else {
            query.lessThanOrEqualTo("timePreparation", Integer.MAX_VALUE);
        }

        // Same sentinel scheme for calories, with 1200 as the no-limit value.
        if (mPrefs.getInt("ingredientsCalories", 1200) != 1200) {
            query.lessThanOrEqualTo("ingredientsCalories", mPrefs.getInt("ingredientsCalories", 1200));
        } else {
            query.lessThanOrEqualTo("ingredientsCalories", Integer.MAX_VALUE);
        }

        shouldAppendOr = false;
        // Unlike the category groups, this group is always added; it ORs an equalTo on packageUid
        // for each checked package.
        query.beginGroup();
        for (int i = 0; i < mPackageUids.size(); i++) {
            if (mPrefs.getBoolean(mPackageUids.get(i), false)) {
                if (shouldAppendOr) {
                    query.or();
                }
                query.equalTo("packageUid", mPackageUids.get(i));
                shouldAppendOr = true;
            }
        }
        query.endGroup();

        RealmResults<Recipe> recipes;
        // If the query throws UnsupportedOperationException, all recipes are returned unfiltered,
        // sorted ascending by sort.
        try {
            recipes = query.findAllSorted("sort", true);
        } catch (final UnsupportedOperationException e) {
            recipes = realm.where(Recipe.class).findAllSorted("sort", true);
        }

        return recipes;
    }
}
