package com.solrilia.kitchenstories.feature.common.presentation.recipe;

public final class DetailLineSeparatorViewModel {
   public static final DetailLineSeparatorViewModel INSTANCE = new DetailLineSeparatorViewModel();

   private DetailLineSeparatorViewModel() {
   }
}
