/*
 * Declares the actions the utensil edit view forwards to its presenter. They cover opening the
 * three bottom-sheet pickers, toggling the advanced section, name and amount focus and text
 * changes, saving, loading details and back handling, plus the suggestion events. All of this is
 * added on top of the base and state-persisting presenter contracts it extends.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;

public interface PresenterMethods extends BasePresenterMethods, StatePersistingPresenterMethods {

    void showAdditionalInfoPicker();

    void showCharacteristicPicker();

    void showSizePicker();

    void toggleAdvancedSection();

    void onAmountFocused();

    void onAmountChanged(String amount);

    boolean onBackPressed();

    void onLoadDetails();

    void onSaveClicked();

    void onNameFocused();

    void onNameChanged(String name);

    void onNameEditFinished();

    void onPickerValueSelected(BottomSheetPickerType pickerType, int value);

    void cancelSuggestions();

    void onSuggestionsDismissed();

    void onSuggestionSelected(String name);

}
