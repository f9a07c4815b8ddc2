package com.solrilia.kitchenstories.feature.common.extension;

import unnamed.Action1;
import unnamed.ArityLambda;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Binds a one-argument function to a fixed argument. Each call of b passes that same argument and
 * returns Unit.
 */
public final class ClickListenerExtensionsKt$toParameterlessLambda$1 extends ArityLambda
        implements Function0<Unit> {
    final Action1<Object, Unit> $function;
    final Object $argument;

    public ClickListenerExtensionsKt$toParameterlessLambda$1(Action1<Object, Unit> $function, Object $argument) {
        super(0);
        this.$function = $function;
        this.$argument = $argument;
    }

    public final void invoke() {
        this.$function.invoke(this.$argument);
    }

    @Override
    public Unit b() {
        invoke();
        return Unit.a;
    }
}
