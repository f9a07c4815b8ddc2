/*
 * Adapts the presenter's onDifficultySelected method into a Function1 that the difficulty buttons
 * view can call. The presenter is stored as the bound receiver. Invoke casts its argument to
 * Difficulty, rejects null, and returns Unit because the callback yields no value.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.basicinfo;

import com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo.PresenterMethods;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Forwards each difficulty chosen in the buttons view to onDifficultySelected on the presenter
 * captured at construction.
 */
final class UgcBasicInfoFragment$onViewCreated$5 extends FunctionReferenceImpl implements Function1 {
	UgcBasicInfoFragment$onViewCreated$5(PresenterMethods p) {
		// Arity 1 with p as the bound receiver; notifyDifficultyClicked casts receiver back to
		// PresenterMethods to make the call.
		super(1, p, PresenterMethods.class, "onDifficultySelected", "onDifficultySelected(Lcom/solrilia/kitchenstories/ultron/model/recipe/Difficulty;)V", 0);
	}

	@Override
	public Object invoke(Object p0) {
		this.notifyDifficultyClicked((Difficulty) p0);
		return Unit.INSTANCE;
	}

	public final void notifyDifficultyClicked(Difficulty p0) {
		Intrinsics.checkNotNullParameter(p0, "p0");
		((PresenterMethods) this.receiver).onDifficultySelected(p0);
	}
}
