/*
 * Submits an abuse report for a comment or a user to the Ultron backend and exposes the outcome as
 * a Resource stream. The upload carries the given comment id, user id and reason together with the
 * installation id read from preferences. The backend's UltronError reply is mapped to an error or
 * a success Resource, and the resulting Single is then passed through the shared Rx helpers
 * toResourceObservable and applyIoToMainObservable.
 */
package com.solrilia.kitchenstories.repository.user;

import android.annotation.SuppressLint;

import com.solrilia.kitchenstories.common.RxExtensionsKt;
import com.solrilia.kitchenstories.common.model.Resource;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.common.api.ReportAbuseRepositoryApi;
import com.solrilia.kitchenstories.ultron.Ultron;
import com.solrilia.kitchenstories.ultron.model.base.UltronError;
import com.solrilia.kitchenstories.ultron.model.base.UltronErrorKt;
import com.solrilia.kitchenstories.ultron.model.upload.ReportAbuseUploadData;
import com.solrilia.kitchenstories.ultron.util.UltronErrorException;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.Single;
import kotlin.Unit;

public final class ReportAbuseRepository implements ReportAbuseRepositoryApi {
    private final Ultron ultron;
    private final KitchenPreferencesApi preferences;

    /**
     * Both dependencies are required and kept for the lifetime of the repository.
     */
    public ReportAbuseRepository(Ultron ultron,KitchenPreferencesApi preferences) {
        Intrinsics.checkNotNullParameter(ultron,"ultron");
        Intrinsics.checkNotNullParameter(preferences,"preferences");
        this.ultron = ultron;
        this.preferences = preferences;
    }

    /**
     * A reply counts as a failure only when hasErrors reports errors, in which case it is wrapped
     * in an UltronErrorException; otherwise it becomes a Success carrying Unit, because the call
     * returns no data.
     */
    private static final Resource toResource(UltronError t) {
        Resource resource;
        if(UltronErrorKt.hasErrors(t)) {
            Intrinsics.checkNotNullExpressionValue(t,"it");
            resource = new Resource.Error(new UltronErrorException(t), null);
        } else {
            resource = new Resource.Success(Unit.INSTANCE);
        }

        return resource;
    }

    @Override
    @SuppressLint("CheckResult")
    public Observable<Resource<Unit>> reportAbuse(String commentId,String userId,String reportCause) {
        // Only reportCause is checked for null; commentId and userId are forwarded unchecked.
        Intrinsics.checkNotNullParameter(reportCause,"reportCause");
        Single result = ultron.reportAbuse(
                new ReportAbuseUploadData(commentId, userId, preferences.getInstallationId(), reportCause))
                .map((UltronError t) -> ReportAbuseRepository.toResource(t));

        Intrinsics.checkNotNullExpressionValue(result,"ultron\n        .reportAbuse(\n            ReportAbuseUploadData(\n                comment = commentId,\n                user = userId,\n                installation = preferences.installationId,\n                reason = reportCause\n            )\n        )\n        .map {\n            if (it.hasErrors()) Resource.Error<Unit>(UltronErrorException(it))\n            else Resource.Success(Unit)\n        }");

        return RxExtensionsKt.applyIoToMainObservable(RxExtensionsKt.toResourceObservable(result));
    }

}
