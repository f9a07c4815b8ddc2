/*
 * Dialog that asks the user for feedback and changes its content according to the answer, with the
 * logic split between a presenter and this view. The fragment implements ViewMethods and gets a
 * FeedbackRequestPresenter through PresenterInjectionDelegate, which receives a lambda that
 * returns this fragment as the view. Clicks go to static handlers that forward answers, rate and
 * share to the presenter through PresenterMethods. showPositiveFeedback and showNegativeFeedback,
 * the ViewMethods the presenter can call, replace the first prompt with follow-up text and one
 * action button. onResume sizes the window.
 */
package com.solrilia.kitchenstories.feature.common.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.DialogFeedbackRequestBinding;
import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.FeedbackRequestPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.PresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest.ViewMethods;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class FeedbackRequestDialogFragment extends BaseDialogFragment implements ViewMethods {
    private final FragmentViewBindingProperty binding$delegate;
    /**
     * getPresenter reads the presenter from this delegate; the constructor builds it with the view
     * supplier and the presenter class.
     */
    private final PresenterInjectionDelegate presenter$delegate;
    /**
     * Metadata for the two delegated properties: index 0 is binding and index 1 is presenter, and
     * each getter passes its own entry.
     */
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackRequestDialogFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/common/databinding/DialogFeedbackRequestBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FeedbackRequestDialogFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/common/presentation/feedbackrequest/PresenterMethods;"))};
    public FeedbackRequestDialogFragment() {
        super(R.layout.dialog_feedback_request);
        this.binding$delegate = FragmentViewBindingPropertyKt.viewBindingPropertyDefault(this, FeedbackRequestDialogFragment$binding$2.INSTANCE, null, 2, null);
        // Supplies this fragment as the view of the injected presenter.
        final class _presenter$2 extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            _presenter$2() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return FeedbackRequestDialogFragment.this;
            }
        }
        // FeedbackRequestPresenter.class selects the presenter type, and the lambda hands this
        // fragment over only when the delegate invokes it.
        this.presenter$delegate = new PresenterInjectionDelegate(this, new _presenter$2(), FeedbackRequestPresenter.class, null);
    }

    private final DialogFeedbackRequestBinding getBinding() {
        return (DialogFeedbackRequestBinding) binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final PresenterMethods getPresenter() {
        // Cast to PresenterMethods, the interface the click handlers call, not to the concrete
        // presenter class.
        return (PresenterMethods) presenter$delegate.getValue(this, $$delegatedProperties[1]);
    }

    /**
     * Hides the first-stage answer buttons (fourthButton, secondButton) and both texts;
     * firstButton, the plain dismiss, stays visible. Callers must show the texts after calling
     * this, or they stay hidden.
     */
    private final void hideButtons() {
        ViewHelper.hide(getBinding().fourthButton, getBinding().secondButton, getBinding().secondText, getBinding().firstText);
    }

    /**
     * The answer handlers do not call dismiss. Rate and share call the presenter first and then
     * dismiss.
     */
    private static final void onFirstButtonClicked(FeedbackRequestDialogFragment feedbackRequestDialogFragment, View view) {
        feedbackRequestDialogFragment.getPresenter().onPositiveAnswer();
    }

    private static final void onSecondButtonClicked(FeedbackRequestDialogFragment feedbackRequestDialogFragment, View view) {
        feedbackRequestDialogFragment.getPresenter().onNegativeAnswer();
    }

    private static final void onThirdButtonClicked(FeedbackRequestDialogFragment feedbackRequestDialogFragment, View view) {
        feedbackRequestDialogFragment.getPresenter().onRateClicked();
        feedbackRequestDialogFragment.dismiss();
    }

    private static final void onFourthButtonClicked(FeedbackRequestDialogFragment feedbackRequestDialogFragment, View view) {
        feedbackRequestDialogFragment.getPresenter().onShareClicked();
        feedbackRequestDialogFragment.dismiss();
    }

    private static final void onDismissButtonClicked(FeedbackRequestDialogFragment feedbackRequestDialogFragment, View view) {
        // Closes without notifying the presenter, unlike every other handler here.
        feedbackRequestDialogFragment.dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Loads a fixed remote image into imageView each time the view is created.
        ImageView imageView = getBinding().imageView;
        Image.Companion companion = Image.Companion;
        ImageViewExtensionsKt.loadImage$default(imageView, Image.Companion.fromUrl("https://images.example/userImages/founders.jpg", "", 0, 0), 0, null, false, false, 30, null);
        // Captured in a final local so the anonymous click listeners can pass the fragment to the
        // static handlers.
        final FeedbackRequestDialogFragment feedbackRequestDialogFragment = this;
        // Buttons map to handlers other than their names suggest: fourthButton gives the positive
        // answer, secondButton the negative one, fifthButton rate, thirdButton share, and
        // firstButton a plain dismiss.
        getBinding().fourthButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                FeedbackRequestDialogFragment.onFirstButtonClicked(feedbackRequestDialogFragment, clickedView);
            }
        });
        getBinding().secondButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                FeedbackRequestDialogFragment.onSecondButtonClicked(feedbackRequestDialogFragment, clickedView);
            }
        });
        getBinding().fifthButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                FeedbackRequestDialogFragment.onThirdButtonClicked(feedbackRequestDialogFragment, clickedView);
            }
        });
        getBinding().thirdButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                FeedbackRequestDialogFragment.onFourthButtonClicked(feedbackRequestDialogFragment, clickedView);
            }
        });
        getBinding().firstButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                FeedbackRequestDialogFragment.onDismissButtonClicked(feedbackRequestDialogFragment, clickedView);
            }
        });
    }

    @Override
    public void showPositiveFeedback() {
        // The same two texts are reused for the follow-up. After a positive answer, fifthButton
        // (rate) is the only action button shown besides the dismiss button.
        hideButtons();
        getBinding().secondText.setText(R.string.feedback_request_positive_second_text);
        getBinding().firstText.setText(R.string.feedback_request_positive_first_text);
        ViewHelper.show(getBinding().secondText, getBinding().firstText, getBinding().fifthButton);
    }

    @Override
    public void showNegativeFeedback() {
        // After a negative answer, thirdButton (share) is the only action button shown besides the
        // dismiss button.
        hideButtons();
        getBinding().secondText.setText(R.string.feedback_request_negative_second_text);
        getBinding().firstText.setText(R.string.feedback_request_negative_first_text);
        ViewHelper.show(getBinding().secondText, getBinding().firstText, getBinding().thirdButton);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Width is the dimension resource in pixels, and -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT. Placed in onResume, so the size is applied again on
        // every resume.
        setUpDialogWindow(getResources().getDimensionPixelSize(R.dimen.dialog_feedback_request_width), -2, 0.95f, 0.95f);
    }
}
