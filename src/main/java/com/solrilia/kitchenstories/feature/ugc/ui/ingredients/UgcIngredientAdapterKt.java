package com.solrilia.kitchenstories.feature.ugc.ui.ingredients;

public final class UgcIngredientAdapterKt {
    // Adapter positions are offset by the two header rows (description and title).
    public static final int toItemIndex(int position) {
        // Example: position 2 maps to item 0. Positions 0 and 1 give negative indices.
        return position - 2;
    }
}
