/*
 * A Dagger factory. Each get call takes a wrapper from the provider and builds a new
 * TimerRepository with it, and create only wraps the provider without calling it.
 */
package com.solrilia.kitchenstories.service;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimerRepository_Factory implements Factory<TimerRepository> {
    private final Provider<TimerServiceWrapper> timerServiceWrapperProvider;

    public TimerRepository_Factory(Provider<TimerServiceWrapper> timerServiceWrapperProvider) {
        this.timerServiceWrapperProvider = timerServiceWrapperProvider;
    }

    @Override
    public TimerRepository get() {
        return new TimerRepository(timerServiceWrapperProvider.get());
    }

    public static TimerRepository_Factory create(Provider<TimerServiceWrapper> timerServiceWrapperProvider) {
        return new TimerRepository_Factory(timerServiceWrapperProvider);
    }
}
