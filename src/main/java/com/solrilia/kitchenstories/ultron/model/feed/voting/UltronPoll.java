/*
 * Holds one poll in final fields: an id, the id of the content it belongs to, the question, its
 * options and a vote total. The @Json annotations map contentId and totalVotes to the keys
 * content_id and total_votes. UltronPollJsonAdapter builds instances through the constructor and
 * writes them through the getters. The options list is stored by reference, exactly as it was
 * passed in.
 */
package com.solrilia.kitchenstories.ultron.model.feed.voting;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class UltronPoll  {
    private final String id;
    private final String contentId;
    private final String question;
    private final List<UltronPollOption> options;
    private final int totalVotes;

    /**
     * Rejects null for the four object arguments; totalVotes has no range check, so zero or
     * negative totals are kept.
     */
    public UltronPoll(String id, @Json(name = "content_id") String contentId, String question, List<UltronPollOption> options, @Json(name = "total_votes") int totalVotes) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(options, "options");
        this.id = id;
        this.contentId = contentId;
        this.question = question;
        this.options = options;
        this.totalVotes = totalVotes;
    }

    /**
     * Every field must be passed; the method only repeats the null checks and then calls the
     * constructor.
     */
    public final UltronPoll copy(String id, @Json(name = "content_id") String contentId, String question, List<UltronPollOption> options, @Json(name = "total_votes") int totalVotes) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(options, "options");
        return new UltronPoll(id, contentId, question, options, totalVotes);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UltronPoll)) {
            return false;
        }
        UltronPoll ultronPoll = (UltronPoll) obj;
        // Options are compared with List.equals, so the same options in a different order make two
        // polls unequal.
        if (!Intrinsics.areEqual(this.id, ultronPoll.id) || !Intrinsics.areEqual(this.contentId, ultronPoll.contentId) || !Intrinsics.areEqual(this.question, ultronPoll.question) || !Intrinsics.areEqual(this.options, ultronPoll.options) || this.totalVotes != ultronPoll.totalVotes) {
            return false;
        }
        return true;
    }

    public final String getContentId() {
        return this.contentId;
    }

    public final String getId() {
        return this.id;
    }

    public final List<UltronPollOption> getOptions() {
        return this.options;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final int getTotalVotes() {
        return this.totalVotes;
    }

    public int hashCode() {
        // Folds the same five fields as equals using the factor 31, so equal polls hash alike; int
        // overflow simply wraps.
        return (((((((this.id.hashCode() * 31) + this.contentId.hashCode()) * 31) + this.question.hashCode()) * 31) + this.options.hashCode()) * 31) + Integer.hashCode(this.totalVotes);
    }

    public String toString() {
        return "UltronPoll(id=" + this.id + ", contentId=" + this.contentId + ", question=" + this.question + ", options=" + this.options + ", totalVotes=" + this.totalVotes + ')';
    }
}
