/*
 * Adapts EventBusModule to a Factory<EventBus>. Both get() and the static provideEventBus call the
 * module's getEventBus(), which returns the default EventBus instance, and
 * checkNotNullFromProvides throws if that result is null.
 */
package com.solrilia.kitchenstories.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

public final class EventBusModule_ProvideMainThreadEventBus$app_mobile_playReleaseFactory implements Factory<EventBus> {
    private final EventBusModule module;

    public EventBusModule_ProvideMainThreadEventBus$app_mobile_playReleaseFactory(EventBusModule module) {
        this.module = module;
    }

    @Override
    public EventBus get() {
        return provideEventBus(module);
    }

    /**
     * Static shorthand that wraps the given module in a new factory.
     */
    public static EventBusModule_ProvideMainThreadEventBus$app_mobile_playReleaseFactory create(EventBusModule module) {
        return new EventBusModule_ProvideMainThreadEventBus$app_mobile_playReleaseFactory(module);
    }

    public static EventBus provideEventBus(EventBusModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.getEventBus());
    }
}
