/*
 * Implements SystemTimeProviderApi with the real clock. Epoch milliseconds come from
 * System.currentTimeMillis, and the current date comes from LocalDate.now, which uses the system
 * default time zone.
 */
package com.solrilia.kitchenstories.common.time;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;

public final class SystemTimeProvider implements SystemTimeProviderApi {
    @Override // com.solrilia.kitchenstories.common.time.SystemTimeProviderApi
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override // com.solrilia.kitchenstories.common.time.SystemTimeProviderApi
    public LocalDate today() {
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "now()");
        return now;
    }
}
