/*
 * User actions the basic-info screen forwards to its presenter: a difficulty choice, taps that
 * open the servings picker or one of the time pickers, and the result picked in them.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

public interface PresenterMethods extends BasePresenterMethods {
    void onDifficultySelected(Difficulty difficulty);

    void onBakingTimeClicked();

    void onRestingTimeClicked();

    void onPrepTimeClicked();

    /**
     * hours and minutes are the two selected column indices; for the servings picker they carry
     * the amount index and the type index instead.
     */
    void onPickerValueChanged(BottomSheetPickerType type, int hours, int minutes);

    void onServingsClicked();
}
