/*
 * Dagger factory for BuildConfiguration. create returns one shared factory kept in a nested holder
 * class, and every get or newInstance call returns a new BuildConfiguration.
 */
package com.solrilia.kitchenstories.common.datasource;

import dagger.internal.Factory;

public final class BuildConfiguration_Factory implements Factory<BuildConfiguration> {

    /**
     * The JVM initialises this class on first access, so the shared factory is built only when
     * create is first called.
     */
    private static final class InstanceHolder {
        private static final BuildConfiguration_Factory instance = new BuildConfiguration_Factory();
    }

    public static BuildConfiguration_Factory create() {
        return BuildConfiguration_Factory.InstanceHolder.instance;
    }

    public static BuildConfiguration newInstance() {
        return new BuildConfiguration();
    }

    @Override
    public BuildConfiguration get() {
        return newInstance();
    }
}
