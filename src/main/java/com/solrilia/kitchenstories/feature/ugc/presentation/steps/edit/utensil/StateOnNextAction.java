package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import unnamed.bz0;
import unnamed.e01;
import unnamed.iq3;
import unnamed.zh;

/**
 * Function reference to the state subject's onNext, used as the subscriber's onNext callback.
 */
final class StateOnNextAction extends e01 implements bz0 {
    StateOnNextAction(zh<UtensilDetailedInfoState> subject) {
        super(1, subject, zh.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        // The cast throws ClassCastException for any value that is not a UtensilDetailedInfoState.
        emit((UtensilDetailedInfoState) value);
        return iq3.a;
    }

    public final void emit(UtensilDetailedInfoState state) {
        ((zh) p).e(state);
    }
}
