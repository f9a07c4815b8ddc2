/*
 * Hands out MoshiSerializer objects through one shared factory; every get creates a fresh
 * serializer, and each one builds its own Moshi.
 */
package com.solrilia.kitchenstories.repository.common.impl;

import dagger.internal.Factory;

public final class MoshiSerializer_Factory implements Factory<MoshiSerializer> {

    public static MoshiSerializer_Factory create() {
        return MoshiSerializer_Factory.InstanceHolder.INSTANCE;
    }

    public static MoshiSerializer newInstance() {
        return new MoshiSerializer();
    }

    @Override
    public MoshiSerializer get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final MoshiSerializer_Factory INSTANCE = new MoshiSerializer_Factory();
    }
}
