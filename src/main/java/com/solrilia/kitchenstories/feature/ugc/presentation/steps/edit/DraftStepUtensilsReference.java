/*
 * Property reference that reads a DraftStep's utensils list. The presenter passes its single
 * INSTANCE as a KProperty1 to map the first emitted step state to that step's utensils.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit;

import com.solrilia.kitchenstories.repository.common.model.ugc.DraftStep;

import kotlin.jvm.internal.PropertyReference1Impl;

final class DraftStepUtensilsReference extends PropertyReference1Impl {
  public static final DraftStepUtensilsReference INSTANCE = new DraftStepUtensilsReference();

  DraftStepUtensilsReference() {
    super(DraftStep.class, "utensils", "getUtensils()Ljava/util/List;", 0);
  }

  @Override
  public Object get(Object receiver) {
    return ((DraftStep) receiver).getUtensils();
  }
}
