/*
 * Lets Dagger build and field-inject SocialRecipeListFragment. attach must run first: it asks the
 * Linker for the RecipeService binding and for the members binding of BaseGridFragment.
 * getDependencies reports both so the graph can link them. get constructs a fragment with the
 * no-argument constructor and passes it to injectMembers, which sets mRecipeService and then
 * delegates the inherited fields to the superclass binding.
 */
package com.solrilia.kitchenstories.ui.socialRecipe;

import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.BaseGridFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link dagger.MembersInjector} members.
 */
public final class SocialRecipeListFragment$$InjectAdapter
  extends Binding<SocialRecipeListFragment>
  implements Provider<SocialRecipeListFragment>, MembersInjector<SocialRecipeListFragment> {
  private Binding<RecipeService> mRecipeService;

  private Binding<BaseGridFragment> supertype;

  public SocialRecipeListFragment$$InjectAdapter() {
    // The first key serves provision and the second, prefixed members/, serves member injection;
    // false marks the binding as not a singleton, so each get builds a new fragment.
    super("com.solrilia.kitchenstories.ui.socialRecipe.SocialRecipeListFragment",
        "members/com.solrilia.kitchenstories.ui.socialRecipe.SocialRecipeListFragment", false,
        SocialRecipeListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    // local dependencies
    mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", SocialRecipeListFragment.class, getClass().getClassLoader());

    // super class dependencies
    supertype = (Binding<BaseGridFragment>) linker.requestBinding(
        "members/com.solrilia.kitchenstories.ui.base.BaseGridFragment",
        SocialRecipeListFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {

    // local dependencies
    injectMembersBindings.add(mRecipeService);

    // super class dependencies
    injectMembersBindings.add(supertype);
  }

  @Override
  public SocialRecipeListFragment get() {
    SocialRecipeListFragment result = new SocialRecipeListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SocialRecipeListFragment object) {

    // The value is fetched from its binding on every call, before the BaseGridFragment fields are
    // filled by the supertype binding.
    object.mRecipeService = mRecipeService.get();

    // local and super class injections
    supertype.injectMembers(object);
  }
}
