/*
 * Registers BaseAdapterModule with the Dagger 1 runtime. It gives the keys of the classes whose
 * members the module may inject and the module's flags, and hands out new module instances through
 * newModule.
 */
package com.solrilia.kitchenstories.module;

import dagger.internal.ModuleAdapter;

public final class BaseAdapterModule$$ModuleAdapter extends ModuleAdapter<BaseAdapterModule> {

   /**
    * Each key is "members/" plus a fully qualified class name and marks that class as allowed for
    * members injection through this module.
    */
   private static final String[] INJECTS = {"members/com.solrilia.kitchenstories.mvp.setting.adapter.SettingsListAdapter", "members/com.solrilia.kitchenstories.mvp.shopping.adapter.ShoppingDetailsAdapter",
      // the oldest screens' adapters that inject themselves through this module (KitchenStoriesApp.createScopedModules)
      "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditAdapter", "members/com.solrilia.kitchenstories.ui.editRecipe.RecipeEditIngredientsAdapter", "members/com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsAdapter", "members/com.solrilia.kitchenstories.ui.setting.SettingsListAdapter", "members/com.solrilia.kitchenstories.ui.recipe.RecipeListAdapter", "members/com.solrilia.kitchenstories.ui.follow.FollowerListAdapter", "members/com.solrilia.kitchenstories.ui.howto.HowToListAdapter", "members/com.solrilia.kitchenstories.ui.recipedetail.adapter.RecipeDetailAdapter", "members/com.solrilia.kitchenstories.ui.socialRecipe.adapter.SocialRecipeListAdapter" };
   /**
    * Empty, so the module requests no static field injection.
    */
   private static final Class<?>[] STATIC_INJECTIONS = {

   };

   /**
    * Empty, so this module pulls in no other modules.
    */
   private static final Class<?>[] INCLUDES = {

   };

   public BaseAdapterModule$$ModuleAdapter() {
      // The three flags are the module's overrides, complete and library settings, all false;
      // complete matches complete = false on the annotation.
      super(com.solrilia.kitchenstories.module.BaseAdapterModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
   }

   /**
    * Returns a new instance on each call; the module has no state to share.
    */
   @Override public BaseAdapterModule newModule() {
      return new BaseAdapterModule();
   }
}
