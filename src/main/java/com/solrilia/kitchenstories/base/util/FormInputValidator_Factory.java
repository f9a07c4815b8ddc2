/*
 * Dagger factory for the stateless FormInputValidator. create returns one shared factory held in a
 * lazily loaded holder class, while get builds a new validator on each call.
 */
package com.solrilia.kitchenstories.base.util;

import dagger.internal.Factory;

public final class FormInputValidator_Factory implements Factory<FormInputValidator> {

    private static final class InstanceHolder {

        private static final FormInputValidator_Factory INSTANCE = new FormInputValidator_Factory();
    }

    public FormInputValidator_Factory() {
    }

    public static FormInputValidator_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FormInputValidator newInstance() {
        return new FormInputValidator();
    }

    @Override
    public FormInputValidator get() {
        return newInstance();
    }
}
