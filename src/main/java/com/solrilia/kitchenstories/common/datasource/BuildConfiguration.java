/*
 * Returns fixed build values: version name "20.0.5", version code 711 and a flavor chosen by
 * comparing strings.
 */
package com.solrilia.kitchenstories.common.datasource;

import kotlin.jvm.internal.Intrinsics;

public final class BuildConfiguration implements BuildConfigurationApi {
    @Override
    public String getVersionName() {
        return "20.0.5";
    }

    @Override
    public int getVersionCode() {
        return 711;
    }

    @Override
    public AppFlavor getFlavor() {
        // Both operands are distinct literals, so the comparison is false and the method always
        // returns PLAY.
        return Intrinsics.areEqual("play", "huawei") ? AppFlavor.APP_GALLERY : AppFlavor.PLAY;
    }
}
