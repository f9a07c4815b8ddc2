// Stand-in for Flipboard BottomSheet's BaseViewTransformer (com.flipboard:bottomsheet-core, not
// served by Maven Central). Own code, written from this app's callers: the base the callers extend.
package com.flipboard.bottomsheet;

public abstract class BaseViewTransformer implements ViewTransformer {
}
