/*
 * Presenter contract for the ingredient edit screen: the view forwards focus and input events for
 * the name and amount, fraction entry, suggestion choices, picker opening and selection,
 * advanced-section toggling and reset, back presses and saving. Through
 * StatePersistingPresenterMethods the presenter also takes part in saving and restoring its state.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;

public interface PresenterMethods extends BasePresenterMethods, StatePersistingPresenterMethods {
   void onAmountFocused();

   void setAmount(String amount);

   void onNameFocused();

   void onNameChanged(String name);

   void onNameInputDone();

   void clearSuggestions();

   void cancelSuggestions();

   void onIngredientSelected(String ingredientName);

   boolean onBackPressed();

   void toggleAdvancedSection();

   void showUnitPicker();

   void showCharacteristicsPicker();

   void showAdditionalInfoPicker();

   void addFraction(String fraction);

   void onPickerItemSelected(BottomSheetPickerType pickerType, int position);

   void onAdvancedSectionReset();

   void saveIngredient();
}
