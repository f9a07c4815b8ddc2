package com.solrilia.kitchenstories.room.di;

import android.content.Context;

import com.solrilia.kitchenstories.room.DraftDb;

import unnamed.ch2;
import unnamed.eq0;
import unnamed.ue2;

public final class RoomDbModule_ProvideDbFactory implements eq0<DraftDb> {
    private final RoomDbModule module;
    private final ch2<Context> contextProvider;

    public RoomDbModule_ProvideDbFactory(RoomDbModule module, ch2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RoomDbModule_ProvideDbFactory create(RoomDbModule module, ch2<Context> contextProvider) {
        return new RoomDbModule_ProvideDbFactory(module, contextProvider);
    }

    public static DraftDb provideDb(RoomDbModule instance, Context context) {
        return ue2.e(instance.createDraftDb(context));
    }

    @Override
    public DraftDb get() {
        // Each call runs createDraftDb again, so every get() builds a new database instance. The
        // Context is read from the provider only at this point.
        return provideDb(module, contextProvider.get());
    }
}
