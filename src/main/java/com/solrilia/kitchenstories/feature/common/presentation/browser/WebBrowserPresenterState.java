/*
 * Parcelable snapshot of the browser presenter's last search term and current URL, written by
 * saveState and read back by restoreState. The search term may be null, while the URL must not be.
 * Equality and hashing take both fields into account.
 */
package com.solrilia.kitchenstories.feature.common.presentation.browser;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class WebBrowserPresenterState implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<WebBrowserPresenterState> CREATOR = new Creator();

    private final String currentUrl;
    private final String lastSearchTerm;

    public WebBrowserPresenterState(String lastSearchTerm, String currentUrl) {
        // Throws if currentUrl is null; lastSearchTerm may be null.
        Intrinsics.checkNotNullParameter(currentUrl, "currentUrl");
        this.lastSearchTerm = lastSearchTerm;
        this.currentUrl = currentUrl;
    }

    public final String getCurrentUrl() {
        return this.currentUrl;
    }

    public final String getLastSearchTerm() {
        return this.lastSearchTerm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebBrowserPresenterState)) {
            return false;
        }
        WebBrowserPresenterState webBrowserPresenterState = (WebBrowserPresenterState) other;
        String searchTerm = this.lastSearchTerm;
        String otherSearchTerm = webBrowserPresenterState.lastSearchTerm;
        if (!(searchTerm == null ? otherSearchTerm == null : Intrinsics.areEqual(searchTerm, otherSearchTerm))) {
            return false;
        }
        String url = this.currentUrl;
        String otherUrl = webBrowserPresenterState.currentUrl;
        if (url == null ? otherUrl == null : Intrinsics.areEqual(url, otherUrl)) {
            return true;
        }
        return false;
    }


    @Override
    public int hashCode() {
        String searchTerm = this.lastSearchTerm;
        int hashCode = searchTerm == null ? 0 : searchTerm.hashCode();
        return (hashCode * 31) + this.currentUrl.hashCode();
    }


    @Override
    public String toString() {
        return "WebBrowserPresenterState(lastSearchTerm=" + ((Object) this.lastSearchTerm) + ", currentUrl=" + this.currentUrl + ')';
    }


    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.lastSearchTerm);
        out.writeString(this.currentUrl);
    }

    public static final class Creator implements Parcelable.Creator<WebBrowserPresenterState> {
        @Override
        public final WebBrowserPresenterState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new WebBrowserPresenterState(parcel.readString(), parcel.readString());
        }

        @Override
        public final WebBrowserPresenterState[] newArray(int size) {
            return new WebBrowserPresenterState[size];
        }
    }
}
