/*
 * Shopping-list ingredient rows, each built from one recipe and scaled from that recipe's servings
 * to the servings wanted, plus an aggregate row that sums amounts across recipes. Each row carries
 * a recipe id, index, name, unit, amount and bought flag held in the inherited sqlite Ingredient
 * fields. The aggregate keeps its child rows in mItems and has no recipe id and index -1.
 */
package com.solrilia.kitchenstories.model.shopping;

import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.realm.IngredientToBuyItem;

import java.util.ArrayList;

/**
 * One ingredient line of one recipe, with the amount already scaled to the wanted servings: a shopping list's
 * ingredient row (recipe id, index, name, unit, amount, bought) read from the stored list's item to buy.
 */
public class IngredientShoppingList extends com.solrilia.kitchenstories.model.sqlite.Ingredient {

    /**
     * Takes name, amount and unit from the item's social fields. For example, an amount of 200 for
     * a 4-serving recipe with 2 servings wanted gives 200 / 4 * 2 = 100.
     */
    public IngredientShoppingList(String recipeId, IngredientToBuyItem ingredientToBuy, int currentRecipeServings, int expectedServings) {
        this.recipeId = recipeId;
        name = ingredientToBuy.getSocialName();
        // scale the social amount from the recipe servings to the expected servings
        amount = ingredientToBuy.getSocialAmount() / currentRecipeServings * expectedServings;
        unit = ingredientToBuy.getSocialUnit();
        isBought = ingredientToBuy.isBought();
        index = ingredientToBuy.getIndex();
    }

    /**
     * The bought flag and index come from the item to buy, while name, amount and unit come from
     * the recipe ingredient.
     */
    public IngredientShoppingList(String recipeId, IngredientToBuyItem ingredientToBuy, Ingredient ingredient, boolean isMetricUnit, int currentRecipeServings, int expectedServings) {
        this.recipeId = recipeId;
        isBought = ingredientToBuy.isBought();
        index = ingredientToBuy.getIndex();
        name = ingredient.getName();
        // Units are chosen in this order: metric when asked for and positive, then a positive US
        // amount, then a positive metric amount even when US units were asked for. When none of
        // these is positive, the unit is empty and no amount is set here.
        if(isMetricUnit && ingredient.getAmount() > 0) {
            amount = ingredient.getAmount() / currentRecipeServings * expectedServings;
            unit = ingredient.getUnit();
        } else if(ingredient.getUsAmount() > 0) {
            amount = ingredient.getUsAmount() / currentRecipeServings * expectedServings;
            unit = ingredient.getUsUnit();
        } else if (ingredient.getAmount() > 0) {
            amount = ingredient.getAmount() / currentRecipeServings * expectedServings;
            unit = ingredient.getUnit();
        } else {
            unit = "";
        }
    }

    /**
     * Used by the aggregate row: it has no recipe id, index -1, and no amount set here.
     */
    protected IngredientShoppingList(String name, String unit) {
        recipeId = null;
        this.name = name;
        this.unit = unit;
        index = -1;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isBought() {
        return isBought;
    }

    public void setBoughtState(boolean boughtState) {
        isBought = boughtState;
    }

    public int getIndex() {
        return index;
    }

    public String getRecipeId() {
        return recipeId;
    }

    @Override
    public String toString() {
        return "IngredientShoppingList{" +
                "name='" + name + '\'' +
                ", amount=" + amount +
                ", unit='" + unit + '\'' +
                ", isBought=" + isBought +
                ", index=" + index +
                ", recipeId='" + recipeId + '\'' +
                '}';
    }

    public static class IngredientShoppingListAggregated extends IngredientShoppingList {

        private ArrayList<IngredientShoppingList> mItems;

        /**
         * Name and unit come from the first item, and numberOfRecipes only sizes the list. The
         * amount grows by each added item's amount, so items of 100 then 50 give 150.
         */
        public IngredientShoppingListAggregated(IngredientShoppingList firstItem, int numberOfRecipes) {
            super(firstItem.getName(), firstItem.getUnit());
            mItems = new ArrayList<>(numberOfRecipes);
            mItems.add(firstItem);
            amount += firstItem.amount;
        }

        /**
         * Neither name nor unit is compared; the aggregate keeps the first item's name and unit.
         */
        public void addIngredient(IngredientShoppingList item) {
            mItems.add(item);
            amount += item.amount;
        }

        public ArrayList<IngredientShoppingList> getItems() {
            return mItems;
        }

        @Override
        public String toString() {
            return "IngredientShoppingListAggregated{" +
                    "mItems=" + mItems +
                    "} " + super.toString();
        }
    }
}
