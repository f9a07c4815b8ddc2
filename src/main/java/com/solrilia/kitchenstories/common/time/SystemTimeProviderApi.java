/*
 * Declares the two clock reads: epoch milliseconds and today's date.
 */
package com.solrilia.kitchenstories.common.time;

import java.time.LocalDate;

public interface SystemTimeProviderApi {
    long currentTimeMillis();

    LocalDate today();
}
