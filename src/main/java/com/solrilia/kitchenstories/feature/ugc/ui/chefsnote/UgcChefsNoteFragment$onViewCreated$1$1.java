/*
 * Function0 that lets UgcChefsNoteFragment hand the presenter's markNoteChanged method to an
 * EditText extension as a callback. Invoke takes no argument, calls the bound presenter and
 * returns Unit.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.chefsnote;

import com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote.PresenterMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

/**
 * Calls markNoteChanged on the presenter captured at construction. Used as the note
 * editor's click-or-focus callback.
 */
final class UgcChefsNoteFragment$onViewCreated$1$1 extends FunctionReferenceImpl implements Function0 {
	UgcChefsNoteFragment$onViewCreated$1$1(PresenterMethods p) {
		// Arity 0 with p bound as the receiver, which is later cast back to PresenterMethods.
		super(0, p, PresenterMethods.class, "markNoteChanged", "markNoteChanged()V", 0);
	}

	@Override
	public Object invoke() {
		this.notifyChefsNoteEditClicked();
		return Unit.INSTANCE;
	}

	public final void notifyChefsNoteEditClicked() {
		((PresenterMethods) this.receiver).markNoteChanged();
	}
}
