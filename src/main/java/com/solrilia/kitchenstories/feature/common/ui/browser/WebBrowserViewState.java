/*
 * Carries the three pieces a WebBrowserView saves: the web view's history bundle, the presenter's
 * state and the superclass view state, held in final fields. writeToParcel and createFromParcel
 * use the same fixed order, webViewState, presenterState, baseViewState, so the two must change
 * together. equals and hashCode use all three fields.
 */
package com.solrilia.kitchenstories.feature.common.ui.browser;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class WebBrowserViewState implements Parcelable {

    /**
     * Parcelable looks up this CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<WebBrowserViewState> CREATOR = new WebBrowserViewState.Creator();

    private final Bundle webViewState;
    private final Parcelable presenterState;
    private final Parcelable baseViewState;

    public WebBrowserViewState(Bundle webViewState, Parcelable presenterState,
                               Parcelable baseViewState) {
        this.webViewState = webViewState;
        this.presenterState = presenterState;
        this.baseViewState = baseViewState;
    }

    public final Parcelable getBaseViewState() {
        return this.baseViewState;
    }

    public final Parcelable getPresenterState() {
        return this.presenterState;
    }

    public final Bundle getWebViewState() {
        return this.webViewState;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebBrowserViewState)) {
            return false;
        }
        WebBrowserViewState state = (WebBrowserViewState) other;
        return Objects.equals(webViewState, state.webViewState)
                && Objects.equals(presenterState, state.presenterState)
                && Objects.equals(baseViewState, state.baseViewState);
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with the multiplier 31; when all three are null the result is
        // 0.
        int result = (Objects.hashCode(webViewState) * 31 + Objects.hashCode(presenterState)) * 31;
        return result + (baseViewState == null ? 0 : baseViewState.hashCode());
    }

    @Override
    public String toString() {
        return "WebBrowserViewState(webViewState=" + webViewState + ", presenterState=" + presenterState + ", baseViewState=" + baseViewState + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeBundle(this.webViewState);
        // The flags are passed on unchanged to the nested parcelables.
        out.writeParcelable(this.presenterState, flags);
        out.writeParcelable(this.baseViewState, flags);
    }

    public static final class Creator implements Parcelable.Creator<WebBrowserViewState> {

        @Override
        public final WebBrowserViewState createFromParcel(Parcel parcel) {
            // The bundle is read with no class loader argument.
            Bundle webViewState = parcel.readBundle();
            // This class's loader is used to resolve the classes of the nested parcelables.
            Parcelable presenterState = parcel.readParcelable(WebBrowserViewState.class.getClassLoader());
            Parcelable baseViewState = parcel.readParcelable(WebBrowserViewState.class.getClassLoader());
            return new WebBrowserViewState(webViewState, presenterState, baseViewState);
        }

        @Override
        public final WebBrowserViewState[] newArray(int size) {
            // Returns an array of nulls, as Parcelable.Creator requires.
            return new WebBrowserViewState[size];
        }
    }

}
