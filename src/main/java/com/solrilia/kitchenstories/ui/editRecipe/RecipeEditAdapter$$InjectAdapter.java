/*
 * Supplies Dagger members injection for RecipeEditAdapter. attach resolves a binding for
 * UtilityService and the members binding of ParallaxRecyclerAdapter, and getDependencies reports
 * both so the graph can link them. injectMembers fills the adapter's mUtilityService field and
 * then passes the object to the supertype binding. attach must run before injectMembers, because
 * both binding fields start out null.
 */
package com.solrilia.kitchenstories.ui.editRecipe;

import com.solrilia.kitchenstories.service.api.UtilityService;
import com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * {@link dagger.internal.Binding Binding} for
 * {@link com.solrilia.kitchenstories.ui.editRecipe.RecipeEditAdapter RecipeEditAdapter}.
 */
public final class RecipeEditAdapter$$InjectAdapter extends Binding<RecipeEditAdapter>
    implements MembersInjector<RecipeEditAdapter> {
  private Binding<UtilityService> mUtilityService;
  private Binding<ParallaxRecyclerAdapter> supertype;

  public RecipeEditAdapter$$InjectAdapter() {
    // There is a members key but no provide key, so this binding only injects fields into an
    // instance that already exists. The false marks it as not a singleton.
    super(null, "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditAdapter", false,
        RecipeEditAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    mUtilityService = (Binding<UtilityService>) linker.requestBinding(
        "com.solrilia.kitchenstories.service.api.UtilityService", RecipeEditAdapter.class,
        getClass().getClassLoader());
    // The trailing false and true ask for the superclass members binding as not required to have
    // injections and as a library binding, so a superclass with no @Inject fields still resolves.
    supertype = (Binding<ParallaxRecyclerAdapter>)
        linker.requestBinding("members/com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter",
            RecipeEditAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUtilityService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(RecipeEditAdapter object) {
    object.mUtilityService = mUtilityService.get();
    // Runs after this class's own field is set, so any injectable superclass fields get filled as
    // well.
    supertype.injectMembers(object);
  }
}
