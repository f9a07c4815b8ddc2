/*
 * Picks the message resource shown after a report from its result and from whether the report
 * targeted the primary id.
 */
package com.solrilia.kitchenstories.feature.report.presentation;

import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.feature.report.R;
import com.solrilia.kitchenstories.repository.common.util.UltronErrorHelper;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ReportSuccessMessageHelper {
    /**
     * Success gives k or m. An Error whose throwable is an UltronErrorException with a non-null
     * error that passes containsTakenError gives j or l. Any other error, and any other resource
     * type, gives a or b. hasPrimaryId chooses the first of each pair. For example, a taken error
     * with hasPrimaryId false returns R.string.l.
     */
    public static final int getMessageResId(Resource<Unit> resource, boolean hasPrimaryId) {
        UltronErrorException ultronErrorException;
        Intrinsics.checkNotNullParameter(resource, "<this>");
        if (resource instanceof Resource.Success) {
            return hasPrimaryId ? R.string.k : R.string.m;
        } else if (resource instanceof Resource.Error) {
            Throwable error = ((Resource.Error) resource).getError();
            boolean isTakenError = false;
            if (error instanceof UltronErrorException) {
                ultronErrorException = (UltronErrorException) error;
            } else {
                ultronErrorException = null;
            }
            if (ultronErrorException != null) {
                UltronError ultronError = ultronErrorException.getError();
                if (ultronError != null && UltronErrorHelper.containsTakenError(ultronError)) {
                    isTakenError = true;
                }
                if (isTakenError) {
                    return hasPrimaryId ? R.string.j : R.string.l;
                }
            }
            return hasPrimaryId ? R.string.a : R.string.b;
        } else {
            return hasPrimaryId ? R.string.a : R.string.b;
        }
    }
}
