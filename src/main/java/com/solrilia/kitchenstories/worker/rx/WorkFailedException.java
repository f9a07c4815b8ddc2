/*
 * Signals failed work to WorkDataObserver's subscriber; a direct Throwable subclass, so catching
 * Exception misses it.
 */
package com.solrilia.kitchenstories.worker.rx;

import kotlin.jvm.internal.Intrinsics;

public final class WorkFailedException extends Throwable {
    public WorkFailedException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
