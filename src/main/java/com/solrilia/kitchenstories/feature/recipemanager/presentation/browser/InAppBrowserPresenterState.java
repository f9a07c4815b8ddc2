/*
 * Parcelable value holding whether the browser was initialized and the last input string, so the
 * pair survives a parcel round trip. writeToParcel and Creator.createFromParcel must keep the same
 * field order: the boolean first, as an int, then the nullable string.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.browser;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class InAppBrowserPresenterState implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<InAppBrowserPresenterState> CREATOR = new Creator();
    private final boolean browserIsInitialized;
    private final String lastInput;

    public static final class Creator implements Parcelable.Creator<InAppBrowserPresenterState> {
        @Override // android.os.Parcelable.Creator
        public final InAppBrowserPresenterState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Any nonzero int reads as true, while writeToParcel only writes 1 or 0; Java
            // evaluates arguments left to right, which keeps the read order aligned with the write
            // order.
            return new InAppBrowserPresenterState(parcel.readInt() != 0, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public final InAppBrowserPresenterState[] newArray(int size) {
            return new InAppBrowserPresenterState[size];
        }
    }

    public InAppBrowserPresenterState(boolean browserIsInitialized, String lastInput) {
        this.browserIsInitialized = browserIsInitialized;
        this.lastInput = lastInput;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InAppBrowserPresenterState)) {
            return false;
        }
        InAppBrowserPresenterState inAppBrowserPresenterState = (InAppBrowserPresenterState) other;
        return this.browserIsInitialized == inAppBrowserPresenterState.browserIsInitialized && Intrinsics.areEqual(this.lastInput, inAppBrowserPresenterState.lastInput);
    }

    public int hashCode() {
        // Example: browserIsInitialized true with lastInput null gives 1 * 31 + 0 = 31; a null
        // lastInput contributes 0 instead of throwing.
        int initializedHash = this.browserIsInitialized ? 1 : 0;
        int hashCode = initializedHash * 31;
        String lastInput = this.lastInput;
        return hashCode + (lastInput == null ? 0 : lastInput.hashCode());
    }

    public String toString() {
        return "InAppBrowserPresenterState(browserIsInitialized=" + this.browserIsInitialized + ", lastInput=" + this.lastInput + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.browserIsInitialized ? 1 : 0);
        out.writeString(this.lastInput);
    }
}
