/*
 * Screen where the user writes a chef's note for a user-created recipe. The presenter is injected
 * through a delegate with this fragment as its view, and it pushes note text in through
 * showChefsNote. onViewCreated sets up the note EditText in several steps. It resets focus after a
 * delay, then applies a resource-defined length cap and a whitespace filter. It wires a
 * click-or-focus callback to markNoteChanged and sets the IME done action. Finally it adds an
 * after-text-changed listener that saves each edit through saveChefsNote while the fragment is
 * resumed.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.chefsnote;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.inputfilters.RedundantWhitespaceInputFilter;
import com.solrilia.kitchenstories.feature.common.util.view.EditTextExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcChefsNoteBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote.UgcChefsNotePresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.chefsnote.ViewMethods;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class UgcChefsNoteFragment extends BaseFragment implements ViewMethods {
	/**
	 * Descriptors for the delegated properties: index 0 is binding and index 1 is presenter. Both
	 * are passed to the matching getValue calls.
	 */
	static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcChefsNoteFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcChefsNoteBinding;")), (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcChefsNoteFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/chefsnote/PresenterMethods;"))};
	/**
	 * The binding is created from the fragment's view through UgcChefsNoteFragment$binding$2.
	 */
	private final FragmentViewBindingProperty binding$delegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, UgcChefsNoteFragment$binding$2.INSTANCE, null, 2, null);
	private final PresenterInjectionDelegate presenter$delegate;
	private final FragmentTransition fragmentTransition = FragmentTransitionKt.getPrimaryTransition();

	public UgcChefsNoteFragment() {
		super(R.layout.fragment_ugc_chefs_note);
		// Supplies this fragment as the presenter's view only when the delegate requests it.
		final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
			ViewProvider() {
				super(0);
			}

			@Override
			public final BaseViewMethods invoke() {
				return (BaseViewMethods) UgcChefsNoteFragment.this;
			}
		}
		// The presenter's concrete type is UgcChefsNotePresenter; results come back through the
		// ViewMethods this fragment implements.
		this.presenter$delegate = new PresenterInjectionDelegate<>(this, new ViewProvider(), UgcChefsNotePresenter.class, null);
	}

	/**
	 * Static route to the private presenter getter; ChefsNoteTextListener goes through it when
	 * saving text.
	 */
	public static final PresenterMethods access$getPresenter(UgcChefsNoteFragment fragment) {
		return fragment.getPresenter();
	}

	private final FragmentUgcChefsNoteBinding getBinding() {
		return (FragmentUgcChefsNoteBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
	}

	private final PresenterMethods getPresenter() {
		return (PresenterMethods) this.presenter$delegate.getValue(this, $$delegatedProperties[1]);
	}

	@Override
	public FragmentTransition getTransition() {
		return this.fragmentTransition;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		EditText editText = getBinding().noteEditor;
		Intrinsics.checkNotNullExpressionValue(editText, "");
		EditTextExtensionsKt.resetFocusDelayed(editText);
		// Filters run in array order. LengthFilter first caps the text at the
		// ugc_chefs_note_max_length integer resource, then RedundantWhitespaceInputFilter
		// processes the result.
		editText.setFilters(new InputFilter[]{(InputFilter) (new InputFilter.LengthFilter(editText.getResources().getInteger(R.integer.ugc_chefs_note_max_length))), (InputFilter) (new RedundantWhitespaceInputFilter())});
		// The presenter is fetched once here and captured; any click on the editor or focus gained
		// calls markNoteChanged.
		EditTextExtensionsKt.setOnClickOrFocusListener(editText, (Function0) (new UgcChefsNoteFragment$onViewCreated$1$1(this.getPresenter())));
		EditTextExtensionsKt.setImeActionDoneDefault(editText, 0, null, 3, null);
		// Only forwards text changes while the fragment is in the resumed state
		final class ChefsNoteTextListener extends Lambda implements Function1 {
			ChefsNoteTextListener() {
				super(1);
			}

			public final void onTextChanged(String it) {
				Intrinsics.checkNotNullParameter(it, "it");
				// Edits made while not resumed are dropped here and never reach saveChefsNote.
				if (UgcChefsNoteFragment.this.isResumed()) {
					UgcChefsNoteFragment.access$getPresenter(UgcChefsNoteFragment.this).saveChefsNote(it);
				}
			}

			@Override
			public Object invoke(Object p1) {
				// Casts the listener argument to String; a null value then throws from the
				// not-null check in onTextChanged.
				this.onTextChanged((String) p1);
				return Unit.INSTANCE;
			}
		}
		// setText in showChefsNote also triggers this listener, so text pushed from the presenter
		// is only saved back while the fragment is resumed.
		EditTextExtensionsKt.addAfterTextChangedListener(editText, (Function1) (new ChefsNoteTextListener()));
	}

	@Override
	public void showChefsNote(String chefsNote) {
		Intrinsics.checkNotNullParameter(chefsNote, "chefsNote");
		// Replaces the whole editor contents with the presenter's note; the length and whitespace
		// filters set above also apply to this text.
		getBinding().noteEditor.setText((CharSequence) chefsNote);
	}
}
