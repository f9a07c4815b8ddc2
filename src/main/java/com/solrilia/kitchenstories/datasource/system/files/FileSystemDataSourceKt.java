/*
 * Holds the FileProvider authority read by FileSystemDataSource.getFileUri, built once when the
 * class loads.
 */
package com.solrilia.kitchenstories.datasource.system.files;

import kotlin.jvm.internal.Intrinsics;

public final class FileSystemDataSourceKt {
    private static final String fileProviderAuthority;

    public static final String getFileProviderAuthority() {
        return fileProviderAuthority;
    }

    static {
        StringBuilder append = new StringBuilder().append("com.solrilia.kitchenstories.");
        // Both compared strings are "release", so the authority is always
        // com.solrilia.kitchenstories.release.fileprovider.
        fileProviderAuthority = append.append(!Intrinsics.areEqual("release", "release") ? "debug" : "release").append(".fileprovider").toString();
    }
}
