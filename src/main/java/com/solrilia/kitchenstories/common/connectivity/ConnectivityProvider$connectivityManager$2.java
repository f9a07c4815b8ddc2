/*
 * Supplies the system ConnectivityManager to the lazy holder in ConnectivityProvider by looking it
 * up from the stored context each time invoke runs.
 */
package com.solrilia.kitchenstories.common.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConnectivityProvider$connectivityManager$2 extends Lambda<ConnectivityManager>
        implements Function0<ConnectivityManager> {
    final Context $appContext;

    ConnectivityProvider$connectivityManager$2(Context context) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.$appContext = context;
    }

    @Override
    public final ConnectivityManager invoke() {
        Object connectivityManager = ContextCompat.getSystemService(this.$appContext, ConnectivityManager.class);
        // A missing service throws here, so the provider never receives a null manager; the
        // failure appears on the first lazy read.
        Intrinsics.checkNotNull(connectivityManager);
        return (ConnectivityManager) connectivityManager;
    }
}
