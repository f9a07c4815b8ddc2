/*
 * Dagger binding that creates RecipeEditIngredientsFragment instances and fills their injected
 * fields. attach asks the linker for the UtilityService binding and for the members binding of
 * MessageFragment, and getDependencies reports both so the graph can check them. attach has to run
 * before get or injectMembers, because both binding fields stay null until then. injectMembers
 * sets mUtilityService and then hands the object to the MessageFragment binding so the parent
 * class's injected fields are filled as well.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import com.solrilia.kitchenstories.service.api.UtilityService;
import com.solrilia.kitchenstories.ui.base.MessageFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RecipeEditIngredientsFragment$$InjectAdapter extends Binding<RecipeEditIngredientsFragment> implements Provider<RecipeEditIngredientsFragment>, MembersInjector<RecipeEditIngredientsFragment> {
  private Binding<UtilityService> mUtilityService;
  private Binding<MessageFragment> supertype;

  public RecipeEditIngredientsFragment$$InjectAdapter() {
    // Registers under both a provider key and a "members/" key, and as a non-singleton, so each
    // get returns a new fragment.
    super("com.solrilia.kitchenstories.ui.editRecipe.RecipeEditIngredientsFragment", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditIngredientsFragment", false, RecipeEditIngredientsFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    mUtilityService = (Binding<UtilityService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UtilityService", RecipeEditIngredientsFragment.class, getClass().getClassLoader());
    supertype = (Binding<MessageFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.MessageFragment", RecipeEditIngredientsFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUtilityService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RecipeEditIngredientsFragment get() {
    // get uses the no-argument constructor and then runs the same member injection as
    // injectMembers.
    RecipeEditIngredientsFragment result = new RecipeEditIngredientsFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RecipeEditIngredientsFragment object) {
    object.mUtilityService = mUtilityService.get();
    supertype.injectMembers(object);
  }

}
