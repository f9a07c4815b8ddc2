/*
 * Injects the two service fields of an existing ShoppingDetailsAdapter, then hands the same object
 * to the binding for ParallaxRecyclerAdapter members. The linker first calls attach to resolve the
 * three bindings, and getDependencies reports them as members-injection dependencies.
 * injectMembers then reads the services from those bindings, so attach must run before any
 * injection.
 */
package com.solrilia.kitchenstories.ui.shopping;

import com.solrilia.kitchenstories.service.api.ShoppingListService;
import com.solrilia.kitchenstories.service.api.UtilityService;
import com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

@SuppressWarnings("unchecked")
public final class ShoppingDetailsAdapter$$InjectAdapter extends Binding<ShoppingDetailsAdapter>
        implements MembersInjector<ShoppingDetailsAdapter> {
  private Binding<UtilityService> mUtilityService;
  private Binding<ShoppingListService> mShoppingListService;
  private Binding<ParallaxRecyclerAdapter> supertype;

  public ShoppingDetailsAdapter$$InjectAdapter() {
    // Keyed only by the members string, with no provide key and no singleton, so it fills fields
    // of adapters built elsewhere rather than creating them.
    super(null, "members/com.solrilia.kitchenstories.ui.shopping.ShoppingDetailsAdapter", false, ShoppingDetailsAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    mUtilityService = (Binding<UtilityService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UtilityService", ShoppingDetailsAdapter.class, getClass().getClassLoader());
    mShoppingListService = (Binding<ShoppingListService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.ShoppingListService", ShoppingDetailsAdapter.class, getClass().getClassLoader());
    supertype = (Binding<ParallaxRecyclerAdapter>) linker.requestBinding("members/com.poliveira.parallaxrecyclerview.ParallaxRecyclerAdapter", ShoppingDetailsAdapter.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mUtilityService);
    injectMembersBindings.add(mShoppingListService);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(ShoppingDetailsAdapter object) {
    // get() on each binding returns the instance the object graph supplies for that service.
    object. mUtilityService = mUtilityService.get();
    object. mShoppingListService = mShoppingListService.get();
    // The parent's members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
