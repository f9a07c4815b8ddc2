/*
 * Supplies CookbookEditActivity instances and fills their injected fields for Dagger's object
 * graph. attach must run first. It asks the Linker for bindings by key string: UserService,
 * RecipeService, EventBus and the members binding of NavDrawerActivity. It keeps them in the four
 * fields. getDependencies reports all four as members-injection dependencies. get builds an
 * activity with the no-argument constructor and hands it to injectMembers. injectMembers copies
 * one instance from each service binding into the activity's fields, then lets the superclass
 * binding fill the inherited members.
 */
package com.solrilia.kitchenstories.ui.cookbook;

import com.solrilia.kitchenstories.service.api.RecipeService;
import com.solrilia.kitchenstories.service.api.UserService;
import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding representing an object's inject method. Used to inject fields and methods of
 * classes that are instantiated by the runtime, such as activities and fragments.
 */
public final class CookbookEditActivity$$InjectAdapter extends Binding<CookbookEditActivity> implements Provider<CookbookEditActivity>, MembersInjector<CookbookEditActivity> {
	private Binding<UserService> mUserService;
	private Binding<RecipeService> mRecipeService;
	private Binding<EventBus> mEventBus;
	private Binding<NavDrawerActivity> supertype;

	public CookbookEditActivity$$InjectAdapter() {
		// The first key is the provider key and the second, prefixed with members/, is the
		// members-injection key; false marks the binding as not a singleton.
		super("com.solrilia.kitchenstories.ui.cookbook.CookbookEditActivity", "members/com.solrilia.kitchenstories.ui.cookbook" +
				".CookbookEditActivity", false, CookbookEditActivity.class);
	}

	@SuppressWarnings("unchecked")
	@Override public void attach(Linker linker) {
		mUserService = (Binding<UserService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.UserService", CookbookEditActivity.class, getClass()
				.getClassLoader());
		mRecipeService = (Binding<RecipeService>) linker.requestBinding("com.solrilia.kitchenstories.service.api.RecipeService", CookbookEditActivity.class, getClass()
				.getClassLoader());
		mEventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", CookbookEditActivity.class, getClass().getClassLoader());
		// Unlike the three service lookups, this one passes false for mustHaveInjections and true
		// for library, so the superclass is accepted even without injected members of its own.
		supertype = (Binding<NavDrawerActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.NavDrawerActivity", CookbookEditActivity.class, getClass
				().getClassLoader(), false, true);
	}

	@Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(mUserService);
		injectMembersBindings.add(mRecipeService);
		injectMembersBindings.add(mEventBus);
		injectMembersBindings.add(supertype);
	}

	@Override public CookbookEditActivity get() {
		CookbookEditActivity result = new CookbookEditActivity();
		injectMembers(result);
		return result;
	}

	@Override public void injectMembers(CookbookEditActivity object) {
		object.mUserService = mUserService.get();
		object.mRecipeService = mRecipeService.get();
		object.mEventBus = mEventBus.get();
		// Runs after the three own fields are set, so NavDrawerActivity's members are filled last.
		supertype.injectMembers(object);
	}

}
