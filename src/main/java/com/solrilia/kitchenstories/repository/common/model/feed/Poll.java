/*
 * Holds one poll as an immutable value: identifiers, question text, the ordered option list and a
 * total vote count. Equality, hashing and the string form are all derived from those five fields,
 * and Moshi serializes it through PollJsonAdapter.
 */
package com.solrilia.kitchenstories.repository.common.model.feed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class Poll {
    private final String contentId;
    private final String id;
    private final List<PollOption> options;
    private final String question;
    private final int totalVotes;

    /**
     * Rejects a null id, contentId, question or options list; the list reference is stored
     * directly, so the poll sees whatever that list holds.
     */
    public Poll(String id, String contentId, String question, List<PollOption> options, int totalVotes) {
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

    public final String getContentId() {
        return this.contentId;
    }

    public final String getId() {
        return this.id;
    }

    public final List<PollOption> getOptions() {
        return this.options;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final int getTotalVotes() {
        return this.totalVotes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Poll)) {
            return false;
        }
        Poll poll = (Poll) obj;
        // Options compare with List.equals, so two polls are equal only when their options match
        // element by element in the same order.
        return Intrinsics.areEqual(this.id, poll.id) && Intrinsics.areEqual(this.contentId, poll.contentId) && Intrinsics.areEqual(this.question, poll.question) && Intrinsics.areEqual(this.options, poll.options) && this.totalVotes == poll.totalVotes;
    }

    @Override
    public int hashCode() {
        // A 31-based combination over the same five fields used by equals, which keeps equal polls
        // on equal hashes.
        return (((((((this.id.hashCode() * 31) + this.contentId.hashCode()) * 31) + this.question.hashCode()) * 31) + this.options.hashCode()) * 31) + Integer.hashCode(this.totalVotes);
    }

    @Override
    public String toString() {
        return "Poll(id=" + this.id + ", contentId=" + this.contentId + ", question=" + this.question + ", options=" + this.options + ", totalVotes=" + this.totalVotes + ')';
    }
}
