package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsState;

/**
 * Display operations the presenter drives. None of them returns a value to the presenter.
 */
public interface ViewMethods extends BaseViewMethods {
    void showAdditionalInfo(String info);
    void showAdvancedSection(AdvancedSectionState state);
    void showAmount(String amount);
    void showCharacteristic(String name);
    void showName(String name);
    void showNameError(String error);
    void showPicker(BottomSheetPickerType type, PickerColumn column);
    /**
     * The view switches between the four UgcStepUtensilEditState values.
     */
    void showScreenState(UgcStepUtensilEditState screenState);
    void showSuggestions(SuggestionsState suggestionsState);
    void hideKeyboard();
}
