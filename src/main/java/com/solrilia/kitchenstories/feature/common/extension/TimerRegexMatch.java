/*
 * Immutable value describing one match by start index, end index, minute count and range flag. Its
 * equals and hashCode work field by field, so two matches are equal exactly when all four fields
 * are. New instances come from copy, and copy$default fills each argument whose mask bit is set
 * from the source match.
 */
package com.solrilia.kitchenstories.feature.common.extension;

public final class TimerRegexMatch {
    private final int endIndex;
    private final boolean isRange;
    private final int minutes;
    private final int startIndex;

    public TimerRegexMatch(int startIndex, int endIndex, int minutes, boolean isRange) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.minutes = minutes;
        this.isRange = isRange;
    }

    // Each set bit of mask takes that argument from match instead of the given value.
    public static TimerRegexMatch copy$default(TimerRegexMatch match, int startIndex, int endIndex, int minutes, boolean isRange, int mask, Object marker) {
        // For example, mask 5 sets bits 1 and 4, so startIndex and minutes come from match while
        // endIndex and isRange come from the arguments.
        return match.copy((mask & 1) != 0 ? match.startIndex : startIndex, (mask & 2) != 0 ? match.endIndex : endIndex, (mask & 4) != 0 ? match.minutes : minutes,
                (mask & 8) != 0 ? match.isRange : isRange);
    }

    public final TimerRegexMatch copy(int startIndex, int endIndex, int minutes, boolean isRange) {
        return new TimerRegexMatch(startIndex, endIndex, minutes, isRange);
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final boolean isRange() {
        return this.isRange;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TimerRegexMatch) {
                TimerRegexMatch timerRegexMatch = (TimerRegexMatch) obj;
                if (this.startIndex == timerRegexMatch.startIndex && this.endIndex == timerRegexMatch.endIndex && this.minutes == timerRegexMatch.minutes && this.isRange == timerRegexMatch.isRange) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right with multiplier 31 and adds 1 for a range; start 1, end
        // 2, minutes 3 and range true give ((1*31+2)*31+3)*31+1 = 31807.
        int result = ((((Integer.hashCode(this.startIndex) * 31) + Integer.hashCode(this.endIndex)) * 31) + Integer.hashCode(this.minutes)) * 31;
        return result + (this.isRange ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TimerRegexMatch(startIndex=" + this.startIndex + ", endIndex=" + this.endIndex + ", minutes=" + this.minutes + ", isRange=" + this.isRange + ")";
    }
}
