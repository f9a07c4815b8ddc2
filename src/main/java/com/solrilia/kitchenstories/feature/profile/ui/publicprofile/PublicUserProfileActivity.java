/*
 * Displays another user's public profile in a collapsing toolbar with a tabbed pager, and acts as
 * the view for an injected presenter. The presenter receives the PublicUser taken from the
 * launching intent. When the presenter calls showPublicUserInformation, the activity sets the
 * title, builds the pager once and binds the user details to the profile view. The view binding is
 * inflated lazily on first use, and onCreate installs its root as the content view. The share menu
 * item and taps on the author go back to the presenter, and opening and closing use custom
 * transition animations.
 */
package com.solrilia.kitchenstories.feature.profile.ui.publicprofile;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.solrilia.kitchenstories.feature.common.extension.BundleExtensionsKt;
import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarActivity;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.TimerView;
import com.solrilia.kitchenstories.feature.profile.R;
import com.solrilia.kitchenstories.feature.profile.databinding.ActivityPublicUserProfileBinding;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.PresenterMethods;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.PublicUserProfilePresenter;
import com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.ViewMethods;
import com.solrilia.kitchenstories.feature.profile.ui.main.CollapsingToolbarProfileView;
import com.solrilia.kitchenstories.repository.common.model.image.Image;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PublicUserProfileActivity extends BaseToolbarActivity implements ViewMethods {
    /**
     * Property descriptors used as keys for the presenter delegate; only index 0 is set and read.
     */
    static final KProperty<Object>[] delegates;
    /**
     * Inflated on the first getBinding call, whether that comes from onCreate or from one of the
     * lazy views below.
     */
    private final Lazy binding$delegate = LazyKt.lazy(new Function0<ActivityPublicUserProfileBinding>() {
        @Override
        public final ActivityPublicUserProfileBinding invoke() {
            return ActivityPublicUserProfileBinding.inflate(PublicUserProfileActivity.this.getLayoutInflater());
        }
    });
    /**
     * Null until the first showPublicUserInformation call; once it is non-null, the tabs are set
     * up.
     */
    private FragmentStateAdapter pagerAdapter;
    private final PresenterInjectionDelegate presenterDelegate;
    private final Lazy snackBarContainer$delegate;
    private final Lazy timerView$delegate;

    static {
        KProperty[] properties = new KProperty[4];
        properties[0] = Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PublicUserProfileActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/profile/presentation/publicprofile/PresenterMethods;"));
        delegates = properties;
    }

    public PublicUserProfileActivity() {
        // Supplies this activity as the view of the injected presenter
        final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            ViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return PublicUserProfileActivity.this;
            }
        }
        // Hands the user from the intent to the presenter
        final class UserInjector extends Lambda implements Function1 {
            UserInjector() {
                super(1);
            }

            public final void inject(PublicUserProfilePresenter injectPresenter) {
                Intrinsics.checkNotNullParameter(injectPresenter, "$this$injectPresenter");
                Parcelable parcelableExtra = PublicUserProfileActivity.this.getIntent().getParcelableExtra("EXTRA_PUBLIC_USER");
                // Fails right away if the intent carries no EXTRA_PUBLIC_USER, rather than giving
                // the presenter a null user.
                Intrinsics.checkNotNull(parcelableExtra);
                injectPresenter.setUser((PublicUser) parcelableExtra);
            }

            @Override
            public Object invoke(Object presenter) {
                inject((PublicUserProfilePresenter) presenter);
                return Unit.INSTANCE;
            }
        }
        this.presenterDelegate = new PresenterInjectionDelegate<>(this, new ViewProvider(), PublicUserProfilePresenter.class, new UserInjector());

        // Both views come from the binding and resolve on first access, so they share the single
        // inflated layout.
        this.snackBarContainer$delegate = LazyKt.lazy(new Function0<CoordinatorLayout>() {
            @Override
            public final CoordinatorLayout invoke() {
                return PublicUserProfileActivity.bindingOf(PublicUserProfileActivity.this).coordinator;
            }
        });
        this.timerView$delegate = LazyKt.lazy(new Function0<TimerView>() {
            @Override
            public final TimerView invoke() {
                TimerView timerView = PublicUserProfileActivity.bindingOf(PublicUserProfileActivity.this).timerView;
                Intrinsics.checkNotNullExpressionValue(timerView, "binding.timerView");
                return timerView;
            }
        });
    }

    /**
     * Static accessor that lets the lazy initializers reach the private binding getter.
     */
    public static final ActivityPublicUserProfileBinding bindingOf(PublicUserProfileActivity activity) {
        return activity.getBinding();
    }

    private final ActivityPublicUserProfileBinding getBinding() {
        return (ActivityPublicUserProfileBinding) this.binding$delegate.getValue();
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenterDelegate.getValue(this, delegates[0]);
    }

    /**
     * Builds the pager at most once: later calls return early even if showCookbooks differs, so
     * the tab count fixed here stays for the life of the activity.
     */
    private final void initTabsIfNeeded(boolean showCookbooks) {
        if (this.pagerAdapter != null) {
            return;
        }
        PublicUser user = (PublicUser) getIntent().getParcelableExtra("EXTRA_PUBLIC_USER");
        // The user is read from the intent again here, and a missing one throws
        // IllegalArgumentException.
        if (user == null) {
            throw new IllegalArgumentException("Public user profile needs User object");
        }
        Bundle extras = getIntent().getExtras();
        // The open-from tracking value is taken from the extras when present, and is null when the
        // intent has no extras.
        this.pagerAdapter = new PublicUserProfileAdapter(showCookbooks, user, extras == null ? null : BundleExtensionsKt.getTrackPropertyValue(extras, "extra_open_from"), this);
        CollapsingToolbarProfileView profileView = getBinding().publicProfileView;
        FragmentStateAdapter adapter = this.pagerAdapter;
        Intrinsics.checkNotNull(adapter);
        // Tab titles follow the adapter order: position 0 is the recipes page, position 1 is the
        // cookbooks page, and any other position throws.
        profileView.setupViewPager(adapter, new Function1<Integer, String>() {
            @Override
            public String invoke(Integer position) {
                String title;
                if (position == 0) {
                    title = PublicUserProfileActivity.this.getResourceProvider().getString(R.string.D);
                } else if (position == 1) {
                    title = PublicUserProfileActivity.this.getResourceProvider().getString(R.string.B);
                } else {
                    throw new IllegalArgumentException("Unknown view pager position for public user profile");
                }
                return title;
            }
        }, showCookbooks ? 1 : 0);
    }

    @Override
    public View getContentView() {
        // Returns the binding's coordinator layout through its lazy delegate.
        return (View) this.snackBarContainer$delegate.getValue();
    }

    @Override
    public TimerView getTimerView() {
        return (TimerView) this.timerView$delegate.getValue();
    }

    @Override
    public Toolbar getToolbarView() {
        return getBinding().publicProfileView.getToolbarView();
    }

    @Override
    public void showPublicUserInformation(UserInformationViewModel userInformation, Image cover, boolean showCookbooks) {
        Intrinsics.checkNotNullParameter(userInformation, "userInformation");
        // Each call updates the title and rebinds the user details, while the tabs are only
        // created on the first call.
        setTitle(userInformation.getDisplayName());
        initTabsIfNeeded(showCookbooks);
        CollapsingToolbarProfileView collapsingToolbarProfileView = getBinding().publicProfileView;
        Intrinsics.checkNotNullExpressionValue(collapsingToolbarProfileView, "binding.publicProfileView");
        final PresenterMethods presenter = getPresenter();
        // Taps passed through this callback open the author profile through the presenter.
        collapsingToolbarProfileView.bindUserInformation(userInformation, cover, () -> {
            presenter.openAuthorProfile();
            return Unit.INSTANCE;
        }, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the closing transition right after the default back handling.
        overridePendingTransition(R.anim.a, R.anim.e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root comes from the lazy binding, which is inflated here at the latest.
        setContentView(getBinding().getRoot());
        overridePendingTransition(R.anim.b, R.anim.d);
        CoordinatorLayout coordinatorLayout = getBinding().coordinator;
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.coordinator");
        // Window insets are applied to the coordinator, and the toolbar is the only view in the
        // list passed along.
        ViewExtensionsKt.applyWindowInsets(coordinatorLayout, CollectionsKt.listOf(getToolbarView()), null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The profile view is released before the superclass teardown runs.
        getBinding().publicProfileView.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only R.id.b is handled here: it asks the presenter to open sharing and reports the event
        // as consumed. Other items go to the superclass.
        if (item.getItemId() != R.id.b) {
            return super.onOptionsItemSelected(item);
        }
        getPresenter().openShare();
        return true;
    }
}
