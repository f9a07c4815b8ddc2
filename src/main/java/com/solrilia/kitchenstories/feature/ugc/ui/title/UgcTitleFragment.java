/*
 * Lets the user edit a recipe title and a recipe photo, with both wired to an injected
 * UgcTitlePresenter through the PresenterMethods interface. The constructor sets up the
 * view-binding delegate, a transition, and the presenter delegate. That delegate gets this
 * fragment as its view and gets tracking values read from the fragment arguments. onViewCreated
 * configures the title field and forwards clicks, focus and edits to the presenter. The presenter
 * calls back through the ViewMethods overrides to set the text, show the image, open the media
 * options dialog or show messages, and dialog choices return through onAddMediaOptionSelected.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.title;

import com.google.android.material.snackbar.Snackbar;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.feature.common.AddMediaOption;
import com.solrilia.kitchenstories.feature.common.dialog.AddMediaOptionsDialogFragment;
import com.solrilia.kitchenstories.feature.common.dialog.AddMediaOptionsDialogFragmentListener;
import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.EditTextExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.FragmentUgcTitleBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.title.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.title.UgcTitlePresenter;
import com.solrilia.kitchenstories.feature.ugc.presentation.title.ViewMethods;
import com.solrilia.kitchenstories.feature.ugc.ui.common.UgcInputFilter;
import com.solrilia.kitchenstories.feature.ugc.ui.common.image.UploadImageView;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UgcTitleFragment extends BaseFragment implements ViewMethods, AddMediaOptionsDialogFragmentListener {
    /**
     * Property metadata passed to the delegates: index 0 is binding and index 1 is presenter, and
     * getBinding and getPresenter depend on that order.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcTitleFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/ugc/databinding/FragmentUgcTitleBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcTitleFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/title/PresenterMethods;"))};
    private final FragmentViewBindingProperty binding$delegate;
    /**
     * Set once in the constructor and returned unchanged by getTransition.
     */
    private final FragmentTransition transition;
    private final PresenterInjectionDelegate presenter$delegate;

    public UgcTitleFragment() {
        super(R.layout.fragment_ugc_title);
        // Supplies this fragment as the view of the injected presenter
        final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            ViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return UgcTitleFragment.this;
            }
        }
        final ViewProvider viewProvider = new ViewProvider();
        Class<UgcTitlePresenter> cls = UgcTitlePresenter.class;
        // The binding is built from the fragment's view by the shared bind function, so getBinding
        // needs a view to exist and is used from onViewCreated on.
        this.binding$delegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, UgcTitleFragment$binding$2.INSTANCE, null, 2, null);
        this.transition = FragmentTransitionKt.getSecondaryTransition();
        // Hands the tracking values from the fragment arguments to the presenter
        final class TrackingPropertiesInjector extends Lambda implements Function1 {
            TrackingPropertiesInjector() {
                super(1);
            }

            /**
             * Both values come from the same arguments bundle. A missing bundle counts as missing
             * values, so a fragment created without arguments ends in the OPEN_FROM exception.
             */
            public final void inject(UgcTitlePresenter ugcTitlePresenter) {
                TrackPropertyValue recipeStatus = null;
                Intrinsics.checkNotNullParameter(ugcTitlePresenter, "$this$injectPresenter");
                Bundle arguments = UgcTitleFragment.this.getArguments();
                TrackPropertyValue openFrom = arguments == null ? null : BundleExtensionsKt.getTrackPropertyValue(arguments, "extra_open_from");
                // Both keys are required. With open-from present but status absent, the
                // RECIPE_STATUS exception is thrown, so setTrackingProperties runs only when both
                // values are non-null.
                if (openFrom != null) {
                    Bundle statusArguments = UgcTitleFragment.this.getArguments();
                    if (statusArguments != null) {
                        recipeStatus = BundleExtensionsKt.getTrackPropertyValue(statusArguments, "EXTRA_RECIPE_STATUS");
                    }
                    if (recipeStatus != null) {
                        ugcTitlePresenter.setTrackingProperties(openFrom, recipeStatus);
                    } else {
                        throw new IllegalArgumentException("RECIPE_STATUS is required");
                    }
                } else {
                    throw new IllegalArgumentException("OPEN_FROM is required");
                }
            }

            @Override
            public Object invoke(Object obj) {
                inject((UgcTitlePresenter) obj);
                return Unit.INSTANCE;
            }
        }
        // The delegate receives the fragment, the view provider, the presenter class and the
        // tracking injector, and getPresenter reads the presenter back from it.
        this.presenter$delegate = new PresenterInjectionDelegate(this, viewProvider, cls, new TrackingPropertiesInjector());
    }

    /**
     * Static bridge that TitleChangeListener uses to reach the private getPresenter.
     */
    public static final PresenterMethods access$getPresenter(UgcTitleFragment fragment) {
        return fragment.getPresenter();
    }

    private final FragmentUgcTitleBinding getBinding() {
        return (FragmentUgcTitleBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenter$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    public FragmentTransition getTransition() {
        return this.transition;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The field is set up in this order: delayed focus reset, input filters, click-or-focus
        // handler, IME done action, and finally the text listener.
        final EditText editText = getBinding().titleInput;
        EditTextExtensionsKt.resetFocusDelayed(editText);
        // setFilters replaces any filters already on the field. The length cap comes from the
        // ugc_title_max_length integer resource, and UgcInputFilter runs after that cap because
        // filters apply in array order.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editText.getResources().getInteger(R.integer.ugc_title_max_length)), new UgcInputFilter()});
        // Clicking or focusing the field calls the presenter's onRecipeTitleEditClicked through
        // the wrapper.
        EditTextExtensionsKt.setOnClickOrFocusListener(editText, new UgcTitleFragment$onViewCreated$1$1(getPresenter()));
        EditTextExtensionsKt.setImeActionDoneDefault(editText, 32, null, 2, null);
        // Forwards every edit of the title to the presenter
        final class TitleChangeListener extends Lambda implements Function1 {
            TitleChangeListener() {
                super(1);
            }

            public final void afterTextChanged(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Edits reach the presenter only while the fragment is resumed.
                if (UgcTitleFragment.this.isResumed()) {
                    UgcTitleFragment.access$getPresenter(UgcTitleFragment.this).onTitleChanged(it);
                }
            }

            @Override
            public Object invoke(Object obj) {
                afterTextChanged((String) obj);
                return Unit.INSTANCE;
            }
        }
        // Because the filters were set first, the text this listener sees has already passed the
        // length cap and UgcInputFilter.
        EditTextExtensionsKt.addAfterTextChangedListener(editText, new TitleChangeListener());
    }

    @Override
    public void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        // This writes to the same field the text listener watches, and that listener forwards
        // edits only while the fragment is resumed.
        getBinding().titleInput.setText(title);
    }

    @Override
    public void showError(int errorMessageRes) {
        // A snack bar appears only when the host is a BaseActivity. With no activity or with
        // another activity type, the call does nothing.
        FragmentActivity fragmentActivity = getActivity();
        BaseActivity activity = fragmentActivity instanceof BaseActivity ? (BaseActivity) fragmentActivity : null;
        if (activity != null) {
            activity.showSnackBar(errorMessageRes, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
        }
    }

    @Override
    public void showEmptyState() {
        // Delegates to the ViewMethods default applyDefaultMediaPickerStop, passing this fragment.
        ViewMethods.DefaultImpls.applyDefaultMediaPickerStop(this);
    }

    /**
     * The dialog is shown in the child fragment manager under the tag AddMediaOptionsDialog. This
     * fragment implements the dialog's listener interface, whose callback is
     * onAddMediaOptionSelected.
     */
    @Override
    public void showAddMediaOptions(boolean showDelete, boolean showVideoOptions) {
        // Both flags are passed to the dialog unchanged.
        AddMediaOptionsDialogFragment.Companion.newInstance(showDelete, showVideoOptions).show(getChildFragmentManager(), "AddMediaOptionsDialog");
    }

    @Override
    public void openCamera() {
        // Uses the same BaseActivity guard as showError, so without such a host no message is
        // shown.
        FragmentActivity fragmentActivity = getActivity();
        BaseActivity activity = fragmentActivity instanceof BaseActivity ? (BaseActivity) fragmentActivity : null;
        if (activity != null) {
            activity.showSnackBar(R.string.ugc_open_camera_message, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
        }
    }

    @Override
    public void showImage(Image image, boolean isLocalFileOnly) {
        // The prompt string is resolved on each call and passed along with the image and the
        // local-file flag.
        UploadImageView uploadImageView = getBinding().recipeImage;
        String prompt = getString(R.string.ugc_title_recipe_photo_prompt);
        Intrinsics.checkNotNullExpressionValue(prompt, "getString(R.string.ugc_title_recipe_photo_prompt)");
        // A new wrapper is created per call, so tapping the photo view reaches the current
        // presenter's onAddRecipePhotoClicked.
        uploadImageView.bindImage(image, prompt, isLocalFileOnly, new UgcTitleFragment$showRecipeImage$1(getPresenter()));
    }

    @Override
    public void openGallery() {
        // Uses the same BaseActivity guard as showError.
        FragmentActivity fragmentActivity = getActivity();
        BaseActivity activity = fragmentActivity instanceof BaseActivity ? (BaseActivity) fragmentActivity : null;
        if (activity != null) {
            activity.showSnackBar(R.string.ugc_open_gallery_message, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
        }
    }

    @Override
    public void showPermissionRationale() {
        // Delegates to the ViewMethods default applyDefaultMediaPickerStart, passing this
        // fragment.
        ViewMethods.DefaultImpls.applyDefaultMediaPickerStart(this);
    }

    @Override
    public void hideProgress() {
        // Uses the same BaseActivity guard as showError, so this shows a snack bar message rather
        // than changing any view.
        FragmentActivity fragmentActivity = getActivity();
        BaseActivity activity = fragmentActivity instanceof BaseActivity ? (BaseActivity) fragmentActivity : null;
        if (activity != null) {
            activity.showSnackBar(R.string.ugc_hide_progress_message, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
        }
    }

    @Override
    public void onAddMediaOptionSelected(AddMediaOption addMediaOption) {
        // A null option is rejected under the name chosenOption, and any other option goes to the
        // presenter unchanged.
        Intrinsics.checkNotNullParameter(addMediaOption, "chosenOption");
        getPresenter().onAddMediaOptionSelected(addMediaOption);
    }

    @Override
    public void showVideoTrimmer() {
        Context context = getContext();
        // Without a context, as when the fragment is detached, no toast is shown. The duration 1
        // equals Toast.LENGTH_LONG.
        if (context != null) {
            AndroidExtensionsKt.showToastResource(context, R.string.ugc_video_trimmer_message, 1);
        }
    }
}
