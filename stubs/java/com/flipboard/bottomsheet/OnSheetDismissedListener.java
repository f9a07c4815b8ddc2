// Stand-in for Flipboard BottomSheet's OnSheetDismissedListener (com.flipboard:bottomsheet-core, not
// served by Maven Central). Own code, written from this app's callers.
package com.flipboard.bottomsheet;

public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
