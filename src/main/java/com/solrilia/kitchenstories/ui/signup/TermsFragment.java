package com.solrilia.kitchenstories.ui.signup;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solrilia.kitchenstories.R;

/** The terms of service page that TermsActivity shows: the terms page of the sign-up screens, in a web view. */
public class TermsFragment extends Fragment {
    public static final String TAG = TermsFragment.class.getSimpleName();

    public static TermsFragment create() {
        return new TermsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView view = new WebView(inflater.getContext());
        view.loadUrl(getString(R.string.social_auth_terms_url));
        return view;
    }
}
