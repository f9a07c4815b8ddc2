/*
 * View contract for the ingredient edit screen: the presenter pushes the ingredient name, amount,
 * unit, characteristic and additional info as display strings, together with suggestion and
 * advanced-section states, a picker column for each picker type, the current
 * UgcIngredientEditUiState and a plain error signal.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsState;

public interface ViewMethods extends BaseViewMethods {
   void showIngredientName(String name);

   void showSuggestions(SuggestionsState state);

   void showAmount(String amount);

   void showAdditionalInfo(String additionalInfo);

   void showAdvancedSection(AdvancedSectionState state);

   void showUnit(String unit);

   void showCharacteristic(String characteristic);

   void showPicker(BottomSheetPickerType pickerType, PickerColumn column);

   void showUiState(UgcIngredientEditUiState uiState);

   void showError();
}
