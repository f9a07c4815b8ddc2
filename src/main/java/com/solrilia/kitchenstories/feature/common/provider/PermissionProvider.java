/*
 * Asks for write access to external storage through the current activity and checks whether the
 * app context already holds that permission. A permission-result callback carrying request code
 * 102 raises a one-shot flag, and consumePermissionGranted reads and clears it. Callers therefore
 * forward the activity's permission results here and then poll the flag.
 */
package com.solrilia.kitchenstories.feature.common.provider;

import android.content.Context;

import com.solrilia.kitchenstories.common.di.ApplicationContext;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionProvider implements PermissionProviderApi {
    /**
     * Set by onRequestPermissionsResult and cleared by every consumePermissionGranted call.
     */
    private boolean permissionGranted;
    private final Context context;
    private final NavigatorMethods navigator;

    public PermissionProvider(@ApplicationContext Context appContext, NavigatorMethods navigatorMethods) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(navigatorMethods, "navigatorMethods");
        this.context = appContext;
        this.navigator = navigatorMethods;
    }

    @Override
    public void requestStoragePermission() {
        // Does nothing when the navigator has no activity. The code 102 must match the one checked
        // in onRequestPermissionsResult.
        PermissionProviderKt.requestPermissions(navigator.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
    }

    @Override
    public boolean consumePermissionGranted() {
        // Read-then-reset: after one result, the first call returns true and a second call returns
        // false.
        boolean granted = this.permissionGranted;
        this.permissionGranted = false;
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode == 102) {
            this.permissionGranted = true;
        }
    }

    @Override
    public boolean hasStoragePermission() {
        return PermissionProviderKt.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }
}
