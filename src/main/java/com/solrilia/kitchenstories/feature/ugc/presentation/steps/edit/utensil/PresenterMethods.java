package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;

/**
 * Callbacks the utensil edit view forwards to its presenter; saving and restoring state also comes
 * through StatePersistingPresenterMethods.
 */
public interface PresenterMethods extends BasePresenterMethods, StatePersistingPresenterMethods {

    void onAdditionalInfoCleared();

    void onAddAdditionalInfoClicked();

    void onAddCharacteristicClicked();

    void onAddSizeClicked();

    void onAdvancedClicked();

    void onAdvancedToggled();

    void onAmountChanged(String amount);

    /**
     * Unlike the other callbacks, this one reports a result back to the caller as a boolean.
     */
    boolean onBackClicked();

    void onCharacteristicClicked();

    void onDoneClicked();

    void onNameChanged(String name);

    void onPickerValueSelected(BottomSheetPickerType pickerType, int value);

    void onRemoveClicked();

    void onSearchCleared();

    void onSizeClicked();

    void onSuggestionSelected(String name);

}
