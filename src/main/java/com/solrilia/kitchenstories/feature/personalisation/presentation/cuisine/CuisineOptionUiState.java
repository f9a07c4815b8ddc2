/*
 * Immutable value pairing one cuisine option with whether the user has ticked it. Changes are made
 * by building a new instance through copy, so lists holding these states can be compared and
 * replaced element by element.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine;

import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValues;

import kotlin.jvm.internal.Intrinsics;

public final class CuisineOptionUiState {

    private final CuisineOptionValues option;
    private final boolean selected;

    public CuisineOptionUiState(CuisineOptionValues option, boolean selected) {
        // Rejects a null option up front, which lets hashCode call option.hashCode() without a
        // null check.
        Intrinsics.checkNotNullParameter(option, "option");
        this.option = option;
        this.selected = selected;
    }

    // Default-argument bridge: flag bit 1 keeps the current option, bit 2 keeps the current selection
    public static CuisineOptionUiState copy$default(CuisineOptionUiState state, CuisineOptionValues values, boolean selected, int flags, java.lang.Object marker) {
        // With flags 1 the option comes from state and selected comes from the argument, so
        // copy$default(s, null, true, 1, null) yields s's option marked selected; the null values
        // argument is not used then.
        return state.copy((flags & 1) != 0 ? state.option : values, (flags & 2) != 0 ? state.selected : selected);
    }

    public final CuisineOptionUiState copy(CuisineOptionValues option, boolean selected) {
        Intrinsics.checkNotNullParameter(option, "option");
        return new CuisineOptionUiState(option, selected);
    }

    public final CuisineOptionValues getOption() {
        return option;
    }

    public final boolean getSelected() {
        return selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CuisineOptionUiState)) return false;

        CuisineOptionUiState state = (CuisineOptionUiState) o;
        // Two states are equal only when both the option and the flag match, so the same option
        // checked and unchecked count as different states.
        if (!Intrinsics.areEqual(option, state.option)) return false;
        return selected == state.selected;
    }

    @Override
    public int hashCode() {
        // Example: an option hashing to 5 gives 155 when unselected and 156 when selected.
        int hash = option.hashCode() * 31;
        int selectedInt = selected ? 1 : 0;
        return hash + selectedInt;
    }

    @Override
    public String toString() {
        return "CuisineOptionUiState(option=" + option + ", isSelected=" + selected + ")";
    }
}
