/*
 * Calls the utensil edit presenter makes on its view. They set the name, amount, size,
 * characteristic and additional-info texts, switch the screen mode, show the advanced section in a
 * given state, open a picker for a column, show suggestions and scroll to the advanced section.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsState;

public interface ViewMethods extends BaseViewMethods {
    void setAdditionalInfoText(String info);
    void showAdvancedSection(AdvancedSectionState state);
    void setAmountText(String amount);
    void setCharacteristicText(String name);
    void setNameText(String name);
    void setSizeText(String size);
    void showPicker(BottomSheetPickerType type, PickerColumn column);
    void setScreenState(UgcStepUtensilEditState screenState);
    void showSuggestions(SuggestionsState suggestionsState);
    void scrollToAdvancedSection();
}
