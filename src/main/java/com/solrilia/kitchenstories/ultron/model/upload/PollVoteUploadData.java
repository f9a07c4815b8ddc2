/*
 * Immutable value holding the option id and installation id of a poll vote, both required and
 * non-null. equals, hashCode and toString are built from exactly these two fields. The @JsonClass
 * annotation ties the class to PollVoteUploadDataJsonAdapter.
 */
package com.solrilia.kitchenstories.ultron.model.upload;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PollVoteUploadData {
    private final String option_id;

    private final String installation_id;

    /**
     * Both checks run before any field is assigned, so a constructed instance never holds a null
     * in either field.
     */
    public PollVoteUploadData(String option_id, String installation_id) {
        Intrinsics.checkNotNullParameter(option_id, "option_id");
        Intrinsics.checkNotNullParameter(installation_id, "installation_id");
        this.option_id = option_id;
        this.installation_id = installation_id;
    }

    public final String getInstallation_id() {
        return this.installation_id;
    }

    public final String getOption_id() {
        return this.option_id;
    }

    @Override
    public String toString() {
        return "PollVoteUploadData(option_id=" + this.option_id + ", installation_id=" + this.installation_id + ')';
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(option_id) + hash(installation_id); no null branch is needed because
        // the constructor rejects null.
        int result = this.option_id.hashCode();
        result = result * 31 + this.installation_id.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PollVoteUploadData)) {
            return false;
        }
        PollVoteUploadData pollVoteUploadData = (PollVoteUploadData) object;
        // areEqual is a null-tolerant equals; the fields are compared in declaration order and the
        // first mismatch returns false.
        if (!Intrinsics.areEqual((Object)this.option_id, (Object)pollVoteUploadData.option_id)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object)this.installation_id, (Object)pollVoteUploadData.installation_id)) {
            return false;
        }
        return true;
    }
}
