/*
 * Declares an empty final class that has no members at all.
 */
package com.solrilia.kitchenstories.feature.common.dialog.picker;

public final class BottomSheetPickerDialogKt {
}
