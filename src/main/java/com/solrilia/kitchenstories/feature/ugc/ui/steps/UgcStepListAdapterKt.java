package com.solrilia.kitchenstories.feature.ugc.ui.steps;

public final class UgcStepListAdapterKt {
  // The first two adapter positions are header rows.
  public static final int toEntryIndex(int position) {
    // Position 2 maps to entry 0; positions 0 and 1 give negative indexes.
    return position - 2;
  }
}
