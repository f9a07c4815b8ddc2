package com.solrilia.kitchenstories.model.realm;

import io.realm.RealmObject;

/**
 * One ingredient of a shopping list (ShoppingItem.ingredients): the index of the recipe's
 * ingredient, or for a social recipe its own name, amount and unit, and whether it is bought.
 */
public class IngredientToBuyItem extends RealmObject {
    private int index;
    private boolean isBought;
    private String socialName;
    private double socialAmount;
    private String socialUnit;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isBought() {
        return isBought;
    }

    public void setBought(boolean bought) {
        isBought = bought;
    }

    public String getSocialName() {
        return socialName;
    }

    public void setSocialName(String socialName) {
        this.socialName = socialName;
    }

    public double getSocialAmount() {
        return socialAmount;
    }

    public void setSocialAmount(double socialAmount) {
        this.socialAmount = socialAmount;
    }

    public String getSocialUnit() {
        return socialUnit;
    }

    public void setSocialUnit(String socialUnit) {
        this.socialUnit = socialUnit;
    }
}
