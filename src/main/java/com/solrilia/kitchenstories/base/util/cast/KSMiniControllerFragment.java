/*
 * Wraps the Cast SDK mini controller so any exception during view creation or XML inflation does
 * not crash the host screen. View-creation errors are logged through Timber at debug level before
 * the layout fallback is used.
 */
package com.solrilia.kitchenstories.base.util.cast;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrilia.kitchenstories.R;
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;

import timber.log.Timber;

public class KSMiniControllerFragment extends MiniControllerFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return super.onCreateView(inflater, container, savedInstanceState);
        } catch (Exception e) {
            Timber.d(e, "error inflating MiniControllerFragment");
            // fall back to an empty view when the cast mini controller can't be created
            return inflater.inflate(R.layout.list_item_empty, container, false);
        }
    }

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        try {
            super.onInflate(context, attrs, savedInstanceState);
        } catch (Exception e) {
            // Inflation errors are printed and swallowed, so the hosting layout keeps inflating
            // even if the Cast attributes could not be read.
            e.printStackTrace();
        }
    }
}
