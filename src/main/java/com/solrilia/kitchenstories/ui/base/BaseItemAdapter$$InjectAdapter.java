/*
 * Sets up Dagger member injection for BaseItemAdapter. attach requests bindings for the EventBus,
 * the user service, the recipe service, and the DisplayImageOptions qualified with
 * ForThumbnailsOptions. getDependencies lists them for graph validation. injectMembers copies each
 * binding's value into the adapter's protected fields. No supertype binding is requested, since
 * the adapter extends RecyclerView.Adapter. attach has to run before injectMembers.
 */
package com.solrilia.kitchenstories.ui.base;

import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

public final class BaseItemAdapter$$InjectAdapter extends Binding<BaseItemAdapter> implements MembersInjector<BaseItemAdapter> {
  private Binding<EventBus> bus;
  private Binding<UserService> mUserService;
  private Binding<RecipeService> mRecipeService;
  private Binding<DisplayImageOptions> mOptionsForThumbnails;

  public BaseItemAdapter$$InjectAdapter() {
    // With only a members key, this binding fills fields of adapters created elsewhere, such as
    // through BaseGridFragment's inject call, and cannot create one itself.
    super(null, "members/com.solrilia.kitchenstories.ui.base.BaseItemAdapter", false, BaseItemAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    bus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", BaseItemAdapter.class, getClass().getClassLoader());
    mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", BaseItemAdapter.class, getClass().getClassLoader());
    mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", BaseItemAdapter.class, getClass().getClassLoader());
    // The qualifier is part of the key string, so only DisplayImageOptions bound with
    // ForThumbnailsOptions satisfies it; an unqualified binding does not match.
    mOptionsForThumbnails = (Binding<DisplayImageOptions>) linker.requestBinding("@com.solrilia.kitchenstories.module.ForThumbnailsOptions()/com.nostra13.universalimageloader.core.DisplayImageOptions", BaseItemAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(mUserService);
    injectMembersBindings.add(mRecipeService);
    injectMembersBindings.add(mOptionsForThumbnails);
  }

  @Override
  public void injectMembers(BaseItemAdapter object) {
    // get() is called on each injection, so whether adapters share instances depends on how the
    // module scopes each binding.
    object.bus = bus.get();
    object.mUserService = mUserService.get();
    object.mRecipeService = mRecipeService.get();
    object.mOptionsForThumbnails = mOptionsForThumbnails.get();
  }

}
