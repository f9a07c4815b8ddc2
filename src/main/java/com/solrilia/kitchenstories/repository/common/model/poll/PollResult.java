/*
 * Immutable value that holds a poll, a list of float percentages and the selected option as an
 * int. equals, hashCode and toString are built from all three fields, so two results built from
 * equal parts are interchangeable.
 */
package com.solrilia.kitchenstories.repository.common.model.poll;

import com.solrilia.kitchenstories.repository.common.model.feed.Poll;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PollResult {
    private final List<Float> percentages;
    private final Poll poll;
    private final int selectedOption;

    public PollResult(Poll poll, List<Float> percentages, int selectedOption) {
        Intrinsics.checkNotNullParameter(poll, "poll");
        Intrinsics.checkNotNullParameter(percentages, "percentages");
        this.poll = poll;
        this.percentages = percentages;
        this.selectedOption = selectedOption;
    }

    public final List<Float> getPercentages() {
        return this.percentages;
    }

    public final Poll getPoll() {
        return this.poll;
    }

    public final int getSelectedOption() {
        return this.selectedOption;
    }

    public int hashCode() {
        // Combines poll, percentages and selectedOption in that order with the multiplier 31.
        // These are the same fields that equals compares, so equal results always hash equally.
        return (((this.poll.hashCode() * 31) + this.percentages.hashCode()) * 31) + Integer.hashCode(this.selectedOption);
    }

    /**
     * Polls must be equal, the percentage lists must be equal element by element and in order
     * (List.equals), and the selected option ints must match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PollResult)) {
            return false;
        }
        PollResult pollResult = (PollResult) obj;
        if (!Intrinsics.areEqual(this.poll, pollResult.poll)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.percentages, pollResult.percentages)) {
            return false;
        }
        return this.selectedOption == pollResult.selectedOption;
    }

    public String toString() {
        return "PollResult(poll=" + this.poll + ", percentages=" + this.percentages + ", selectedOption=" + this.selectedOption + ")";
    }
}
