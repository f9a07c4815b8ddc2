package com.solrilia.kitchenstories.model.shopping;

import com.solrilia.kitchenstories.model.Ingredient;
import com.solrilia.kitchenstories.model.realm.IngredientToBuyItem;

import java.util.ArrayList;

/**
 * One ingredient line of one recipe, with the amount already scaled to the wanted servings.
 */
public class IngredientShoppingList {

    private final String mName;
    protected double mAmount;
    private final String mUnit;
    private boolean mIsBought;
    private final int mIndex;
    private final String mRecipeId;

    public IngredientShoppingList(String recipeId, IngredientToBuyItem ingredientToBuy, int currentRecipeServings, int expectedServings) {
        mRecipeId = recipeId;
        mName = ingredientToBuy.getSocialName();
        // scale the social amount from the recipe servings to the expected servings
        mAmount = ingredientToBuy.getSocialAmount() / currentRecipeServings * expectedServings;
        mUnit = ingredientToBuy.getSocialUnit();
        mIsBought = ingredientToBuy.isBought();
        mIndex = ingredientToBuy.getIndex();
    }

    /**
     * Unit order: metric when requested and positive, else a positive US amount, else a positive
     * metric amount. If none is positive, the amount stays 0 and the unit is "".
     */
    public IngredientShoppingList(String recipeId, IngredientToBuyItem ingredientToBuy, Ingredient ingredient, boolean isMetricUnit, int currentRecipeServings, int expectedServings) {
        mRecipeId = recipeId;
        mIsBought = ingredientToBuy.isBought();
        mIndex = ingredientToBuy.getIndex();
        mName = ingredient.getName();
        if(isMetricUnit && ingredient.getAmount() > 0) {
            // Example: 300 for 4 servings, scaled to 2 servings, gives 150.
            mAmount = ingredient.getAmount() / currentRecipeServings * expectedServings;
            mUnit = ingredient.getUnit();
        } else if(ingredient.getUsAmount() > 0) {
            mAmount = ingredient.getUsAmount() / currentRecipeServings * expectedServings;
            mUnit = ingredient.getUsUnit();
        } else if (ingredient.getAmount() > 0) {
            mAmount = ingredient.getAmount() / currentRecipeServings * expectedServings;
            mUnit = ingredient.getUnit();
        } else {
            mUnit = "";
        }
    }

    /**
     * Used only by the aggregate. Amount starts at 0, bought at false, with no recipe and index
     * -1.
     */
    protected IngredientShoppingList(String name, String unit) {
        mRecipeId = null;
        mName = name;
        mUnit = unit;
        mIndex = -1;
    }

    public String getName() {
        return mName;
    }

    public double getAmount() {
        return mAmount;
    }

    public void setAmount(double amount) {
        mAmount = amount;
    }

    public String getUnit() {
        return mUnit;
    }

    public boolean isBought() {
        return mIsBought;
    }

    public void setBoughtState(boolean boughtState) {
        mIsBought = boughtState;
    }

    public int getIndex() {
        return mIndex;
    }

    public String getRecipeId() {
        return mRecipeId;
    }

    @Override
    public String toString() {
        return "IngredientShoppingList{" +
                "mName='" + mName + '\'' +
                ", mAmount=" + mAmount +
                ", mUnit='" + mUnit + '\'' +
                ", mIsBought=" + mIsBought +
                ", mIndex=" + mIndex +
                ", mRecipeId='" + mRecipeId + '\'' +
                '}';
    }

    /**
     * Total of several items. Name and unit come from the first item only; later items' units are
     * not checked. Bought state is not derived from the items.
     */
    public static class IngredientShoppingListAggregated extends IngredientShoppingList {

        private ArrayList<IngredientShoppingList> mItems;

        public IngredientShoppingListAggregated(IngredientShoppingList firstItem, int numberOfRecipes) {
            super(firstItem.getName(), firstItem.getUnit());
            // numberOfRecipes only sizes the initial capacity. More items can still be added.
            mItems = new ArrayList<>(numberOfRecipes);
            mItems.add(firstItem);
            // The amount starts at 0, so this sets it to the first item's amount.
            mAmount += firstItem.mAmount;
        }

        public void addIngredient(IngredientShoppingList item) {
            mItems.add(item);
            mAmount += item.mAmount;
        }

        public ArrayList<IngredientShoppingList> getItems() {
            // Returns the live list, not a copy.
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
