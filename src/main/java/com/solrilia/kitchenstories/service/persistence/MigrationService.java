package com.solrilia.kitchenstories.service.persistence;

import com.solrilia.kitchenstories.model.realm.IngredientToBuyItem;
import com.solrilia.kitchenstories.model.realm.Recipe;
import com.solrilia.kitchenstories.model.realm.ShoppingItem;

import io.realm.Realm;
import io.realm.RealmMigration;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnType;
import io.realm.internal.Table;

/**
 * Upgrades the Realm schema one version at a time. Each block sets version to the next value so
 * the following block also runs; a version-0 file passes through all four.
 */
public class MigrationService implements RealmMigration {

	// VERSION 1:
	// Migrate version 0 --> 1: add new field "wineTipType", default value is "wineTip"

	// VERSION 2:
	// Migrate version 1 --> 2: add new fields "recipeUrl" and "craftElementId", default value is a base URL and -1L

	// VERSION 3:
	// Migrate version 2 --> 3: add new field "recipeShortUrl", default value is a base URL

	//VERSION 4:
	// Shopping items
	// * add boolean isSocialRecipe, default value is false
	// * add String socialRecipeTitle, default value is ""
	// * add String socialRecipeImage, default value is ""
	// * add int socialRecipeServingsCount, default value is -1
	// * add int socialRecipeDefaultImage, default value is 0
	// ingredients to buy
	// * socialName
	// * socialAmount
	// * socialUnit
	// recipes
	// * numLikes
	// * numInCookbooks
	@Override
	public long execute(final Realm realm, long version) {
		if (version == 0L) {
			Table recipeTable = realm.getTable(Recipe.class);
			long wineTipTypeIndex = recipeTable.addColumn(ColumnType.STRING, "wineTipType");

			// Existing rows are filled in one by one, so every old row holds the documented
			// default in the new column.
			for (int i = 0; i < recipeTable.size(); i++) {
				recipeTable.setString(wineTipTypeIndex, i, "wineTip");
			}

			version = 1L;
		}

		if (version == 1L) {
			Table recipeTable = realm.getTable(Recipe.class);
			long recipeUrlIndex = recipeTable.addColumn(ColumnType.STRING, "recipeUrl");
			long craftElementIdIndex = recipeTable.addColumn(ColumnType.INTEGER, "craftElementId");

			for (int i = 0; i < recipeTable.size(); i++) {
				recipeTable.setString(recipeUrlIndex, i, "http://eng.cookingapp.example");
				recipeTable.setLong(craftElementIdIndex, i, -1L);
			}

			version = 2L;
		}

		if (version == 2L) {
			Table recipeTable = realm.getTable(Recipe.class);
			long recipeShortUrlIndex = recipeTable.addColumn(ColumnType.STRING, "recipeShortUrl");

			for (int i = 0; i < recipeTable.size(); i++) {
				recipeTable.setString(recipeShortUrlIndex, i, "http://eng.cookingapp.example");
			}

			version = 3L;
		}

		// Version 4 touches three tables, and all of them must be done before version becomes 4.
		if (version == 3L) {
			Table shoppingItemTable = realm.getTable(ShoppingItem.class);
			long isSocialRecipeIndex = shoppingItemTable.addColumn(ColumnType.BOOLEAN, "isSocialRecipe");
			long socialRecipeTitle = shoppingItemTable.addColumn(ColumnType.STRING, "socialRecipeTitle");
			long socialRecipeImage = shoppingItemTable.addColumn(ColumnType.STRING, "socialRecipeImage");
			long socialRecipeServingsCount = shoppingItemTable.addColumn(ColumnType.INTEGER, "socialRecipeServingsCount");
			long socialRecipeDefaultImage = shoppingItemTable.addColumn(ColumnType.INTEGER, "socialRecipeDefaultImage");

			for (int i = 0; i < shoppingItemTable.size(); i++) {
				shoppingItemTable.setBoolean(isSocialRecipeIndex, i, false);
				shoppingItemTable.setString(socialRecipeTitle, i, "");
				shoppingItemTable.setString(socialRecipeImage, i, "");
				shoppingItemTable.setLong(socialRecipeServingsCount, i, -1L);
				shoppingItemTable.setLong(socialRecipeDefaultImage, i, 0L);
			}

			Table ingredientsToBuyTable = realm.getTable(IngredientToBuyItem.class);
			long ingredientName = ingredientsToBuyTable.addColumn(ColumnType.STRING, "socialName");
			long ingredientAmount = ingredientsToBuyTable.addColumn(ColumnType.DOUBLE, "socialAmount");
			long ingredientUnit = ingredientsToBuyTable.addColumn(ColumnType.STRING, "socialUnit");

			for (int i = 0; i < ingredientsToBuyTable.size(); i++) {
				ingredientsToBuyTable.setString(ingredientName, i, "");
				ingredientsToBuyTable.setDouble(ingredientAmount, i, 0d);
				ingredientsToBuyTable.setString(ingredientUnit, i, "");
			}

			Table recipeTable = realm.getTable(Recipe.class);
			long numLikes = recipeTable.addColumn(ColumnType.INTEGER, "numLikes");
			long numInCookbooks = recipeTable.addColumn(ColumnType.INTEGER, "numInCookbooks");

			for (int i = 0; i < recipeTable.size(); i++) {
				recipeTable.setLong(numLikes, i, 0L);
				recipeTable.setLong(numInCookbooks, i, 0L);
			}

			version = 4L;
		}

		// Any version other than 4 that is left after the steps, such as a newer one, ends in an
		// exception. A new step needs its own block above this check, and the check must be raised
		// with it.
		if (version != 4L) {
			throw new RealmMigrationNeededException(realm.getPath(), "migration service encountered wrong version number");
		}

		// Reports the schema version the steps have reached, which is always 4 here.
		return version;
	}
}
