/*
 * Immutable value for an abuse report: optional comment and user strings and required installation
 * and reason strings. The constructor enforces non-null only for the two required fields. equals
 * and hashCode cover all four fields and treat nulls in comment and user as ordinary values.
 */
package com.solrilia.kitchenstories.ultron.model.upload;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ReportAbuseUploadData {
    private final String comment;

    private final String user;

    private final String installation;

    private final String reason;

    /**
     * Null checks cover installation and reason only; comment and user may be null.
     */
    public ReportAbuseUploadData(String comment, String user, String installation, String reason) {
        Intrinsics.checkNotNullParameter(installation, "installation");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.comment = comment;
        this.user = user;
        this.installation = installation;
        this.reason = reason;
    }

    public final String getComment() {
        return this.comment;
    }

    public final String getInstallation() {
        return this.installation;
    }

    public final String getReason() {
        return this.reason;
    }

    public final String getUser() {
        return this.user;
    }

    @Override
    public String toString() {
        return "ReportAbuseUploadData(comment=" + this.comment + ", user=" + this.user + ", installation=" + this.installation + ", reason=" + this.reason + ')';
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 to the hash. With comment and user both null the result is 0,
        // then 0 * 31 = 0, so the final value is 31 * hash(installation) + hash(reason).
        int result = this.comment == null ? 0 : this.comment.hashCode();
        result = result * 31 + (this.user == null ? 0 : this.user.hashCode());
        result = result * 31 + this.installation.hashCode();
        result = result * 31 + this.reason.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReportAbuseUploadData)) {
            return false;
        }
        ReportAbuseUploadData reportAbuseUploadData = (ReportAbuseUploadData) object;
        // areEqual treats two nulls as equal, so two reports with null comments can still match.
        if (!Intrinsics.areEqual((Object)this.comment, (Object)reportAbuseUploadData.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.user, (Object)reportAbuseUploadData.user)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.installation, (Object)reportAbuseUploadData.installation)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.reason, (Object)reportAbuseUploadData.reason)) {
            return false;
        }
        return true;
    }
}
