/*
 * Supplies Dagger members injection for RecipeEditIngredientsAdapter. attach resolves the
 * UtilityService binding and the UndoRecyclerViewAdapter members binding through the linker, and
 * getDependencies reports both. injectMembers sets mUtilityService and then delegates to the
 * superclass injector. attach has to run before injectMembers, or both bindings are still null.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.base.UndoRecyclerViewAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RecipeEditIngredientsAdapter$$InjectAdapter extends Binding<RecipeEditIngredientsAdapter> implements MembersInjector<RecipeEditIngredientsAdapter> {
  private Binding<UtilityService> mUtilityService;
  private Binding<UndoRecyclerViewAdapter> supertype;

  /**
   * A null provide key plus the members key register this binding for field injection only, and
   * the false flag marks it as not a singleton.
   */
  public RecipeEditIngredientsAdapter$$InjectAdapter() {
    super(null, "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditIngredientsAdapter", false, RecipeEditIngredientsAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    mUtilityService = (Binding<UtilityService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UtilityService", RecipeEditIngredientsAdapter.class, getClass().getClassLoader());
    supertype = (Binding<UndoRecyclerViewAdapter>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.UndoRecyclerViewAdapter", RecipeEditIngredientsAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUtilityService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(RecipeEditIngredientsAdapter object) {
    object.mUtilityService = mUtilityService.get();
    supertype.injectMembers(object);
  }
}
