/*
 * Hosts a WebView that reports page URLs, history changes and mailto links to a bound presenter,
 * and passes URL changes to an optional listener. bind must run before the web view is configured,
 * and before any callback that needs the presenter; those callbacks throw IllegalStateException if
 * no presenter is set. An optional base view works as a progress bar: it is shown when a page
 * starts, its width follows load progress, it fades out at 100 and it is hidden when the page
 * finishes. Instance state packs web history, presenter state and superclass state into a
 * WebBrowserViewState. release detaches the chrome client, stops loading and clears the base view,
 * the animator and the listener.
 */
package com.solrilia.kitchenstories.feature.common.ui.browser;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.ViewWebBrowserBinding;
import com.solrilia.kitchenstories.feature.common.dialog.ProgressDialogFragment;
import com.solrilia.kitchenstories.feature.common.presentation.browser.PresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.browser.ViewMethods;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.SnackbarHelperKt;
import com.solrilia.kitchenstories.feature.common.util.view.ViewExtensionsKt;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import kotlin.Unit;

public final class WebBrowserView extends LinearLayout implements ViewMethods {

    private PresenterMethods presenter;
    /**
     * The fade-out currently running, if any; while it is non-null, fadeOutBaseView returns
     * without starting another.
     */
    private Animator animator;
    /**
     * Optional progress view set by bind and cleared by release, so every use checks it for null.
     */
    private View baseView;

    private ViewWebBrowserBinding binding;

    public WebBrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Fades the base view out over 300 ms; when the fade ends, its width is reset to zero and its
     * alpha back to 1, ready for the next page load.
     */
    private void fadeOutBaseView() {
        if (baseView == null || animator != null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(baseView, View.ALPHA, 1.0f, 0.0f);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                updateBaseViewWidth(0f);
                if (baseView != null)
                    baseView.setAlpha(1.0f);
                // Clearing the field lets a later page load start a new fade.
                WebBrowserView.this.animator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        this.animator = animator;
    }

    private void initView() {
        setOrientation(VERTICAL);
        // The layout is inflated and attached to this view, then the binding is built from the
        // result.
        binding = ViewWebBrowserBinding.bind(AndroidExtensionsKt.inflate(this, R.layout.view_web_browser, true));
        binding.webviewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is passed to the presenter as startRecipeDownload, which fails if bind
                // has not run yet.
                PresenterMethods presenter = WebBrowserView.this.presenter;
                if(presenter == null) {
                    throw new IllegalStateException();
                }
                presenter.startRecipeDownload();
            }
        });
    }

    /**
     * Called from bind, so the clients are installed each time a presenter is bound.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        binding.webviewWebview.getSettings().setJavaScriptEnabled(true);
        binding.webviewWebview.getSettings().setDomStorageEnabled(true);
        binding.webviewWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                PresenterMethods presenter = WebBrowserView.this.presenter;
                if(presenter == null) {
                    throw new IllegalStateException();
                }
                presenter.updateUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hiding the base view also stops onProgressChanged from resizing it.
                if (WebBrowserView.this.baseView != null)
                    baseView.setVisibility(GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                PresenterMethods presenter = WebBrowserView.this.presenter;
                if(presenter == null) {
                    throw new IllegalStateException();
                }
                presenter.updateUrl(url);

                // Showing the base view on each page start lets progress updates apply again.
                if (WebBrowserView.this.baseView != null)
                    baseView.setVisibility(VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request is checked for null before its URL is read.
                Uri requestUri = request != null ? request.getUrl() : null;
                if (requestUri != null) {
                    String requestUrlString = requestUri.toString();
                    // mailto links are handed to the presenter instead of being loaded
                    if (requestUrlString != null && MailTo.isMailTo(requestUrlString)) {
                        // The parsed recipient is handed to the presenter, and returning true
                        // keeps the WebView from loading the mailto URL.
                        MailTo mt = MailTo.parse(requestUrlString);
                        PresenterMethods presenter = WebBrowserView.this.presenter;
                        if(presenter == null) {
                            throw new IllegalStateException();
                        }
                        presenter.navigateTo(mt.getTo());
                        return true;
                    }
                }
                // Every other URL falls through to the default handling.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        binding.webviewWebview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is applied only while the base view is visible, that is between page
                // start and page finish.
                if (baseView == null || baseView.getVisibility() != VISIBLE) {
                    return;
                }
                // The percentage becomes a fraction; for example, 40 on a view 1080 px wide gives
                // a base view width of 432 px.
                updateBaseViewWidth(((float) newProgress) / 100.0f);
                if (newProgress == 100) {
                    // Repeated reports of 100 do not restart the fade, because fadeOutBaseView
                    // returns early while an animator is set.
                    fadeOutBaseView();
                }
            }
        });
    }

    // the width of the base view follows the page load progress
    private void updateBaseViewWidth(float percent) {
        // percent is a fraction of this view's width, and the cast truncates it to whole pixels.
        if (baseView != null)
            ViewExtensionsKt.setWidth(baseView, (int) (getWidth() * percent));
    }

    @Override
    public void loadUrl(String url) {
        // Skips both the reload and the listener when the URL is already shown; Objects.equals
        // also handles a null getUrl before the first load.
        if (Objects.equals(binding.webviewWebview.getUrl(), url)) {
            return;
        }
        binding.webviewWebview.loadUrl(url);
        // The listener gets the requested URL, not the one the page may end up at.
        if (urlChangeListener != null)
            urlChangeListener.invoke(url);
    }

    /**
     * Stored with a wildcard, so a function that accepts any supertype of String can be set.
     */
    @Nullable
    private Function1<? super String, Unit> urlChangeListener;

    public void setUrlChangeListener(@Nullable Function1<? super String, Unit> urlChangeListener) {
        this.urlChangeListener = urlChangeListener;
    }

    /**
     * Narrows the wildcard with an unchecked cast; calling it with a String matches what the
     * stored function accepts.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public Function1<String, Unit> getUrlChangeListener() {
        return (Function1<String, Unit>) urlChangeListener;
    }

    @Override
    public void showCurrentUrl(String currentUrl) {
        if (urlChangeListener != null)
            urlChangeListener.invoke(currentUrl);
    }

    @Override
    public void showError(String message) {
        SnackbarHelperKt.showSnackbar$default(binding.webviewCoordinator, message, 0, 0, null, 0, 30, null);
    }

    @Override
    public void showLoading() {
        // FragmentManager.findFragment throws if this view is not inside a fragment; the tag
        // lookup keeps a second dialog from being stacked.
        FragmentManager fm = FragmentManager.findFragment(this).getChildFragmentManager();
        if (fm.findFragmentByTag("ProgressDialog") == null) {
            new ProgressDialogFragment().show(fm, "ProgressDialog");
        }
    }

    @Override
    public void hideLoading() {
        Fragment dialogFragment = FragmentManager.findFragment(this).getChildFragmentManager().findFragmentByTag("ProgressDialog");
        // Nothing happens if no dialog with the tag is showing.
        if (dialogFragment instanceof ProgressDialogFragment) {
            ((ProgressDialogFragment) dialogFragment).dismiss();
        }
    }

    /**
     * Returns true when the web history handled the back press, so the caller can deal with it
     * otherwise.
     */
    public boolean goBack() {
        if (binding.webviewWebview.canGoBack()) {
            binding.webviewWebview.goBack();
            return true;
        }
        return false;
    }

    /**
     * Must run before any presenter-dependent call; a null baseView turns the progress display
     * off.
     */
    public void bind(PresenterMethods presenter, @Nullable View baseView) {
        this.presenter = presenter;
        this.baseView = baseView;
        setupWebView();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any other state type is ignored entirely, including the superclass part.
        WebBrowserViewState myState = state instanceof WebBrowserViewState ? (WebBrowserViewState) state : null;
        if (myState == null) {
            return;
        }
        // The superclass gets back only its own nested state.
        super.onRestoreInstanceState(myState.getBaseViewState());
        binding.webviewWebview.restoreState(myState.getWebViewState());
        if(presenter == null) {
            throw new IllegalStateException();
        }
        presenter.restoreState(myState.getPresenterState());
    }

    @Override
    protected Parcelable onSaveInstanceState() {

        // An empty bundle that saveState fills with the web history.
        Bundle webViewState = BundleKt.bundleOf();
        binding.webviewWebview.saveState(webViewState);

        if(presenter == null) {
            throw new IllegalStateException();
        }
        Parcelable presenterState = presenter.saveState();

        return new WebBrowserViewState(webViewState, presenterState, super.onSaveInstanceState());
    }

    public void release() {
        // Only the chrome client is detached; the WebViewClient set in setupWebView stays
        // installed.
        binding.webviewWebview.setWebChromeClient(null);
        binding.webviewWebview.stopLoading();
        if (animator != null) {
            animator.cancel();
        }
        // The field is cleared even if the end listener did not clear it.
        animator = null;
        baseView = null;
        urlChangeListener = null;
    }

    public void search(String searchTerm) {
        if(presenter == null) {
            throw new IllegalStateException();
        }
        // The search term is passed to the presenter unchanged.
        presenter.search(searchTerm);
    }
}
