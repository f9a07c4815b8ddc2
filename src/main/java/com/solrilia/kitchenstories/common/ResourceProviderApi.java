/*
 * Declares the resource and formatting operations used by ResourceProvider. A static helper in
 * DefaultImpls supplies the default timeStyle for formatDate.
 */
package com.solrilia.kitchenstories.common;

import java.util.Date;

public interface ResourceProviderApi {

    final class DefaultImpls {
        /**
         * Bit 4 of mask marks the third parameter, timeStyle, as omitted, so it becomes null and
         * the result is date-only. A non-null handler means a super call, which is rejected.
         */
        public static /* synthetic */ String formatDate$default(ResourceProviderApi resourceProviderApi, Date date, int dateStyle, Integer timeStyle, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 4) != 0) {
                    timeStyle = null;
                }
                return resourceProviderApi.formatDate(date, dateStyle, timeStyle);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: formatDate");
        }
    }


    String formatDate(Date date, int dateStyle, Integer timeStyle);

    int getDimensionPixelSize(int resourceId);

    String getQuantityString(int resourceId, int quantity, String quantityFormatted);

    String getQuantityStringByCount(int resourceId, int quantity);

    String getString(int resourceId, Object... formats);
}
