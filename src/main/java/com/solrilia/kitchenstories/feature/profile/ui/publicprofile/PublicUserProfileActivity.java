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

import unnamed.bz0;
import unnamed.cq2;
import unnamed.ef1;
import unnamed.hl1;
import unnamed.iq3;
import unnamed.kj1;
import unnamed.ll1;
import unnamed.st;
import unnamed.xg2;
import unnamed.zk1;
import unnamed.zy0;

/**
 * Another user's profile, opened with a PublicUser in the EXTRA_PUBLIC_USER intent extra. The
 * presenter injection and the tabs both read the user from that extra.
 */
public final class PublicUserProfileActivity extends BaseToolbarActivity implements ViewMethods {
    static final kj1<Object>[] delegates;
    /**
     * Inflated lazily on first access, which onCreate triggers through setContentView. The
     * snackbar container and timer view then come from this same binding.
     */
    private final hl1 binding$delegate = ll1.a(new zy0<ActivityPublicUserProfileBinding>() {
        @Override
        public final ActivityPublicUserProfileBinding b() {
            return ActivityPublicUserProfileBinding.inflate(PublicUserProfileActivity.this.getLayoutInflater());
        }
    });
    private FragmentStateAdapter pagerAdapter;
    private final PresenterInjectionDelegate presenterDelegate;
    private final hl1 snackBarContainer$delegate;
    private final hl1 timerView$delegate;

    static {
        // getPresenter reads the descriptor at index 0.
        kj1[] properties = new kj1[4];
        properties[0] = cq2.e(new xg2(cq2.b(PublicUserProfileActivity.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/profile/presentation/publicprofile/PresenterMethods;"));
        delegates = properties;
    }

    public PublicUserProfileActivity() {
        // Supplies this activity as the view of the injected presenter
        final class ViewProvider extends zk1<BaseViewMethods> implements zy0<BaseViewMethods> {
            ViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods b() {
                return PublicUserProfileActivity.this;
            }
        }
        // Hands the user from the intent to the presenter
        final class UserInjector extends zk1 implements bz0 {
            UserInjector() {
                super(1);
            }

            public final void inject(PublicUserProfilePresenter injectPresenter) {
                ef1.f(injectPresenter, "$this$injectPresenter");
                // The extra has to be present when the presenter is created. The presenter gets
                // the same PublicUser that initTabsIfNeeded later reads.
                Parcelable parcelableExtra = PublicUserProfileActivity.this.getIntent().getParcelableExtra("EXTRA_PUBLIC_USER");
                ef1.d(parcelableExtra);
                injectPresenter.setUser((PublicUser) parcelableExtra);
            }

            @Override
            public Object invoke(Object presenter) {
                inject((PublicUserProfilePresenter) presenter);
                return iq3.a;
            }
        }
        // The injector hands the user from the intent to the presenter.
        this.presenterDelegate = new PresenterInjectionDelegate<>(this, new ViewProvider(), PublicUserProfilePresenter.class, new UserInjector());

        // Lazy, so the binding is only touched once a caller first asks for the container or timer
        // view.
        this.snackBarContainer$delegate = ll1.a(new zy0<CoordinatorLayout>() {
            @Override
            public final CoordinatorLayout b() {
                return PublicUserProfileActivity.bindingOf(PublicUserProfileActivity.this).coordinator;
            }
        });
        this.timerView$delegate = ll1.a(new zy0<TimerView>() {
            @Override
            public final TimerView b() {
                TimerView timerView = PublicUserProfileActivity.bindingOf(PublicUserProfileActivity.this).timerView;
                ef1.e(timerView, "binding.timerView");
                return timerView;
            }
        });
    }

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
     * The pager is built only on the first profile update. Later updates keep the existing
     * adapter, so a different showCookbooks value has no effect on the tabs.
     */
    private final void initTabsIfNeeded(boolean showCookbooks) {
        if (this.pagerAdapter != null) {
            return;
        }
        PublicUser user = (PublicUser) getIntent().getParcelableExtra("EXTRA_PUBLIC_USER");
        // A missing user extra throws instead of showing an empty profile.
        if (user == null) {
            throw new IllegalArgumentException("Public user profile needs User object");
        }
        Bundle extras = getIntent().getExtras();
        // extra_open_from is optional; without intent extras, the pages get a null open-from
        // value.
        this.pagerAdapter = new PublicUserProfileAdapter(showCookbooks, user, extras == null ? null : BundleExtensionsKt.getTrackPropertyValue(extras, "extra_open_from"), this);
        CollapsingToolbarProfileView profileView = getBinding().publicProfileView;
        FragmentStateAdapter adapter = this.pagerAdapter;
        ef1.d(adapter);
        // Titles follow PublicUserProfileAdapter's page order: position 0 is recipes and position
        // 1 is cookbooks.
        profileView.setupViewPager(adapter, new bz0<Integer, String>() {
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
    public View getSnackBarContainer() {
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
    public void updateProfile(UserInformationViewModel userInformation, Image cover, boolean showCookbooks) {
        ef1.f(userInformation, "userInformation");
        setTitle(userInformation.getBio());
        // The tabs are created here because showCookbooks first arrives with the profile data.
        initTabsIfNeeded(showCookbooks);
        CollapsingToolbarProfileView collapsingToolbarProfileView = getBinding().publicProfileView;
        ef1.e(collapsingToolbarProfileView, "binding.publicProfileView");
        final PresenterMethods presenter = getPresenter();
        CollapsingToolbarProfileView.bindUserProfile(collapsingToolbarProfileView, userInformation, cover, new zy0() {
            @Override
            public Object b() {
                presenter.onUserWebsiteClicked();
                return iq3.a;
            }
        }, null, 8, null);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so this exit animation replaces the default for the finish triggered
        // there.
        overridePendingTransition(R.anim.a, R.anim.e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Paired with the animation set in onBackPressed.
        overridePendingTransition(R.anim.b, R.anim.d);
        CoordinatorLayout coordinatorLayout = getBinding().coordinator;
        ef1.e(coordinatorLayout, "binding.coordinator");
        ViewExtensionsKt.applyInsets(coordinatorLayout, st.d(getToolbarView()), null, 2, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.c, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The profile view is released before super tears the activity down.
        getBinding().publicProfileView.release();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ef1.f(item, "item");
        // Every item except R.id.b goes to the default handling; R.id.b asks the presenter to open
        // share.
        if (item.getItemId() != R.id.b) {
            return super.onOptionsItemSelected(item);
        }
        getPresenter().openShare();
        return true;
    }
}
