/*
 * Screen side of the basic-info step; the presenter calls these to open pickers and to show
 * servings, difficulty and durations.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

public interface ViewMethods extends BaseViewMethods {
    /**
     * For time pickers the two columns are hours and minutes; for servings they are amount and
     * servings type.
     */
    void showPicker(BottomSheetPickerType type, PickerColumn valueColumn, PickerColumn typeColumn);

    void showServingsLabel(String string);

    void showDifficulty(Difficulty difficulty);

    void showDifficultyChange(Difficulty previousDifficulty, Difficulty newDifficulty);

    /**
     * The value is total minutes, as stored in the draft.
     */
    void showBakingTime(int minutes);

    void showPrepTime(int minutes);

    void showRestingTime(int minutes);
}
