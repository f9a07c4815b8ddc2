// Stand-in for Google Mobile Ads (play-services-ads, not served by Maven Central): the error an ad load ends with.
package com.google.android.gms.ads;

public final class LoadAdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError(" + code + ", " + message + ")";
    }
}
