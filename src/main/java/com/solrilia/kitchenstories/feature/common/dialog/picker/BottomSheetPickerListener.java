/*
 * Callback that receives two picked integer values together with the BottomSheetPickerType they
 * belong to.
 */
package com.solrilia.kitchenstories.feature.common.dialog.picker;

public interface BottomSheetPickerListener {
    void onValuePicked(BottomSheetPickerType pickerType, int firstValue, int secondValue);
}
