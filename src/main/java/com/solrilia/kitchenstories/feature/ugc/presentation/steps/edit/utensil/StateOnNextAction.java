/*
 * Wraps a BehaviorSubject's onNext as a Kotlin one-argument function so it can serve as a
 * subscribe callback. Each value received is pushed into the subject as a
 * UtensilDetailedInfoState, and the call returns Unit.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Function reference to the state subject's onNext, used as the subscriber's onNext callback.
 */
final class StateOnNextAction extends FunctionReferenceImpl implements Function1 {
    StateOnNextAction(BehaviorSubject<UtensilDetailedInfoState> subject) {
        // Arity 1 with the subject as the bound receiver; emit later reads that receiver back and
        // casts it to BehaviorSubject.
        super(1, subject, BehaviorSubject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        emit((UtensilDetailedInfoState) value);
        return Unit.INSTANCE;
    }

    public final void emit(UtensilDetailedInfoState state) {
        ((BehaviorSubject) receiver).onNext(state);
    }
}
