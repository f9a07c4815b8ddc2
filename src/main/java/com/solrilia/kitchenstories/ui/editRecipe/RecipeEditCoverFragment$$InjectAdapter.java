package com.solrilia.kitchenstories.ui.editRecipe;

import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.ui.base.BaseFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A class representing compile-time dependency injection associations for the {@link RecipeEditCoverFragment}
 * class. Instances of this class, known in Dagger terminology as "bindings", contain the
 * logic for how to provide instances of the corresponding type when asked by the
 * framework.
 */
public final class RecipeEditCoverFragment$$InjectAdapter extends Binding<RecipeEditCoverFragment>
    implements Provider<RecipeEditCoverFragment>, MembersInjector<RecipeEditCoverFragment>
{

  private Binding<RecipeService> mRecipeService;
  private Binding<BaseFragment> supertype;

  public RecipeEditCoverFragment$$InjectAdapter()
  {
    // The first key provides new instances and the "members/" key injects into existing ones.
    // false marks the binding as not a singleton.
    super("com.solrilia.kitchenstories.ui.editRecipe.RecipeEditCoverFragment", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditCoverFragment", false, RecipeEditCoverFragment.class);
  }

  /**
   * This method will be called by Dagger to link dependencies.
   * @param linker used to link dependencies.
   */
@Override
  public void attach(Linker linker)
  {
    mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", RecipeEditCoverFragment.class, getClass().getClassLoader());
    // BaseFragment is requested by its members key and flagged as not required to have injections,
    // so linking does not fail if the superclass has no @Inject fields.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.BaseFragment", RecipeEditCoverFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependencies.
   * @param getBindings Set of dependencies obtained for injection.
   * @param injectMembersBindings Set of dependencies obtained for members injection.
   */
@Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    // Both bindings are only needed for members injection. get() constructs through the
    // no-argument constructor and needs nothing else.
    injectMembersBindings.add(mRecipeService);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of {@link RecipeEditCoverFragment}.
   * @return a fully-injected RecipeEditCoverFragment instance.
   */
@Override
  public RecipeEditCoverFragment get()
  {
    RecipeEditCoverFragment result = new RecipeEditCoverFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject @Inject} annotated fields in the given instance of
   * {@link com.solrilia.kitchenstories.ui.editRecipe.RecipeEditCoverFragment RecipeEditCoverFragment}.
   * @param object An instance of RecipeEditCoverFragment in which to inject dependencies.
   */
@Override
  public void injectMembers(RecipeEditCoverFragment object)
  {
    // This class's own field is set first, then the superclass fields are filled through the
    // supertype binding.
    object.mRecipeService = mRecipeService.get();
    supertype.injectMembers(object);
  }

}
