/*
 * Displays the ugc_legal_info_text HTML string in a dialog and relays the user's choice to a
 * presenter and a host listener. onViewCreated fills the text view and rewrites its links so that
 * a tap opens the URL in a custom tab and then reports a dismissal to the presenter. The decline
 * button and cancelling both report a decline. The accept button dismisses the dialog, reports an
 * accept and notifies the listener. The listener is found in onAttach and cleared in onDetach, so
 * it is set only while the fragment is attached.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.legalinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solrilia.kitchenstories.feature.common.dialog.base.BaseDialogFragment;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatExtensions;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.DialogUgcLegalInfoSingleColumnBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo.PresenterMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.legalinfo.UgcLegalInfoPresenter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UgcLegalInfoDialog extends BaseDialogFragment {
    /* Property references for the binding and presenter delegates. */
    static final KProperty<Object>[] propertyReferences;
    /**
     * Turns the fragment's view into a binding through UgcLegalInfoDialog$binding$2.INSTANCE and
     * is read through getBinding with propertyReferences[0].
     */
    private final FragmentViewBindingProperty binding$delegate = FragmentViewBindingPropertyKt.viewBindingProperty(this, UgcLegalInfoDialog$binding$2.INSTANCE, null);
    /**
     * Null before onAttach and after onDetach, so the accept handler checks it before calling.
     */
    private UgcLegalInfoListener listener;
    /**
     * Supplies the UgcLegalInfoPresenter with this dialog as its view, through the provider built
     * in the constructor, and is read with propertyReferences[1].
     */
    private final PresenterInjectionDelegate presenter$delegate;

    public UgcLegalInfoDialog() {
        super(R.layout.dialog_ugc_legal_info_single_column);
        /* Supplies this dialog as the view of the injected presenter. */
        final class PresenterViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            PresenterViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return UgcLegalInfoDialog.this;
            }
        }
        PresenterViewProvider presenterViewProvider = new PresenterViewProvider();
        this.presenter$delegate = new PresenterInjectionDelegate(this, presenterViewProvider, UgcLegalInfoPresenter.class, null);
    }

    static {
        // Index 0 is the binding property and index 1 is the presenter property, matching the
        // indexes used by getBinding and getPresenter.
        propertyReferences = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcLegalInfoDialog.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/ugc/databinding/DialogUgcLegalInfoSingleColumnBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UgcLegalInfoDialog.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/ugc/presentation/legalinfo/PresenterMethods;"))};
    }

    private final DialogUgcLegalInfoSingleColumnBinding getBinding() {
        return (DialogUgcLegalInfoSingleColumnBinding) this.binding$delegate.getValue(this, propertyReferences[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenter$delegate.getValue(this, propertyReferences[1]);
    }

    /**
     * Runs on each tap of a rewritten link. It opens the URL only if an activity is still present,
     * but it reports the dismissal to the presenter either way.
     */
    private static final void onLinkClicked$lambda0(UgcLegalInfoDialog ugcLegalInfoDialog, String url) {
        Intrinsics.checkNotNullParameter(ugcLegalInfoDialog, "this$0");
        Intrinsics.checkNotNullParameter(url, "url");
        FragmentActivity activity = ugcLegalInfoDialog.getActivity();
        if (activity != null) {
            UrlHelper.openUrlInCustomTab(activity, url);
        }
        ugcLegalInfoDialog.getPresenter().onDismissed();
    }

    /**
     * Decline button handler: the presenter is told before the dialog closes, and the listener is
     * not called on this path.
     */
    private static final void onViewCreated$lambda1(UgcLegalInfoDialog ugcLegalInfoDialog, View view) {
        Intrinsics.checkNotNullParameter(ugcLegalInfoDialog, "this$0");
        ugcLegalInfoDialog.getPresenter().onDecline();
        ugcLegalInfoDialog.dismiss();
    }

    /**
     * Accept button handler: it dismisses first, then reports the accept. It calls the listener
     * only if one is set, so a null listener just skips the confirmation.
     */
    private static final void onViewCreated$lambda2(UgcLegalInfoDialog ugcLegalInfoDialog, View view) {
        Intrinsics.checkNotNullParameter(ugcLegalInfoDialog, "this$0");
        ugcLegalInfoDialog.dismiss();
        ugcLegalInfoDialog.getPresenter().onAccept();
        UgcLegalInfoListener ugcLegalInfoListener = ugcLegalInfoDialog.listener;
        if (ugcLegalInfoListener != null) {
            ugcLegalInfoListener.onLegalInfoConfirmed();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resizes the window every time the dialog starts, taking its width from a dimension
        // resource.
        setUpDialogWindow(getResources().getDimensionPixelSize(R.dimen.ugc_legal_info_dialog_width), -2, 0.95f, 0.95f);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogUgcLegalInfoSingleColumnBinding binding = getBinding();
        // The HTML becomes a Spanned, and replaceUrlSpans swaps its URL spans for ones that pass
        // the link's URL string to onLinkClicked$lambda0.
        Spanned spanned = HtmlFormatExtensions.toSpanned(getString(R.string.ugc_legal_info_text));
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        binding.textView.setText(UrlHelper.replaceUrlSpans(spanned, requireContext, s -> onLinkClicked$lambda0(this, s)));
        // Without LinkMovementMethod, taps on the spans would not reach their click handlers, and
        // the links would not respond.
        getBinding().textView.setMovementMethod(LinkMovementMethod.getInstance());
        // secondButton is the decline action and button is the accept action.
        getBinding().secondButton.setOnClickListener(v -> onViewCreated$lambda1(this, v));
        getBinding().button.setOnClickListener(v -> onViewCreated$lambda2(this, v));
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The listener is the hosting activity, or else the parent fragment.
        FragmentActivity activity = getActivity();
        // The activity wins whenever it implements the interface. If neither the activity nor the
        // parent fragment implements it, attaching fails with IllegalArgumentException.
        Object listener = activity instanceof UgcLegalInfoListener ? (UgcLegalInfoListener) activity : null;
        if (listener == null) {
            Fragment parentFragment = getParentFragment();
            listener = parentFragment instanceof UgcLegalInfoListener ? (UgcLegalInfoListener) parentFragment : null;
            if (listener == null) {
                throw new IllegalArgumentException("Hosting activity or fragment must implement UgcLegalInfoListener".toString());
            }
        }
        this.listener = (UgcLegalInfoListener) listener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference keeps the dialog from calling back into a host it no longer
        // belongs to.
        this.listener = null;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onCancel(dialogInterface);
        // Cancelling, for example with back or a touch outside the dialog, counts as a decline,
        // just as secondButton does, but only the presenter is told.
        getPresenter().onDecline();
    }
}
