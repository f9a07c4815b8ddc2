// Stand-in for Flipboard BottomSheet's ViewTransformer (com.flipboard:bottomsheet-core, not served by
// Maven Central). Own code, written from this app's callers: only the members they use.
package com.flipboard.bottomsheet;

import android.view.View;

/** Told each time the sheet moves: how much of it shows, its full height, and how much shows when peeked. */
public interface ViewTransformer {
    void transformView(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout parent, View view);
}
