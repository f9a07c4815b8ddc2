/*
 * A Dagger factory that builds a DraftRecipeStore, taking its DraftDb from an injected provider.
 */
package com.solrilia.kitchenstories.room;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DraftRecipeStore_Factory implements Factory<DraftRecipeStore> {
    private final Provider<DraftDb> draftDbProvider;

    public DraftRecipeStore_Factory(Provider<DraftDb> draftDbProvider) {
        this.draftDbProvider = draftDbProvider;
    }

    @Override
    public DraftRecipeStore get() {
        // Each call asks the provider for a DraftDb and builds a new store; this factory does no
        // caching of its own.
        return newInstance(this.draftDbProvider.get());
    }

    public static DraftRecipeStore_Factory create(Provider<DraftDb> draftDbProvider) {
        return new DraftRecipeStore_Factory(draftDbProvider);
    }

    public static DraftRecipeStore newInstance(DraftDb draftDb) {
        return new DraftRecipeStore(draftDb);
    }
}
