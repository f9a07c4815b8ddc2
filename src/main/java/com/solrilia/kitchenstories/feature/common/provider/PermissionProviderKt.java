/*
 * Static helpers that wrap the AndroidX compat calls for requesting and checking a runtime
 * permission.
 */
package com.solrilia.kitchenstories.feature.common.provider;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionProviderKt {
    public static final void requestPermissions(AppCompatActivity activity, String[] permissions, int requestCode) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // A null activity skips the request without error, so no prompt appears and no result
        // callback follows.
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static final int checkSelfPermission(Context context, String permission) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), and callers
        // compare the result against 0.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
