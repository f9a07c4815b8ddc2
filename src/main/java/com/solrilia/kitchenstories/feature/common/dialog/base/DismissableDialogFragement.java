/*
 * Lets callers ask whether a fragment was dismissed; BaseBottomSheetDialogFragment answers from
 * its flag.
 */
package com.solrilia.kitchenstories.feature.common.dialog.base;

public interface DismissableDialogFragement {
    boolean isDismissed();
}
