/*
 * Android fragment for the about-us screen, acting as the view of an injected AboutUsPresenter.
 * When its view is created, it fills the heading text from an HTML string resource and reroutes
 * that text's links to the presenter. It also wires taps on the image, the heading and six link
 * views; a link view tap is reported to the presenter and then opens the matching address in a
 * custom tab. The binding and presenter are delegated properties, read through the
 * $$delegatedProperties array. The fragment inflates an options menu whose handled item opens
 * what's new. When settings are unlocked, it shows a snackbar and rebuilds the menu.
 */
package com.solrilia.kitchenstories.feature.settings.ui.aboutus;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate;
import com.solrilia.kitchenstories.feature.common.ui.BaseActivity;
import com.solrilia.kitchenstories.feature.common.ui.BaseFragment;
import com.solrilia.kitchenstories.feature.common.util.HtmlFormatExtensions;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransition;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentTransitionKt;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingProperty;
import com.solrilia.kitchenstories.feature.common.util.view.FragmentViewBindingPropertyKt;
import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper;
import com.solrilia.kitchenstories.feature.settings.R;
import com.solrilia.kitchenstories.feature.settings.databinding.FragmentAboutUsBinding;
import com.solrilia.kitchenstories.feature.settings.presentation.aboutus.AboutUsPresenter;
import com.solrilia.kitchenstories.feature.settings.presentation.aboutus.PresenterMethods;
import com.solrilia.kitchenstories.feature.settings.presentation.aboutus.ViewMethods;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class AboutUsFragment extends BaseFragment implements ViewMethods {
    /**
     * Property references for the two delegates: index 0 is the binding and index 1 is the
     * presenter. The getters below depend on this order.
     */
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AboutUsFragment.class), "binding", "getBinding()Lcom/solrilia/kitchenstories/feature/settings/databinding/FragmentAboutUsBinding;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AboutUsFragment.class), "presenter", "getPresenter()Lcom/solrilia/kitchenstories/feature/settings/presentation/aboutus/PresenterMethods;"))};

    /**
     * Produces the view binding from the fragment's view through AboutUsBindingFunction.
     * getBinding reads it through this delegate.
     */
    private final FragmentViewBindingProperty binding = FragmentViewBindingPropertyKt.viewBindingProperty(this, AboutUsBindingFunction.INSTANCE, null);
    private final PresenterInjectionDelegate presenter;
    /**
     * The transition is fetched once at construction, and getTransition returns that same object.
     */
    private final FragmentTransition transitionDelegate = FragmentTransitionKt.getPrimaryTransition();

    public AboutUsFragment() {
        super(R.layout.b);
        // Hands this fragment to the presenter as its view
        final class ViewProvider extends Lambda<BaseViewMethods> implements Function0<BaseViewMethods> {
            ViewProvider() {
                super(0);
            }

            @Override
            public final BaseViewMethods invoke() {
                return AboutUsFragment.this;
            }
        }
        ViewProvider viewProvider = new ViewProvider();
        // The delegate gets this fragment, the view supplier and the presenter class. Because the
        // supplier is a lambda, the view reference is only taken when the delegate invokes it.
        presenter = new PresenterInjectionDelegate<>(this, viewProvider, AboutUsPresenter.class, null);
    }

    private final FragmentAboutUsBinding getBinding() {
        // Index 0 selects the binding property, and the delegate's untyped value is cast to the
        // binding type.
        return (FragmentAboutUsBinding) this.binding.getValue(this, $$delegatedProperties[0]);
    }

    private final PresenterMethods getPresenter() {
        return (PresenterMethods) this.presenter.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    public FragmentTransition getTransition() {
        return this.transitionDelegate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Converts the HTML string resource into styled text so that its link spans can be
        // rewritten in the next step.
        Spanned spanned = HtmlFormatExtensions.toSpanned(getString(R.string.g));
        TextView aboutText = getBinding().headingText;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        AboutUsFragment aboutUsFragment = this;
        // UrlHelper rewrites each link span so that a tap sends that span's address to the
        // presenter's openUrl.
        aboutText.setText(UrlHelper.replaceUrlSpans(spanned, context, url -> onLinkClicked(aboutUsFragment, url)));
        // Without a link movement method, the TextView would not dispatch taps to the rewritten
        // link spans.
        getBinding().headingText.setMovementMethod(LinkMovementMethod.getInstance());
        setupSocialLinks();
        // A tap on the image view calls the presenter's onVersionTap. A tap on the heading text
        // view calls onLogoTap.
        getBinding().imageView.setOnClickListener(clickedView -> onVersionTapped(aboutUsFragment, clickedView));
        getBinding().headingText.setOnClickListener(clickedView -> onLogoTapped(aboutUsFragment, clickedView));
    }

    private static final void onLinkClicked(AboutUsFragment aboutUsFragment, String url) {
        Intrinsics.checkNotNullParameter(aboutUsFragment, "this$0");
        Intrinsics.checkNotNullParameter(url, "url");
        aboutUsFragment.getPresenter().openUrl(url);
    }

    private static final void onVersionTapped(AboutUsFragment aboutUsFragment, View view) {
        Intrinsics.checkNotNullParameter(aboutUsFragment, "this$0");
        aboutUsFragment.getPresenter().onVersionTap();
    }

    private static final void onLogoTapped(AboutUsFragment aboutUsFragment, View view) {
        Intrinsics.checkNotNullParameter(aboutUsFragment, "this$0");
        aboutUsFragment.getPresenter().onLogoTap();
    }

    private final void setupSocialLinks() {
        AboutUsFragment aboutUsFragment = this;
        // One shared listener serves all six views. The clicked view's id decides where it goes,
        // both for the presenter call and in getUrlForView.
        View.OnClickListener openSocialLinkClickListener = view -> onSocialLinkClicked(aboutUsFragment, view);
        getBinding().buttonOne.setOnClickListener(openSocialLinkClickListener);
        getBinding().buttonTwo.setOnClickListener(openSocialLinkClickListener);
        getBinding().buttonThree.setOnClickListener(openSocialLinkClickListener);
        getBinding().buttonFour.setOnClickListener(openSocialLinkClickListener);
        getBinding().buttonFive.setOnClickListener(openSocialLinkClickListener);
        getBinding().bodyText.setOnClickListener(openSocialLinkClickListener);
    }

    private static final void onSocialLinkClicked(AboutUsFragment aboutUsFragment, View view) {
        Intrinsics.checkNotNullParameter(aboutUsFragment, "this$0");
        // The presenter is told about the click, with the raw view id, before the address is
        // opened.
        aboutUsFragment.getPresenter().onItemClick(view.getId());
        FragmentActivity it = aboutUsFragment.getActivity();
        // With no host activity, the tap is still reported to the presenter, but nothing is
        // opened.
        if (it != null) {
            UrlHelper.openUrlInCustomTab(it, aboutUsFragment.getUrlForView(view.getId()));
        }
    }

    // Maps a social link view to the address it opens
    private final String getUrlForView(int id) {
        String resourceName;
        // Two destinations come from string resources and the other four are fixed literals. For
        // example, the id in this branch resolves through a resource string.
        if (id == R.id.c) {
            resourceName = getResources().getString(R.string.f);
            Intrinsics.checkNotNullExpressionValue(resourceName, "resources.getString(R.string.facebook_name)");
        } else if (id == R.id.f) {
            resourceName = "https://twitter.com/1exampleapp";
        } else if (id == R.id.h) {
            resourceName = "https://youtube.com/1exampleapp";
        } else if (id == R.id.e) {
            resourceName = "https://pinterest.com/exampleapp";
        } else if (id == R.id.d) {
            resourceName = "https://instagram.com/exampleapp_official";
        } else if (id == R.id.g) {
            resourceName = getResources().getString(R.string.k0);
            Intrinsics.checkNotNullExpressionValue(resourceName, "resources.getString(R.string.website_name)");
        } else {
            // Any other id throws and names its resource entry. A view added to setupSocialLinks
            // therefore also needs a branch here, or tapping it crashes.
            throw new IllegalArgumentException(Intrinsics.stringPlus("unknown TextView Id: ", getResources().getResourceEntryName(id)));
        }
        return resourceName;
    }

    @Override
    public void onSettingsUnlocked() {
        // The snackbar is shown only when the host is a BaseActivity. Any other host, or no host,
        // skips it.
        Context context = getActivity();
        if (!(context instanceof BaseActivity)) {
            context = null;
        }
        BaseActivity it = (BaseActivity) context;
        if (it != null) {
            it.showSnackBar(R.string.c, Snackbar.LENGTH_LONG, View.NO_ID, null, -1);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Invalidating the menu makes the framework call onCreateOptionsMenu again, so the
            // menu is rebuilt after the unlock.
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, the framework does not call onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateOptionsMenu(menu, inflater);
        // The base class runs first, and this fragment's menu resource is then inflated into the
        // same menu.
        inflater.inflate(R.menu.a, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only this one item id is handled here; every other id goes to the base class. Returning
        // true marks the what's-new item as consumed.
        if (item.getItemId() != R.id.b) {
            return super.onOptionsItemSelected(item);
        }
        getPresenter().openWhatsNew();
        return true;
    }
}
