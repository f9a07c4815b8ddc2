/*
 * Fills the two @Inject fields of TimerView, the utility service and the event bus, by calling
 * get() on the matching providers each time injectMembers runs.
 */
package com.solrilia.kitchenstories.ui.widget;

import com.solrilia.kitchenstories.service.api.UtilityService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TimerView_MembersInjector implements MembersInjector<TimerView> {
	private final Provider<UtilityService> mUtilityServiceProvider;

	private final Provider<EventBus> mEventBusProvider;

	public TimerView_MembersInjector(Provider<UtilityService> mUtilityServiceProvider,
			Provider<EventBus> mEventBusProvider) {
		// These asserts run only when JVM assertions are enabled; otherwise a null provider
		// surfaces later as a NullPointerException in injectMembers.
		assert mUtilityServiceProvider != null;
		this.mUtilityServiceProvider = mUtilityServiceProvider;
		assert mEventBusProvider != null;
		this.mEventBusProvider = mEventBusProvider;
	}

	public static MembersInjector<TimerView> create(Provider<UtilityService> mUtilityServiceProvider,
			Provider<EventBus> mEventBusProvider) {
		return new TimerView_MembersInjector(mUtilityServiceProvider, mEventBusProvider);
	}

	@Override
	public void injectMembers(TimerView instance) {
		// A null target fails at once with a NullPointerException, before any provider is called.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.mUtilityService = mUtilityServiceProvider.get();
		instance.mEventBus = mEventBusProvider.get();
	}
}
