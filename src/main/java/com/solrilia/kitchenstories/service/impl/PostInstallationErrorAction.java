/*
 * Kotlin Function1 used as the onError callback of the installation upload; it hands the throwable
 * with a fixed message to handleLoggingWithException and returns Unit.
 */
package com.solrilia.kitchenstories.service.impl;

import com.solrilia.kitchenstories.ultron.util.UltronErrorHelperKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class PostInstallationErrorAction implements Function1<Throwable, Unit> {
    static final PostInstallationErrorAction INSTANCE = new PostInstallationErrorAction();

    private PostInstallationErrorAction() {
    }

    @Override
    public Unit invoke(Throwable throwable) {
        UltronErrorHelperKt.handleLoggingWithException(throwable, "could not send installation data via post");
        return Unit.INSTANCE;
    }
}
