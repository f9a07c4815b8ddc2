/*
 * List item with an empty id, an empty name and a false flag; it carries no data of its own.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient;

public final class StepEntryAlreadyUsedTitlePlaceholder extends StepEntryIngredientsItem {
  public StepEntryAlreadyUsedTitlePlaceholder() {
    super("", "", false);
  }
}
