/*
 * Pairs saving presenter state as a Parcelable with restoring it later.
 */
package com.solrilia.kitchenstories.feature.common.presentation;

import android.os.Parcelable;

public interface StatePersistingPresenterMethods {

  Parcelable saveState();

  void restoreState(Parcelable state);
}
