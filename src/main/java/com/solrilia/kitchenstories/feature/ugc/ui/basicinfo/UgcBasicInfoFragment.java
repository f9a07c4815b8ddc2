/*
 * Screen for editing a user-created recipe's basic info: servings, preparation, baking and resting
 * times, and difficulty. User input flows one way to an injected presenter: label clicks, picker
 * results and difficulty taps are forwarded to it. The presenter drives the screen back through
 * the ViewMethods show methods, which set label text, open a bottom-sheet picker or move the
 * difficulty selection. Binding and presenter are property delegates read with descriptors from
 * $$delegatedProperties. The minutes format string is loaded lazily on first use.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.basicinfo;

import android.os.Bundle;
import android.view.View;

import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerDialog;
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerListener;
import com.solrilia.kitchenstories.feature.common.dialog.picker.BottomSheetPickerType;
import com.solrilia.kitchenstories.feature.common.dialog.picker.PickerColumn;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcBasicInfoBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo.UgcBasicInfoPresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.basicinfo.ViewMethods;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class UgcBasicInfoFragment extends BaseFragment implements ViewMethods, BottomSheetPickerListener {
	/**
	 * Reflective property descriptors handed to the delegates' getValue: index 0 is binding and
	 * index 1 is presenter.
	 */
	static final KProperty<Object>[] $$delegatedProperties;
	/**
	 * Builds the binding from the fragment's view through FragmentUgcBasicInfoBinding.bind, via
	 * the UgcBasicInfoFragment$binding$2 function object.
	 */
	private final FragmentViewBindingProperty binding$delegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, UgcBasicInfoFragment$binding$2.INSTANCE, null, 2, null);
	private final PresenterInjectionDelegate presenter$delegate;
	private final Lazy minutesString$delegate;
	/**
	 * Returned unchanged by getTransition; it is fixed at construction.
	 */
	private final FragmentTransition fragmentTransition = FragmentTransitionKt.getPrimaryTransition();

	static {
		// Sized 3, but only slots 0 and 1 are filled. The lazy minutes string is read through
		// Lazy.getValue without a descriptor, so slot 2 stays null.
		KProperty[] properties = new KProperty[3];
		properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcBasicInfoFragment.class), "binding",
				"getBinding()Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcBasicInfoBinding;"));
		properties[1] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcBasicInfoFragment.class), "presenter",
				"getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/basicinfo/PresenterMethods;"));
		$$delegatedProperties = properties;
	}

	public UgcBasicInfoFragment() {
		// The layout id goes to BaseFragment, which inflates the view that the binding later
		// wraps.
		super(R.layout.fragment_ugc_basic_info);
		// Supplies this fragment as the presenter's view only when the delegate asks for it, not
		// during construction.
		final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
			ViewProvider() {
				super(0);
			}

			@Override
			public final BaseViewMethods invoke() {
				return (BaseViewMethods) UgcBasicInfoFragment.this;
			}
		}
		// Presenter of type UgcBasicInfoPresenter. It talks back to this fragment through the
		// ViewMethods it implements.
		this.presenter$delegate = new PresenterInjectionDelegate<>(this, new ViewProvider(), UgcBasicInfoPresenter.class, null);
		final class MinutesStringProvider extends Lambda<String> implements Function0<String> {
			MinutesStringProvider() {
				super(0);
			}

			@Override
			public final String invoke() {
				return UgcBasicInfoFragment.this.getString(R.string.ugc_minutes_format);
			}
		}
		// getString needs the fragment attached to a context, so the lookup waits until the first
		// show call instead of running in the constructor.
		this.minutesString$delegate = LazyKt.lazy(new MinutesStringProvider());
	}

	private final FragmentUgcBasicInfoBinding getBinding() {
		return (FragmentUgcBasicInfoBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
	}

	private final PresenterMethods getPresenter() {
		return (PresenterMethods) this.presenter$delegate.getValue(this, $$delegatedProperties[1]);
	}

	private final String getMinutesString() {
		return (String) this.minutesString$delegate.getValue();
	}

	// Zero minutes are shown as "00"
	private final String formatTwoDigits(int value) {
		// Other values are not padded: 5 yields "5" and 45 yields "45".
		return value == 0 ? "00" : String.valueOf(value);
	}

	/**
	 * Click handler bodies used by onViewCreated. Each ignores the clicked view and looks up the
	 * presenter at click time before reporting which field was tapped.
	 */
	private static final void onViewCreated$lambda$0(UgcBasicInfoFragment this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.getPresenter().onServingsClicked();
	}

	private static final void onViewCreated$lambda$1(UgcBasicInfoFragment this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.getPresenter().onPrepTimeClicked();
	}

	private static final void onViewCreated$lambda$2(UgcBasicInfoFragment this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.getPresenter().onBakingTimeClicked();
	}

	private static final void onViewCreated$lambda$3(UgcBasicInfoFragment this$0, View it) {
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		this$0.getPresenter().onRestingTimeClicked();
	}

	@Override
	public void showPrepTime(int minutes) {
		// Prep time is shown in fourthText, the same view that reports prep-time clicks. The value
		// is passed through formatTwoDigits into the minutes format, so 0 becomes "00" and 30
		// becomes "30". Arrays.copyOf only copies the one-element argument array.
		getBinding().fourthText.setText((CharSequence) String.format(this.getMinutesString(), Arrays.copyOf(new Object[]{this.formatTwoDigits(minutes)}, 1)));
	}

	@Override
	public void showBakingTime(int minutes) {
		// Baking time goes to secondText, which is also the baking-time click target.
		getBinding().secondText.setText((CharSequence) String.format(this.getMinutesString(), Arrays.copyOf(new Object[]{this.formatTwoDigits(minutes)}, 1)));
	}

	@Override
	public void showRestingTime(int minutes) {
		// Resting time goes to sixthText, which is also the resting-time click target.
		getBinding().sixthText.setText((CharSequence) String.format(this.getMinutesString(), Arrays.copyOf(new Object[]{this.formatTwoDigits(minutes)}, 1)));
	}

	@Override
	public void showServingsLabel(String formattedServings) {
		Intrinsics.checkNotNullParameter(formattedServings, "formattedServings");
		// The servings text is shown exactly as given, with no local formatting; ninthText is also
		// the servings click target.
		getBinding().ninthText.setText((CharSequence) formattedServings);
	}

	@Override
	public void showPicker(BottomSheetPickerType type, PickerColumn firstColumn, PickerColumn secondColumn) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(firstColumn, "firstColumn");
		// Only type and firstColumn are checked, so secondColumn may be null. The dialog is added
		// to the child fragment manager under the tag "BottomSheetPickerDialog".
		BottomSheetPickerDialog.Companion.create(type, firstColumn, secondColumn).show(this.getChildFragmentManager(), "BottomSheetPickerDialog");
	}

	@Override
	public void onValuePicked(BottomSheetPickerType type, int value, int index) {
		Intrinsics.checkNotNullParameter(type, "type");
		// BottomSheetPickerListener callback. It passes type, value and index to the presenter
		// unchanged.
		this.getPresenter().onPickerValueChanged(type, value, index);
	}

	@Override
	public void showDifficulty(Difficulty difficulty) {
		Intrinsics.checkNotNullParameter(difficulty, "difficulty");
		// Sets the selection outright, with no reference to any earlier one.
		getBinding().difficultyButtons.showSelection(difficulty);
	}

	@Override
	public void showDifficultyChange(Difficulty previousDifficulty, Difficulty newDifficulty) {
		Intrinsics.checkNotNullParameter(previousDifficulty, "previousDifficulty");
		Intrinsics.checkNotNullParameter(newDifficulty, "newDifficulty");
		// The buttons view gets both the old and the new difficulty so it can move the selection
		// between them.
		getBinding().difficultyButtons.updateSelection(previousDifficulty, newDifficulty);
	}

	@Override
	public FragmentTransition getTransition() {
		return this.fragmentTransition;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// Calls the base class first, so its setup is done before the listeners below are
		// attached.
		super.onViewCreated(view, savedInstanceState);
		// Captured by the listener lambdas, which pass it to the static handler bodies.
		UgcBasicInfoFragment fragment = this;
		getBinding().ninthText.setOnClickListener(clickedView -> onViewCreated$lambda$0(fragment, clickedView));
		getBinding().fourthText.setOnClickListener(clickedView -> onViewCreated$lambda$1(fragment, clickedView));
		getBinding().secondText.setOnClickListener(clickedView -> onViewCreated$lambda$2(fragment, clickedView));
		getBinding().sixthText.setOnClickListener(clickedView -> onViewCreated$lambda$3(fragment, clickedView));
		// Unlike the click handlers, this fetches the presenter once now and keeps it inside the
		// function reference.
		getBinding().difficultyButtons.setOnDifficultySelected(new UgcBasicInfoFragment$onViewCreated$5(this.getPresenter()));
	}
}
