/*
 * Full-screen cooking-mode screen that shows recipe steps in a ViewPager2 under a step navigation
 * bar and is driven by a presenter. The presenter is created lazily through
 * PresenterInjectionDelegate and is initialized from the intent's recipe and servings extras. It
 * calls back through ViewMethods (setStepCount, scrollToStep, setCurrentStep, closeFragment).
 * Swipes, navigation-bar taps and D-pad keys flow back into it. A page-change callback lives from
 * onResume to onPause and, while pages scroll, blends the close button tint and the top scrim
 * alpha depending on whether neighbouring pages show a picture. In portrait on API 28+,
 * display-cutout insets resize the navigation bar, the button margin and the scrim.
 */
package com.solrilia.kitchenstories.feature.cookingmode.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.DisplayCutoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.solrilia.kitchenstories.base.util.ConfigurationUtils;
import com.solrilia.kitchenstories.base.util.bitmap.ImageHelper;
import com.solrilia.kitchenstories.base.util.bitmap.ImageInfo;
import com.solrilia.kitchenstories.common.ApiLevelExtension;
import com.solrilia.kitchenstories.common.util.MathHelperKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.util.ConfigurationExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.cookingmode.R;
import com.solrilia.kitchenstories.feature.cookingmode.databinding.ActivityCookingModeBinding;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.CookingModePresenter;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.PresenterMethods;
import com.solrilia.kitchenstories.feature.cookingmode.presentation.ViewMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class CookingModeActivity extends BaseActivity implements ViewMethods {

    /**
     * Six slots, of which only index 0 is filled: the presenter property passed to the delegate's
     * getValue.
     */
    static final KProperty<Object>[] $$delegatedProperties;

    static {
        KProperty[] properties = new KProperty[6];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CookingModeActivity.class), "presenter",
                "getPresenter()Lcom/solrilia/kitchenstories/feature/cookingmode/presentation/PresenterMethods;"));
        $$delegatedProperties = properties;
    }

    /**
     * The binding is inflated on the first getBinding call; onCreate makes its root the content
     * view before anything else touches it.
     */
    private final Lazy bindingLazy = LazyKt.lazy(() -> ActivityCookingModeBinding.inflate(getLayoutInflater()));
    private final Lazy snackBarContainerLazy = LazyKt.lazy(() -> getBinding().coordinator);
    private final Lazy timerViewLazy = LazyKt.lazy(() -> getBinding().timerView);
    private final Lazy closeButtonColorWithPictureLazy = LazyKt.lazy(() -> ContextCompat.getColor(this, R.color.cm_white));
    private final Lazy closeButtonColorNoPictureLazy = LazyKt.lazy(() -> ContextCompat.getColor(this, R.color.android_accent));
    /**
     * The initializer reads the recipe extra and the servings extra, which defaults to the
     * recipe's own amount, then initializes the presenter; with no recipe it goes back, which
     * routes through the presenter's close path.
     */
    private final PresenterInjectionDelegate presenterDelegate = new PresenterInjectionDelegate<>(this,
            (Function0<BaseViewMethods>) () -> this,
            CookingModePresenter.class,
            (Function1<CookingModePresenter, Unit>) presenter -> {
                Recipe recipe = (Recipe) getIntent().getParcelableExtra("extra_recipe");
                if (recipe != null) {
                    presenter.initialize(recipe,
                            getIntent().getFloatExtra("extra_servings", recipe.getServings().getAmount()));
                } else {
                    onBackPressed();
                }
                return Unit.INSTANCE;
            });
    private CookingModePagerAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Holds the latest ViewPager2 scroll state value, not a page index.
     */
    private int currentPage;
    /**
     * Stays 0 until the first cutout insets arrive, and is never set in landscape or below API 28.
     */
    private int cutoutTopInset;

    private final ActivityCookingModeBinding getBinding() {
        return (ActivityCookingModeBinding) bindingLazy.getValue();
    }

    private final int getCloseButtonColorNoPicture() {
        return ((Number) closeButtonColorNoPictureLazy.getValue()).intValue();
    }

    private final int getCloseButtonColorWithPicture() {
        return ((Number) closeButtonColorWithPictureLazy.getValue()).intValue();
    }

    /**
     * Every presenter access goes through the delegate, so the first call here creates the
     * presenter and runs its initializer.
     */
    private final PresenterMethods getPresenter() {
        return (PresenterMethods) presenterDelegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        overridePendingTransition(R.anim.cm_slide_up, R.anim.cm_slide_back_delayed);
        // Saved presenter state is restored before setLandscape and before any listener can reach
        // the presenter.
        if (savedInstanceState != null) {
            Parcelable savedState = savedInstanceState.getParcelable("EXTRA_PRESENTER_STATE");
            if (savedState != null) {
                getPresenter().restoreState(savedState);
            }
        }

        getPresenter().setLandscape(ConfigurationExtensionsKt.isLandscape(this));
        // API 27+ uses setShowWhenLocked; older versions use the window flag instead.
        if (ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.O_MR1)) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        // Navigation-bar taps go to the presenter, which decides whether and where the pager
        // moves.
        getBinding().cookingModeNavigationBar.setStepSelectionListener(selection -> {
            getPresenter().navigateToStep(selection);
            return Unit.INSTANCE;
        });
        getBinding().startButton.setOnClickListener(view -> onBackPressed());
        // In landscape the scrim stays hidden, and updateScrimAndTint does nothing there either.
        if (ConfigurationExtensionsKt.isLandscape(this)) {
            ViewHelper.hide(getBinding().imageScrimView);
        }

        applyDisplayCutoutSupport();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        View viewPager = getBinding().viewPager;
        // Posted 300 ms after resume with offset 0 and skipCompare true, so the tint and scrim are
        // set for the current page even when its neighbour matches.
        viewPager.postDelayed(() -> updateScrimAndTint(getBinding().viewPager.getCurrentItem(), 0.0F, true), 300L);
    }

    private final void registerPageChangeListener() {

        ViewPager2.OnPageChangeCallback listener = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int value) {
                currentPage = value;
            }

            /**
             * This method will be invoked when the current page is scrolled, either as part
             * of a programmatically initiated smooth scroll or a user initiated touch scroll.
             *
             * @param position             Position index of the first page currently being displayed.
             *                             Page position+1 will be visible if positionOffset is nonzero.
             * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
             * @param positionOffsetPixels Value in pixels indicating the offset from position.
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing false here means the colors change only when the two visible pages
                // differ in whether they show a picture.
                updateScrimAndTint(position, positionOffset, false);
            }

            @Override
            public void onPageSelected(int position) {
                // The presenter learns of the swipe first; the forced update then sets the tint
                // and scrim for the settled page.
                getPresenter().onStepSwiped(position);
                updateScrimAndTint(position, 0.0F, true);
            }
        };
        getBinding().viewPager.registerOnPageChangeCallback(listener);
        this.pageChangeCallback = listener;
    }

    private final void applyDisplayCutoutSupport() {
        // API 28+ only: portrait draws into the short-edge cutout area and reacts to its insets,
        // while landscape keeps content out of the cutout.
        if (ApiLevelExtension.isApiLevelAtLeast(Build.VERSION_CODES.P)) {
            if (!ConfigurationExtensionsKt.isLandscape(this)) {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                CoordinatorLayout coordinator = getBinding().coordinator;
                Function1<DisplayCutoutCompat, Unit> onDisplayCutout = displayCutout -> {
                    // Read by setStepCount only when the adapter is first created. Steps shown before
                    // insets arrive get 0, and later inset changes never reach that adapter.
                    cutoutTopInset = displayCutout.getSafeInsetTop();
                    updateNavigationBarPadding(displayCutout);
                    updateContentMargins(displayCutout);
                    return Unit.INSTANCE;
                };
                ViewExtensionsKt.withDisplayCutoutInsets$default(coordinator, false, onDisplayCutout, 1, null);
            } else {
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }
        }

    }

    private final void updateNavigationBarPadding(DisplayCutoutCompat displayCutout) {
        int navigationBarHeight = getResources().getDimensionPixelSize(R.dimen.cm_navigation_bar_height);
        CookingModeNavigationBar navigationBar = getBinding().cookingModeNavigationBar;
        // Example: a 56 px bar with an 80 px bottom safe inset becomes 136 px tall.
        ViewExtensionsKt.setHeight(navigationBar, navigationBarHeight + displayCutout.getSafeInsetBottom());
    }

    private final void updateContentMargins(DisplayCutoutCompat displayCutout) {
        ViewGroup.LayoutParams layoutParams = getBinding().startButton.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams;
        // The top margin is changed only when the button's layout params support margins; other
        // margins are kept as they are.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginParams = null;
        }

        if (marginParams != null) {
            int safeInsetTop = displayCutout.getSafeInsetTop();
            marginParams.setMargins(marginParams.leftMargin, safeInsetTop, marginParams.rightMargin, marginParams.bottomMargin);
        }

        View imageScrimView = getBinding().imageScrimView;
        // The scrim covers the status bar plus the top safe inset.
        ViewExtensionsKt.setHeight(imageScrimView, ConfigurationUtils.getStatusBarHeight(this) + displayCutout.getSafeInsetTop());
    }

    @Override
    protected void onResume() {
        super.onResume();
        View coordinator = getBinding().coordinator;
        // Immersive mode is reapplied 30 ms after each resume; the page callback registered next
        // is removed again in onPause, keeping exactly one registered while resumed.
        coordinator.postDelayed(() -> AndroidExtensionsKt.enableImmersiveMode(CookingModeActivity.this), 30L);
        registerPageChangeListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterPageChangeListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A later setStepCount call creates and attaches a fresh adapter.
        this.pagerAdapter = null;
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; the presenter decides and calls closeFragment.
        PresenterMethods.DefaultImpls.closeCookingMode$default(getPresenter(), false, 1, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putParcelable("EXTRA_PRESENTER_STATE", getPresenter().saveState());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Keep-screen-on and immersive mode are reapplied on every focus change, gained or lost.
        AndroidExtensionsKt.setKeepScreenOn(this);
        AndroidExtensionsKt.enableImmersiveMode(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up events for D-pad left and right are consumed; key-down and every other key
        // go to the default dispatch.
        if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                showPreviousPage();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                showNextPage();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public final void showPreviousPage() {
        int currentItem = getBinding().viewPager.getCurrentItem();
        // ViewPager2 clamps the target to the adapter's range, so on the first page this stays
        // put.
        getBinding().viewPager.setCurrentItem(currentItem - 1, true);
    }

    public final void showNextPage() {
        int currentItem = getBinding().viewPager.getCurrentItem();
        getBinding().viewPager.setCurrentItem(currentItem + 1, true);
    }

    private final void unregisterPageChangeListener() {
        ViewPager2.OnPageChangeCallback listener = this.pageChangeCallback;
        if (listener != null) {
            getBinding().viewPager.unregisterOnPageChangeCallback(listener);
        }

        // Cleared so that a second pause without a resume does not unregister the callback twice.
        this.pageChangeCallback = null;
    }

    private final void updateScrimAndTint(int position, float positionOffset, boolean skipCompare) {
        if (!ConfigurationExtensionsKt.isLandscape(this)) {
            CookingModePageView nextAdapter = null;
            // Example: offset 0 gives 1.5, 0.25 gives 1.0, 0.5 gives 0.5 and 0.75 gives 0, so the
            // full change happens across the middle half of a swipe.
            float blendFraction = 1 - (positionOffset * 2 - 0.5F);
            // Pages are looked up by a tag equal to their boxed position; when the current page is
            // not found, both sides keep the default of true.
            View currentView = getBinding().viewPager.findViewWithTag(position);
            CookingModePageView currentAdapter;
            // A page that cannot be found counts as showing a picture.
            boolean leftHasPicture = true;
            boolean rightHasPicture = true;
            if (currentView instanceof CookingModePageView) {
                currentAdapter = (CookingModePageView) currentView;
                leftHasPicture = currentAdapter.getPageShowsPicture();

                View nextView = getBinding().viewPager.findViewWithTag(position + 1);
                if (nextView instanceof CookingModePageView) {
                    nextAdapter = (CookingModePageView) nextView;
                }

                if (nextAdapter != null) {
                    rightHasPicture = nextAdapter.getPageShowsPicture();
                }
            }

            // When skipCompare is false and both pages agree, the tint and the scrim alpha are
            // left as they are.
            if (skipCompare || leftHasPicture != rightHasPicture) {
                int leftColor = AndroidExtensionsKt.blendColors(
                        leftHasPicture ? getCloseButtonColorWithPicture() : getCloseButtonColorNoPicture(),
                        rightHasPicture ? getCloseButtonColorWithPicture() : getCloseButtonColorNoPicture(),
                        blendFraction);
                getBinding().startButton.setIconTint(ColorStateList.valueOf(leftColor));
                getBinding().imageScrimView.setAlpha(MathHelperKt.interpolate(rightHasPicture ? 1.0F : 0.0F, leftHasPicture ? 1.0F : 0.0F, blendFraction));
            }
        }
    }

    @Override
    public View getContentView() {
        // Snackbars are anchored to the coordinator layout.
        Object value = snackBarContainerLazy.getValue();
        return (View) value;
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) timerViewLazy.getValue();
    }

    @Override
    public void closeFragment() {
        // The exit animation is overridden right after finish so that it replaces the default
        // transition.
        finish();
        overridePendingTransition(R.anim.cm_slide_back_delayed, R.anim.cm_slide_down);
    }

    @Override
    public String getImagePath(Intent intent, ImageInfo imageInfo) {
        return ImageHelper.getResultImageName(intent, this, imageInfo);
    }

    @Override
    public void scrollToStep(int position) {
        getBinding().viewPager.setCurrentItem(position, true);
    }

    @Override
    public void setStepCount(int stepCount) {
        // The navigation bar builds its steps only on the first call, so later counts do not
        // change it.
        getBinding().cookingModeNavigationBar.createSteps(stepCount);
        if (pagerAdapter == null) {
            // Created once per activity instance and given cutoutTopInset as it stands at this
            // moment.
            pagerAdapter = new CookingModePagerAdapter(getPresenter(), getResourceProvider(), cutoutTopInset);
            getBinding().viewPager.setAdapter(pagerAdapter);
        }
        RecyclerView.Adapter adapter = pagerAdapter;
        if (adapter != null) {
            // Runs on every call, including the one that just created the adapter.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void displayImage(ImageInfo imageInfo) {
        // Starts the camera intent built for the image's URI, expecting a result.
        startActivityForResult(ImageHelper.createCameraIntent(ImageHelper.getImageUri(this, imageInfo)), 815);
    }

    @Override
    public void setCurrentStep(int step) {
        // The listener is not notified, so a presenter-driven step change does not call
        // navigateToStep again.
        getBinding().cookingModeNavigationBar.updateSelection(step, false);
    }
}
