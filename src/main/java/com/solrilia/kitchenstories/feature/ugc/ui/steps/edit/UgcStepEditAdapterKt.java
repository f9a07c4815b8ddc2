package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit;

/**
 * For example, adapter position 4 maps to utensil 0 and position 6 to utensil 2.
 */
public final class UgcStepEditAdapterKt {
   // utensil rows follow the four fixed leading rows
   public static final int toUtensilIndex(int position) {
      return position - 4;
   }
}
