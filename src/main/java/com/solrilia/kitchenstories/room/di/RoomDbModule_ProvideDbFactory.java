/*
 * Supplies a DraftDb to Dagger. get pulls a Context from the provider and hands it, together with
 * the stored module, to the static provideDb. provideDb calls createDraftDb and passes the result
 * through checkNotNullFromProvides, which throws if the module returns null.
 */
package com.solrilia.kitchenstories.room.di;

import android.content.Context;

import com.solrilia.kitchenstories.room.DraftDb;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomDbModule_ProvideDbFactory implements Factory<DraftDb> {
    private final RoomDbModule module;
    private final Provider<Context> contextProvider;

    public RoomDbModule_ProvideDbFactory(RoomDbModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RoomDbModule_ProvideDbFactory create(RoomDbModule module, Provider<Context> contextProvider) {
        return new RoomDbModule_ProvideDbFactory(module, contextProvider);
    }

    public static DraftDb provideDb(RoomDbModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.createDraftDb(context));
    }

    /**
     * Nothing is cached here, so each call runs createDraftDb again and builds a new database
     * object.
     */
    @Override
    public DraftDb get() {
        return provideDb(module, contextProvider.get());
    }
}
