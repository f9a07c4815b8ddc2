/*
 * Adapts a two-argument function into a FlowCollector. emit passes each value and the continuation
 * to collector, returning the suspension marker when it suspends and Unit otherwise. collector
 * must be assigned before any emit.
 */
package com.solrilia.kitchenstories.common.util;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;

public final class FlowExtensionsKt$collect$$inlined$collect$1 implements FlowCollector<Object> {
    Function2 collector;

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        Object result = this.collector.invoke(value, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
