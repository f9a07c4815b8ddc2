package com.solrilia.kitchenstories.feature.common.extension;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Binds a one-argument function to a fixed argument. Each call passes that same argument and
 * returns Unit.
 */
public final class ClickListenerExtensionsKt$toParameterlessLambda$1 extends Lambda<Unit>
        implements Function0<Unit> {
    final Function1<Object, Unit> $function;
    final Object $argument;

    public ClickListenerExtensionsKt$toParameterlessLambda$1(Function1<Object, Unit> $function, Object $argument) {
        super(0);
        this.$function = $function;
        this.$argument = $argument;
    }

    public final void invoke2() {
        this.$function.invoke(this.$argument);
    }

    @Override
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }
}
