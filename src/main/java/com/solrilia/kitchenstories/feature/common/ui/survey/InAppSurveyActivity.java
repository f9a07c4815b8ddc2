/*
 * Full-screen survey prompt that shows a remote image and lets the user dismiss it or act on it.
 * onCreate inflates the view binding, picks entry animations and click handling by tablet or phone
 * layout, loads the image and wires the clicks. Dismissal by back press, background click or image
 * click runs through onBackPressed, which closes the screen, applies the matching exit animation
 * and reports the dismissal to the presenter. The action button instead asks the presenter to show
 * the survey message before closing.
 */
package com.solrilia.kitchenstories.feature.common.ui.survey;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.ActivityInAppSurveyBinding;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.survey.InAppSurveyPresenter;
import com.solrilia.kitchenstories.feature.common.presentation.survey.ViewMethods;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ImageViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.repository.common.model.image.Image;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.Collections;

public final class InAppSurveyActivity extends BaseActivity implements ViewMethods {

    /**
     * UI Elements
     */
    private final Lazy<ActivityInAppSurveyBinding> bindingLazy;

    /**
     * Coordinator layout from the binding, returned as the content view for the base activity.
     */
    private final Lazy<CoordinatorLayout> snackBarContainerLazy;

    private final Lazy<TimerView> timerViewLazy;

    /**
     * Presenter
     */
    private final PresenterInjectionDelegate presenterDelegate;
    /**
     * Property reference for presenter, handed to the injection delegate on each read; only index
     * 0 is used.
     */
    static final KProperty<Object>[] presenterProperties;

    static {
        KProperty[] properties = new KProperty[4];
        properties[0] = Reflection.property1(
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InAppSurveyActivity.class), "presenter",
                        "getPresenter()Lcom/solrilia/kitchenstories/feature/common/presentation/survey/InAppSurveyPresenter;"));
        presenterProperties = properties;
    }

    @Override
    public View getContentView() {
        return snackBarContainerLazy.getValue();
    }

    @Override
    public TimerView getTimerView() {
        return timerViewLazy.getValue();
    }

    public InAppSurveyActivity() {
        // The delegate is given this activity twice, directly and through a supplier, along with
        // the presenter class.
        presenterDelegate = new PresenterInjectionDelegate<>(this, () -> this, InAppSurveyPresenter.class, null);
        // Nothing is inflated in the constructor; the binding is built on first access, which
        // onCreate triggers through setContentView, and the two lazies below read their views from
        // that same binding.
        this.bindingLazy = LazyKt.lazy(() -> ActivityInAppSurveyBinding.inflate(getLayoutInflater()));
        this.snackBarContainerLazy = LazyKt.lazy(() -> accessBinding(InAppSurveyActivity.this).coordinatorLayout);
        this.timerViewLazy = LazyKt.lazy(() -> accessBinding(InAppSurveyActivity.this).timerView);
    }

    public static final ActivityInAppSurveyBinding accessBinding(InAppSurveyActivity activity) {
        return activity.getBinding();
    }

    private final InAppSurveyPresenter getPresenter() {
        return (InAppSurveyPresenter) presenterDelegate.getValue(this,
                presenterProperties[0]);
    }

    private final ActivityInAppSurveyBinding getBinding() {
        return this.bindingLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The exit animation is set after the back press closes the screen so it replaces the
        // default closing animation.
        applyExitTransition();
        getPresenter().trackSurveyDismissed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // On tablets a click on the coordinator background dismisses the survey; phones get no
        // such handler.
        if (ConfigurationExtensionsKt.isTablet(this)) {
            overridePendingTransition(R.anim.h, R.anim.g);
            getBinding().coordinatorLayout.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    InAppSurveyActivity.onCoordinatorClick(InAppSurveyActivity.this, view);
                }
            });
        } else {
            overridePendingTransition(R.anim.a, R.anim.g);
            CoordinatorLayout coordinatorLayout = getBinding().coordinatorLayout;
            Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinator");
            // On phones the layout is drawn behind the status bar, with the binding's image view
            // passed as the only list entry to that helper.
            ViewExtensionsKt.drawBehindStatusBar(coordinatorLayout, null, Collections.singletonList(getBinding().imageView));
        }
        ImageView imageView = getBinding().includedLayout.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.includedLayout.imageView");
        // The image URL comes from a string resource read through the resource provider; the
        // remaining arguments keep the loader's defaults.
        ImageViewExtensionsKt.loadImage$default(imageView, Image.Companion.fromUrl(getResourceProvider().getString(R.string.K), "", 0, 0), 0,
                null, false, false, 30, null);
        // Clicking the image view dismisses the survey the same way as the back button, including
        // tracking.
        getBinding().imageView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                InAppSurveyActivity.onImageViewClick(InAppSurveyActivity.this, view);
            }
        });
        getBinding().includedLayout.actionButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                InAppSurveyActivity.onSkipButtonClick(InAppSurveyActivity.this, view);
            }
        });
    }

    /**
     * The coordinator and image click handlers both route through onBackPressed so dismissal
     * tracking and the exit animation stay in one place.
     */
    private static final void onCoordinatorClick(InAppSurveyActivity inAppSurveyActivity, View view) {
        Intrinsics.checkNotNullParameter(inAppSurveyActivity, "this$0");
        inAppSurveyActivity.onBackPressed();
    }

    private static final void onImageViewClick(InAppSurveyActivity inAppSurveyActivity, View view) {
        Intrinsics.checkNotNullParameter(inAppSurveyActivity, "this$0");
        inAppSurveyActivity.onBackPressed();
    }

    /**
     * Unlike the dismiss paths, this does not track a dismissal; it shows the survey message,
     * closes, then sets the exit animation, which must follow finish to take effect.
     */
    private static final void onSkipButtonClick(InAppSurveyActivity inAppSurveyActivity, View view) {
        Intrinsics.checkNotNullParameter(inAppSurveyActivity, "this$0");
        inAppSurveyActivity.getPresenter().showSurveyMessage();
        inAppSurveyActivity.finish();
        inAppSurveyActivity.applyExitTransition();
    }

    private final void applyExitTransition() {
        // Tablet and phone use different exit animations, matching the split between the enter
        // animations chosen in onCreate.
        if (ConfigurationExtensionsKt.isTablet(this)) {
            overridePendingTransition(R.anim.g, R.anim.i);
        } else {
            overridePendingTransition(R.anim.g, R.anim.d);
        }
    }
}
