/*
 * Builds display strings for a recipe ingredient: its name in singular or plural form, followed by
 * any characteristic and additional information in parentheses, and its unit name chosen by the
 * amount after scaling. ShoppingListDataSource uses both when it saves ingredient rows.
 */
package com.solrilia.kitchenstories.service.persistence.datasource;

import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;
import com.solrilia.kitchenstories.repository.common.model.ingredient.IngredientUnit;

public final class RecipeIngredientLCE {

    public static final String getPluralizedName(RecipeIngredient ingredient) {
        boolean plural;
        String pluralizedName;
        // Plural is chosen when there is neither an amount nor a unit, or when the amount exceeds
        // 1 with no unit; otherwise the unit's own flag decides, and no unit with an amount of 1
        // or less gives singular. Example: 2 eggs with no unit picks the many form.
        if (ingredient.getAmount() == null && ingredient.getUnit() == null) {
            plural = true;
        } else if (ingredient.getAmount() != null && ((Number) ingredient.getAmount()).doubleValue() > 1.0d && ingredient.getUnit() == null) {
            plural = true;
        } else {
            IngredientUnit unit = ingredient.getUnit();
            plural = unit != null ? unit.getUsePluralIngredientName() : false;
        }
        if (plural) {
            // An empty many form falls back to the default name.
            if ((ingredient.getName().getMany().length() > 0 ? 1 : 0) != 0) {
                pluralizedName = ingredient.getName().getMany();
            } else {
                pluralizedName = null;
            }
            if (pluralizedName == null) {
                pluralizedName = ingredient.getName().getDefault();
            }
        } else {
            pluralizedName = ingredient.getName().getDefault();
        }
        StringBuilder builder = new StringBuilder(pluralizedName);
        // For example, name "eggs" with characteristic "large" and additional information "beaten"
        // gives "eggs (large, beaten)"; with only one of the two, only that one appears in
        // parentheses.
        if (ingredient.getCharacteristic() != null && ingredient.getAdditionalInformation() != null) {
            builder.append(" (" + ingredient.getCharacteristic().getName() + ", " + ingredient.getAdditionalInformation().getName() + ")");
        } else if (ingredient.getCharacteristic() != null) {
            builder.append(" (" + ingredient.getCharacteristic().getName() + ")");
        } else if (ingredient.getAdditionalInformation() != null) {
            builder.append(" (" + ingredient.getAdditionalInformation().getName() + ")");
        }
        return builder.toString();
    }

    public static final String getUnitName(RecipeIngredient ingredient) {
        // Passes mask 1, so the scale becomes 1 and the unscaled amount alone decides the plural
        // form.
        return getUnitNameWithDefaults(ingredient, 0.0f, 1, null);
    }

    // When bit 0 of the mask is set, the scale falls back to 1.
    public static String getUnitNameWithDefaults(RecipeIngredient ingredient, float scale, int mask, Object marker) {
        if ((mask & 1) != 0) {
            scale = 1.0f;
        }
        return getUnitName(ingredient, scale);
    }

    public static final String getUnitName(RecipeIngredient ingredient, float scale) {
        boolean plural;
        // Plural needs a non-null amount whose scaled value exceeds 1: an amount of 0.5 at scale 4
        // gives 2 and the plural unit name, while at scale 2 it gives exactly 1 and the default
        // name.
        if (ingredient.getAmount() != null && ((Number) ingredient.getAmount()).doubleValue() * ((double) scale) > 1.0d) {
            plural = true;
        } else {
            plural = false;
        }
        if (plural) {
            IngredientUnit unit = ingredient.getUnit();
            PluralizableName name;
            String pluralName;
            // A missing unit, unit name or plural form, or an empty plural form, drops through to
            // the default name below; with no unit or no unit name the result is null.
            if (unit == null || (name = unit.getName()) == null || (pluralName = name.getMany()) == null || pluralName.length() <= 0) {
                pluralName = null;
            }
            if (pluralName != null) {
                return pluralName;
            }
        }
        IngredientUnit unit = ingredient.getUnit();
        if (unit != null) {
            PluralizableName name = unit.getName();
            if (name != null) {
                return name.getDefault();
            }
        }
        return null;
    }
}
