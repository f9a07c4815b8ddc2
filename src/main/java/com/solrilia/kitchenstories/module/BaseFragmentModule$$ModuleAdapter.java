package com.solrilia.kitchenstories.module;

import dagger.internal.ModuleAdapter;

/**
 * The Dagger 1 form of {@link BaseFragmentModule}: an oldest fragment (ui.base.BaseGridFragment's
 * getModules()) plus-es it onto its screen's graph to inject itself and the adapter it makes; it has
 * no bindings, the services come from the screen's graph.
 */
public final class BaseFragmentModule$$ModuleAdapter extends ModuleAdapter<BaseFragmentModule> {
  private static final String[] INJECTS = { "members/com.solrilia.kitchenstories.ui.socialRecipe.SocialRecipeListFragment", "members/com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialRecipeListAdapter", "members/com.solrilia.kitchenstories.ui.cookbook.CookbookListFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BaseFragmentModule$$ModuleAdapter() {
    super(BaseFragmentModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public BaseFragmentModule newModule() {
    return new BaseFragmentModule();
  }
}
