/*
 * Immutable pairing of a step description string with the list of TimerRegexMatch values found for
 * it, with value-based equals, hashCode and toString over both fields. Both constructor arguments
 * are checked for null and the check throws on null, so the null branches in hashCode are never
 * reached by objects built here.
 */
package com.solrilia.kitchenstories.feature.common.extension;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TimerMatchResult {

    private final String stepDescription;
    /**
     * The list is stored as given, so later changes the caller makes to it show through
     * getTimerMatches and alter equality and hash.
     */
    private final List<TimerRegexMatch> timerMatches;

    public TimerMatchResult(String stepDescription, List<TimerRegexMatch> timerMatches) {
        Intrinsics.checkParameterIsNotNull(stepDescription, "stepDescription");
        Intrinsics.checkParameterIsNotNull(timerMatches, "timerMatches");
        this.stepDescription = stepDescription;
        this.timerMatches = timerMatches;
    }

    public final String getStepDescription() {
        return this.stepDescription;
    }

    public final List<TimerRegexMatch> getTimerMatches() {
        return this.timerMatches;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimerMatchResult)) {
            return false;
        }
        TimerMatchResult timerMatchResult = (TimerMatchResult) o;
        if (!Intrinsics.areEqual(this.stepDescription, timerMatchResult.stepDescription)) {
            return false;
        }
        return Intrinsics.areEqual(this.timerMatches, timerMatchResult.timerMatches);
    }

    @Override
    public int hashCode() {
        String stepDescription = this.stepDescription;
        int timerMatchesHash = 0;
        // The hash is the description hash times 31 plus the list hash; for example, a description
        // hash of 2 and a list hash of 5 give 67.
        int hashCode = (stepDescription != null ? stepDescription.hashCode() : 0) * 31;
        List<TimerRegexMatch> timerMatches = this.timerMatches;
        if (timerMatches != null) {
            timerMatchesHash = timerMatches.hashCode();
        }
        return hashCode + timerMatchesHash;
    }

    @Override
    public String toString() {
        return "TimerMatchResult(stepDescription=" + this.stepDescription + ", timerMatches=" + this.timerMatches + ")";
    }
}
