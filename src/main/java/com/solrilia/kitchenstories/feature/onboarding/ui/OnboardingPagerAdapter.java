/*
 * Supplies four ViewPager pages: instantiateItem inflates a layout, sets title and optional
 * subtitle text by position, tags the page with its position, adds it to the container and returns
 * the view itself as the page key that isViewFromObject and destroyItem expect. Only position 3
 * gets the login controls and a terms line whose links open through the activity held in a
 * settable field.
 */
package com.solrilia.kitchenstories.feature.onboarding.ui;

import android.app.Activity;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.KSUrlSpan;
import com.solrilia.kitchenstories.feature.common.util.view.UrlHelper;
import com.solrilia.kitchenstories.feature.onboarding.R;
import com.solrilia.kitchenstories.feature.onboarding.presentation.PresenterMethods;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OnboardingPagerAdapter extends PagerAdapter {
  /**
   * Mutable and never null-checked; it is read at each link click, so a later setActivity call
   * affects links already bound, and a null activity makes link clicks do nothing.
   */
  private Activity activity;

  private final PresenterMethods presenter;

  private final ResourceProviderApi resourceProvider;

  public OnboardingPagerAdapter(Activity activity, PresenterMethods presenter, ResourceProviderApi resourceProvider) {
    super();
    Intrinsics.checkNotNullParameter(presenter, "presenter");
    Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
    this.activity = activity;
    this.presenter = presenter;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Attaches three listeners that each forward to one presenter callback, shows or hides the view
   * found by R.id.d from presenter.isFeatureEnabled() (checked only when this page is
   * instantiated), then builds the terms text.
   */
  private final void bindAuthViews(View root) {
    View googleButton = root.findViewById(R.id.d);
    googleButton.setOnClickListener(clicked -> onGoogleClick(this, clicked));
    Intrinsics.checkNotNullExpressionValue(googleButton, "googleButton");
    googleButton.setVisibility(this.presenter.isFeatureEnabled() ? View.VISIBLE : View.GONE);
    root.findViewById(R.id.c).setOnClickListener(clicked -> onPrimaryClick(this, clicked));
    root.findViewById(R.id.b).setOnClickListener(clicked -> onSecondaryClick(this, clicked));
    View termsView = root.findViewById(R.id.e);
    Intrinsics.checkNotNullExpressionValue(termsView, "root.findViewById(R.id.fragment_auth_sign_up_terms)");
    this.setupTermsText(((TextView) termsView));
  }

  /**
   * The click helpers receive the adapter from the capturing lambdas and ignore the clicked view.
   */
  private static final void onGoogleClick(OnboardingPagerAdapter adapter, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    adapter.presenter.onGoogleLoginClicked();
  }

  private static final void onPrimaryClick(OnboardingPagerAdapter adapter, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    adapter.presenter.onFacebookLoginClicked();
  }

  private static final void onSecondaryClick(OnboardingPagerAdapter adapter, View view) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    adapter.presenter.onEmailSignUpClicked();
  }

  /**
   * Formats R.string.j with the two link labels, then spans the first occurrence of each label
   * with a link to its own URL string; a label that indexOf cannot find (-1) stays plain text.
   */
  private final void setupTermsText(TextView textView) {
    String termsText = this.resourceProvider.getString(R.string.k);
    String privacyText = this.resourceProvider.getString(R.string.h);
    String fullText = this.resourceProvider.getString(R.string.j, termsText, privacyText);
    SpannableString spannable = new SpannableString(fullText);
    int index = fullText.indexOf(termsText);
    if(index >= 0) {
      // The span's end is exclusive, e.g. a 5-character label found at 10 covers indexes 10 up to
      // 15; flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
      spannable.setSpan(new KSUrlSpan(this.resourceProvider.getString(R.string.l), url -> openTermsLink(this, url), true), index, termsText.length() + index, 33);
    }

    index = fullText.indexOf(privacyText);
    if(index >= 0) {
      spannable.setSpan(new KSUrlSpan(this.resourceProvider.getString(R.string.i), url -> openPrivacyLink(this, url), true), index, privacyText.length() + index, 33);
    }

    textView.setText(((CharSequence)spannable));
    // Without LinkMovementMethod the text view does not deliver taps to clickable spans.
    textView.setMovementMethod(LinkMovementMethod.getInstance());
  }

  private static final void openTermsLink(OnboardingPagerAdapter adapter, String url) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(url, "url");
    Activity activity = adapter.getActivity();
    if(activity != null) {
      UrlHelper.openUrlInCustomTab(activity, url);
    }
  }

  private static final void openPrivacyLink(OnboardingPagerAdapter adapter, String url) {
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(url, "url");
    Activity activity = adapter.getActivity();
    if(activity != null) {
      UrlHelper.openUrlInCustomTab(activity, url);
    }
  }

  public final void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override  // androidx.viewpager.widget.PagerAdapter
  public void destroyItem(ViewGroup collection, int position, Object view) {
    Intrinsics.checkNotNullParameter(collection, "collection");
    Intrinsics.checkNotNullParameter(view, "view");
    // The object is the page view that instantiateItem returned, so casting it to View is valid.
    collection.removeView(((View)view));
  }

  public final Activity getActivity() {
    return this.activity;
  }

  @Override  // androidx.viewpager.widget.PagerAdapter
  public int getCount() {
    // Positions run 0 to 3, and 3 is the page with the login controls.
    return 4;
  }

  @Override  // androidx.viewpager.widget.PagerAdapter
  public Object instantiateItem(ViewGroup collection, int position) {
    Intrinsics.checkNotNullParameter(collection, "collection");
    int layoutRes = R.layout.c;
    if(position != 3) {
      layoutRes = R.layout.b;
    }

    View page = AndroidExtensionsKt.inflateLayout(collection, layoutRes, false);
    page.setTag(position);
    ((TextView)page.findViewById(R.id.p)).setText(position == 2 ? R.string.f : (position == 1 ? R.string.e : (position == 0 ? R.string.d : R.string.g)));
    TextView subtitleView = (TextView) page.findViewById(R.id.o);
    // The inflated layout may lack this view, hence the null check; position 3 falls to
    // R.string.c, the same subtitle as position 2.
    if(subtitleView != null) {
      subtitleView.setText(position == 2 ? R.string.c : (position == 1 ? R.string.b : (position == 0 ? R.string.a : R.string.c)));
    }

    if(position == 3) {
      this.bindAuthViews(page);
    }

    collection.addView(page);
    return page;
  }

  @Override  // androidx.viewpager.widget.PagerAdapter
  public boolean isViewFromObject(View view, Object obj) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(obj, "obj");
    return view == obj;
  }
}
