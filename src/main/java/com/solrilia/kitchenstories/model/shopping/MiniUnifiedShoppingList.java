/*
 * Parcelable summary of a shopping list for display. It is either one recipe's list, built from a
 * ShoppingItem with its uid, title, image and default cover, or an aggregate of several lists with
 * no uid or title that collects image URLs through addImageUrls. Selection state and a counter are
 * mutable and survive parceling. The counter only changes by one at a time.
 */
package com.solrilia.kitchenstories.model.shopping;

import android.os.Parcel;
import android.os.Parcelable;

import com.solrilia.kitchenstories.model.sqlite.ShoppingItem;
import com.solrilia.kitchenstories.common.util.FieldHelper;

import java.util.ArrayList;

public class MiniUnifiedShoppingList implements Parcelable {
    private final boolean isAggregated;
    private final String title;
    private final String recipeUid;
    private final ArrayList<String> imageUrls;
    private boolean isSelected;
    private int counter = 0;
    private int defaultImage;

    /**
     * Aggregate form: it starts with no images, a null title and uid, and defaultImage 0.
     * shoppingListsSize only sets the initial capacity of the URL list.
     */
    public MiniUnifiedShoppingList(int shoppingListsSize) {
        imageUrls = new ArrayList<>(shoppingListsSize);
        isAggregated = true;
        title = null;
        recipeUid = null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * hand values to the wrong fields.
     */
    protected MiniUnifiedShoppingList(Parcel in) {
        recipeUid = in.readString();
        title = in.readString();
        imageUrls = in.createStringArrayList();
        isAggregated = in.readByte() != 0;
        isSelected = in.readByte() != 0;
        counter = in.readInt();
        defaultImage = in.readInt();
    }

    public MiniUnifiedShoppingList(ShoppingItem aShoppingItem) {
        recipeUid = aShoppingItem.recipeUid;
        title = aShoppingItem.recipeTitle;
        imageUrls = new ArrayList<>(1);
        // Unlike addImageUrls, this stores the recipe's URL even when it is null or empty, so
        // getImageUrlCount is 1 here.
        imageUrls.add(aShoppingItem.recipeImageUrl);
        isAggregated = false;
        defaultImage = aShoppingItem.recipeDefaultImage;
    }

    public String getRecipeUid() {
        return recipeUid;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        // Returns null instead of throwing when an aggregate has no images yet.
        return imageUrls.size() == 0 ? null : imageUrls.get(0);
    }

    /** The recipe's default cover, shown when it has no image (0: none). */
    public int getDefaultImage() {
        return defaultImage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean aSelected) {
        isSelected = aSelected;
    }

    public boolean isAggregated() {
        return isAggregated;
    }

    public void increaseCounter() {
        counter++;
    }

    public int getCounter() {
        return counter;
    }

    public void decreaseCounter() {
        counter--;
    }

    /**
     * Skips a null item and any URL that FieldHelper.isEmpty rejects, so the aggregate only gains
     * usable URLs.
     */
    public void addImageUrls(ShoppingItem aShoppingItem) {
        if (aShoppingItem != null) {
            String anImageUrl = aShoppingItem.recipeImageUrl;
            if (!FieldHelper.isEmpty(anImageUrl)) {
                imageUrls.add(anImageUrl);
            }
        }
    }

    public String getImageUrl(int aPos) {
        // Positions at or past the count give null; with two URLs, position 2 returns null.
        return (aPos < imageUrls.size()) ? imageUrls.get(aPos) : null;
    }

    public int getImageUrlCount() {
        return imageUrls.size();
    }

    public void removeImageUrl(String aImageUrl) {
        if (aImageUrl != null) {
            // ArrayList.remove(Object) drops only the first equal URL, so one of two identical
            // URLs remains.
            imageUrls.remove(aImageUrl);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(recipeUid);
        dest.writeString(title);
        dest.writeStringList(imageUrls);
        // Each boolean is written as one byte, 1 or 0, and the Parcel constructor reads any
        // nonzero byte as true.
        dest.writeByte(isAggregated ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeInt(counter);
        dest.writeInt(defaultImage);
    }

    public static final Creator<MiniUnifiedShoppingList> CREATOR = new Creator<MiniUnifiedShoppingList>() {
        @Override public MiniUnifiedShoppingList createFromParcel(Parcel source) {
            return new MiniUnifiedShoppingList(source);
        }

        @Override public MiniUnifiedShoppingList[] newArray(int size) {
            return new MiniUnifiedShoppingList[size];
        }
    };
}
