/*
 * Configuration callback for the injected WebBrowserPresenter that sets its browser type to
 * PropertyValue.TAB; the fragment passes this shared INSTANCE when it creates its web browser
 * presenter delegate.
 */
package com.solrilia.kitchenstories.feature.search.ui.subfeed.browser;

import com.solrilia.kitchenstories.feature.common.presentation.browser.WebBrowserPresenter;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class SubFeedBrowserFragment$webBrowserPresenter$3 extends Lambda implements Function1 {
    public static final SubFeedBrowserFragment$webBrowserPresenter$3 INSTANCE = new SubFeedBrowserFragment$webBrowserPresenter$3();

    SubFeedBrowserFragment$webBrowserPresenter$3() {
        super(1);
    }

    public final void configurePresenter(WebBrowserPresenter webBrowserPresenter) {
        // The receiver must be non-null, otherwise this check throws before the browser type is
        // set.
        Intrinsics.checkNotNullParameter(webBrowserPresenter, "$this$injectPresenter");
        webBrowserPresenter.setBrowserType(PropertyValue.TAB);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast straight to WebBrowserPresenter, so any other type throws
        // ClassCastException; Unit is returned to satisfy Function1.
        configurePresenter((WebBrowserPresenter) obj);
        return Unit.INSTANCE;
    }
}
