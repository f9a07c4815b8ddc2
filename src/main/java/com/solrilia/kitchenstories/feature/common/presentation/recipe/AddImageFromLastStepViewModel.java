/*
 * Holds no data; one shared INSTANCE stands for this item, and the private constructor keeps
 * outside code from making another.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

public final class AddImageFromLastStepViewModel {
   public static final AddImageFromLastStepViewModel INSTANCE = new AddImageFromLastStepViewModel();

   private AddImageFromLastStepViewModel() {
   }
}
