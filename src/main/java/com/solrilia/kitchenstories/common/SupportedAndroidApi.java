/*
 * Lists the Android platform versions this code names, each tied to its numeric API level, which
 * getApiLevel returns.
 */
package com.solrilia.kitchenstories.common;

public enum SupportedAndroidApi {
    N(24),
    O(26),
    O_MR1(27),
    P(28),
    Q(29),
    R(30);

    private final int apiLevel;

    SupportedAndroidApi(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public final int getApiLevel() {
        return apiLevel;
    }
}
