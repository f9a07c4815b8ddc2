package com.solrilia.kitchenstories.mvp.howto;

import com.solrilia.kitchenstories.ui.base.NavDrawerActivity;
import com.solrilia.kitchenstories.ui.util.sharing.ShareManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing how to inject the {@link HowToActivity}.
 */
public final class HowToActivity$$InjectAdapter extends Binding<HowToActivity> {
	private Binding<ShareManager> mSharingHelper;
	private Binding<NavDrawerActivity> supertype;

	/**
	 * Creates a new <code>HowToActivity</code> injection binding.
	 */
	public HowToActivity$$InjectAdapter() {
		super("com.solrilia.kitchenstories.mvp.howto.HowToActivity", "members/com.solrilia.kitchenstories.mvp.howto.HowToActivity", false, HowToActivity.class);
	}

	/**
	 * Attaches the bindings required for this injection binding with the {@link Linker}.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(final Linker linker) {
		// The key is the fully qualified type name and must match the @Inject field type.
		mSharingHelper = (Binding<ShareManager>) linker.requestBinding("com.solrilia.kitchenstories.ui.util.sharing.ShareManager", HowToActivity.class, getClass().getClassLoader());

		// The members binding of the superclass injects the fields that NavDrawerActivity
		// declares.
		supertype = (Binding<NavDrawerActivity>) linker.requestBinding("members/com.solrilia.kitchenstories.ui.base.NavDrawerActivity", HowToActivity.class, getClass().getClassLoader(), false, true);

	}

	/**
	 * Specifies the bindings which should be injected for the {@link HowToActivity} object:
	 * its own {@code @Inject} fields and the {@link NavDrawerActivity}'s members.
	 */
	@Override
	public void getDependencies(final Set<Binding<?>> getBindings, final Set<Binding<?>> injectMembersBindings) {
		// Both are members-injection dependencies; the activity has no constructor dependencies.
		injectMembersBindings.add(mSharingHelper);
		injectMembersBindings.add(supertype);
	}

	/**
	 * This method is called by Dagger to create an instance of our specific {@link HowToActivity}.
	 * And this method will call the injectMembers with the just created instance.
	 * @return Returns an instance of {@link HowToActivity}.
	 */
	@Override
	public HowToActivity get() {
		final HowToActivity result = new HowToActivity();
		injectMembers(result);
		return result;
	}

	/**
	 * This method is called by Dagger to inject dependencies.
	 * @param object Is needed to set the dependencies.
	 */
	@Override
	public void injectMembers(final HowToActivity object) {
		// Own field first, then the superclass members.
		object.mSharingHelper = mSharingHelper.get();

		supertype.injectMembers(object);
	}
}
