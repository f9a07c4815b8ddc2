// Stand-in for Fabric (io.fabric.sdk.android:fabric, not served by Maven Central). A plain
// stand-in, own code written from this app's callers: nothing here starts Fabric, so it is never
// initialized.
package io.fabric.sdk.android;

public final class Fabric {
    private Fabric() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
