/*
 * Base for bottom-sheet dialog fragments. It inflates the layout passed to the constructor, gives
 * the root view a rounded background, and on every start sets the dialog window to a width from a
 * dimension resource and full height. Dagger injects viewModelFactory during onCreate, before the
 * superclass runs, and getViewModelFactory returns it or throws while it is still unset. onDismiss
 * records dismissal in a flag that isDismissed reports. Subclasses reach the sheet's
 * BottomSheetBehavior through a lazily resolved delegate, which setPeekHeightRatio uses to size
 * the collapsed sheet from the screen height.
 */
package com.solrilia.kitchenstories.feature.common.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.di.ViewModelInjectable;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.util.Screen;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.android.support.AndroidSupportInjection;
import com.solrilia.kitchenstories.feature.common.util.view.DrawableHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment
        implements BaseViewMethods, DismissableDialogFragement, ViewModelInjectable {

    /**
     * Resolves the behavior from the BottomSheetDialog once. Kotlin's lazy keeps the first result,
     * even null, so the first read must come after the dialog exists.
     */
    private final Lazy bottomSheetBehaviorDelegate;
    private final int layoutResId;
    /**
     * Filled by BaseBottomSheetDialogFragment_MembersInjector during
     * AndroidSupportInjection.inject; it is public so the injector can assign it directly.
     */
    public ViewModelProvider.Factory viewModelFactory;
    private boolean dismissed;

    public BaseBottomSheetDialogFragment(int layoutId) {
        Lazy delegate;
        this.layoutResId = layoutId;
        delegate = LazyKt.lazy(new Function0<BottomSheetBehavior<FrameLayout>>() {
            @Override
            public final BottomSheetBehavior<FrameLayout> invoke() {
                Dialog dialog = BaseBottomSheetDialogFragment.this.getDialog();

                // No dialog yet, or a dialog that is not a BottomSheetDialog, yields null instead
                // of a cast failure.
                BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog
                        ? (BottomSheetDialog)dialog
                        : null;
                if (bottomSheetDialog == null) {
                    return null;
                }
                return bottomSheetDialog.getBehavior();
            }
        });
        this.bottomSheetBehaviorDelegate = delegate;
    }

    private final void applyRoundedBackground() {
        View rootView = getView();
        if (rootView != null) {
            // Runs from onViewCreated, so the view exists; the 16 dp value is converted to pixels
            // for the current display before the drawable is built.
            rootView.setBackground(DrawableHelper.createRoundedBackground(requireContext(), ViewHelper.dpToPxFloat(getResources(), 16.0)));
        }
    }

    private final void setFullWidth() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the height fills the window while the width comes from
                // bottom_sheet_width.
                window.setLayout(getResources().getDimensionPixelSize(R.dimen.bottom_sheet_width), -1);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the window exists and this layout
        // is reapplied every time the fragment starts.
        setFullWidth();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        applyRoundedBackground();
    }

    @Override
    public boolean isDismissed() {
        return this.dismissed;
    }

    protected final BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return (BottomSheetBehavior)this.bottomSheetBehaviorDelegate.getValue();
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    /**
     * Peek height is the screen height times ratio, truncated to int: a height of 1920 with ratio
     * 0.5 gives 960. Nothing happens while the behavior is null.
     */
    public final void setPeekHeightRatio(float ratio) {
        BottomSheetBehavior<FrameLayout> behavior = this.getBottomSheetBehavior();
        if (behavior != null) {
            behavior.setPeekHeight((int)(Screen.instance.getHeight() * ratio));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection stays ahead of super.onCreate, because getViewModelFactory throws until
        // viewModelFactory has been set.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(this.layoutResId, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // The flag is set only after the superclass has handled the dismissal; isDismissed reports
        // it from then on.
        this.setDismissed(true);
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = this.viewModelFactory;
        if (factory == null) {
            // Fails when the factory has not been injected yet
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        return factory;
    }
}
