/*
 * Holds the fixed list of five ad unit paths. Callers read it through a getter that returns the
 * same list instance each time.
 */
package com.solrilia.kitchenstories.common;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdConstantsKt {
    private static final List<String> adUnitIds = CollectionsKt.listOf(new String[]{"/NETWORK_CODE/AD_UNIT_1", "/NETWORK_CODE/AD_UNIT_2", "/NETWORK_CODE/AD_UNIT_3", "/NETWORK_CODE/AD_UNIT_4", "/NETWORK_CODE/AD_UNIT_5"});

    public static final List<String> getAdUnitIds() {
        return adUnitIds;
    }
}
