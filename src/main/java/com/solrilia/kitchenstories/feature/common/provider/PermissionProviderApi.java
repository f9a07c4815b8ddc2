/*
 * Contract for requesting storage access, checking whether it is held, and taking the one-shot
 * flag raised by a permission result.
 */
package com.solrilia.kitchenstories.feature.common.provider;

public interface PermissionProviderApi {
    boolean consumePermissionGranted();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void requestStoragePermission();

    boolean hasStoragePermission();
}
