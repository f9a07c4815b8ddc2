/*
 * Converts IngredientTag values to and from JSON strings for Moshi: most tags use their enum name,
 * the two underscored tags map to hyphenated strings, and unknown is written as null.
 */
package com.solrilia.kitchenstories.ultron.adapter;

import com.solrilia.kitchenstories.ultron.model.recipe.IngredientTag;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

public final class IngredientTagAdapter {

	@ToJson
	public String toJson(IngredientTag ingredientTag) {
		if (ingredientTag == IngredientTag.unknown) {
			// Because unknown is written as null, a tag read from an unrecognised string is not
			// written back as that string.
			return null;
		} else if (ingredientTag == IngredientTag.gluten_free) {
			return "gluten-free";
		} else if (ingredientTag == IngredientTag.lactose_free) {
			return "lactose-free";
		} else {
			return ingredientTag.name();
		}
	}

	@FromJson
	public IngredientTag fromJson(String ingredientTag) {
		// The input must be non-null, since switching on a null String throws
		// NullPointerException; unrecognised strings map to unknown.
		switch (ingredientTag) {
			case "vegetarian":
				return IngredientTag.vegetarian;
			case "vegan":
				return IngredientTag.vegan;
			case "lactose-free":
				return IngredientTag.lactose_free;
			case "gluten-free":
				return IngredientTag.gluten_free;
			case "seafood":
				return IngredientTag.seafood;
			case "pork":
				return IngredientTag.pork;
			case "beef":
				return IngredientTag.beef;
			case "poultry":
				return IngredientTag.poultry;
			default:
				return IngredientTag.unknown;
		}
	}
}
