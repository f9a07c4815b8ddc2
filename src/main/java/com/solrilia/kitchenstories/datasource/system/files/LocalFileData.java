/*
 * Immutable value pairing one file's absolute path with its content URI, as returned by
 * FileSystemDataSource.createLocalFileData.
 */
package com.solrilia.kitchenstories.datasource.system.files;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFileData {
    private final String absolutePath;
    private final Uri fileUri;

    /**
     * Both parts are required; a null throws here, so equals, hashCode and toString never meet a
     * null field.
     */
    public LocalFileData(String absolutePath, Uri fileUri) {
        Intrinsics.checkNotNullParameter(absolutePath, "absolutePath");
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        this.absolutePath = absolutePath;
        this.fileUri = fileUri;
    }

    public final String getAbsolutePath() {
        return this.absolutePath;
    }

    public final Uri getFileUri() {
        return this.fileUri;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalFileData)) return false;
        LocalFileData localFileData = (LocalFileData) other;
        if (!Intrinsics.areEqual(this.absolutePath, localFileData.absolutePath)) return false;
        if (!Intrinsics.areEqual(this.fileUri, localFileData.fileUri)) return false;
        return true;
    }

    public int hashCode() {
        // Combines the two hashes with multiplier 31, consistent with equals, which compares the
        // same two fields; overflow simply wraps.
        return (this.absolutePath.hashCode() * 31) + this.fileUri.hashCode();
    }

    public String toString() {
        return "LocalFileData(absolutePath=" + this.absolutePath + ", fileUri=" + this.fileUri + ')';
    }
}
