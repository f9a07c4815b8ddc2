/*
 * Declares one call that reports a comment id and user id with a cause, streaming the outcome as a
 * Resource of Unit.
 */
package com.solrilia.kitchenstories.repository.common.api;

import com.solrilia.kitchenstories.common.model.Resource;

import io.reactivex.Observable;
import kotlin.Unit;

public interface ReportAbuseRepositoryApi {
  Observable<Resource<Unit>> reportAbuse(String commentId, String userId, String reportCause);
}
