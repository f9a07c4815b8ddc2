/*
 * Turns a recipe step's text into TextView text in which every duration is bold, followed by an
 * inserted two-character timer icon, and clickable. bindStepTextWithTimers reads localized,
 * comma-separated minute and hour words and calls parseTimerMatches. parseTimerMatches finds
 * single and range durations for each word list through findTimerMatches, converts them to whole
 * minutes, and sorts them by position. markTimerRanges then inserts the icons and shifts every
 * index into the new text. The bind step lays its spans over those shifted indices and hands each
 * match's minutes to the click listener.
 */
package com.solrilia.kitchenstories.feature.common.extension;

import android.content.Context;
import android.graphics.Typeface;
import android.text.ParcelableSpan;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.util.view.CustomTypefaceSpan;
import com.solrilia.kitchenstories.feature.common.util.view.KSClickableSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.text.MatchResult;
import kotlin.math.MathKt;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import androidx.core.content.res.ResourcesCompat;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class StepExtensions {
    private static final void setSpanRange(SpannableStringBuilder builder, Object span, int start, int end) {
        // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge of the range is not taken into
        // the span.
        builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Styles the two icon characters starting at endIndex with the timer font and colour. When
     * getFont returns null, no span is added and the icon keeps the TextView's default style.
     */
    private static final void applyTimerStyle(SpannableStringBuilder builder, Context context, int endIndex) {
        Typeface tf = ResourcesCompat.getFont(context, R.font.timer_icon_font);
        if (tf != null) {
            // endIndex is the shifted end of the match, so endIndex to endIndex + 2 is exactly the
            // space and glyph inserted by markTimerRanges.
            int iconEnd = endIndex + 2;
            setSpanRange(builder, new CustomTypefaceSpan(tf), endIndex, iconEnd);
            setSpanRange(builder, new ForegroundColorSpan(ContextCompat.getColor(context, R.color.timer_icon_color)), endIndex, iconEnd);
        }

    }

    public static final void bindStepTextWithTimers(TextView textView, String stepText, final Function1<? super Integer, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        Intrinsics.checkNotNullParameter(stepText, "stepText");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // KSClickableSpan taps are only delivered when the TextView uses LinkMovementMethod;
        // without it the spans render but do not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Each resource holds its unit words as one comma-separated list, which parseTimerMatches
        // splits.
        String minutePattern = textView.getContext().getString(R.string.recipe_detail_timer_minute_words);
        Intrinsics.checkNotNullExpressionValue(minutePattern, "this.context.getString(R.string.recipe_detail_timer_minute_words)");
        String hourPattern = textView.getContext().getString(R.string.recipe_detail_timer_hour_words);
        Intrinsics.checkNotNullExpressionValue(hourPattern, "this.context.getString(R.string.recipe_detail_timer_hour_words)");
        TimerMatchResult timerMatchResult = parseTimerMatches(stepText, minutePattern, hourPattern);
        SpannableStringBuilder spannedString = new SpannableStringBuilder();
        // This text already contains the icons, and every match index refers to this icon-bearing
        // text, so the spans need no further offset.
        spannedString.append(timerMatchResult.getStepDescription());
        Iterator<TimerRegexMatch> matchIterator = timerMatchResult.getTimerMatches().iterator();

        while (matchIterator.hasNext()) {
            final TimerRegexMatch match = matchIterator.next();
            // The clickable area also covers the timer icon appended after the match
            setSpanRange(spannedString, new KSClickableSpan(new Function0() {
                @Override
                public final Object invoke() {
                    // The listener receives whole minutes; for a range this is the first number,
                    // e.g. 10 for "10-15 minutes" when "minutes" is a listed word.
                    clickListener.invoke(match.getMinutes());
                    return Unit.INSTANCE;
                }
            }, false), match.getStartIndex(), match.getEndIndex() + 2);
            // Only the amount and unit are bold, not the icon.
            setSpanRange(spannedString, new StyleSpan(Typeface.BOLD), match.getStartIndex(), match.getEndIndex());
            Context context = textView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            applyTimerStyle(spannedString, context, match.getEndIndex());
        }

        // The builder's text and spans are copied into an immutable SpannedString before being
        // set.
        textView.setText(new SpannedString(spannedString));
    }

    /**
     * Matching ignores case, so a listed word "min" also matches "Min" or "MIN".
     */
    private static final Regex ignoreCaseRegex(String pattern) {
        return new Regex(pattern, RegexOption.IGNORE_CASE);
    }

    private static final List findTimerMatches(String text, List<String> customUnits, int timeMultiplier) {
        // The escaped unit words become one alternation such as "minutes|min"; a limit of -1 means
        // every word is joined.
        String joinedUnits = CollectionsKt.joinToString(customUnits, "|", "", "", -1, "...", null);
        // Group 1 is the number, digits with at most one separator from the class, such as "20" or
        // "1,5". Optional whitespace follows, then group 2, one unit word.
        String singlePattern = String.format("(\\d*[\\.|,]?\\d+)\\s*(%s)", Arrays.copyOf(new Object[] { joinedUnits }, 1));
        Intrinsics.checkNotNullExpressionValue(singlePattern, "java.lang.String.format(this, *args)");
        Iterable minuteMatches = SequencesKt.toList((ignoreCaseRegex(singlePattern)).findAll(text, 0));
        // Group 1 is the first number and group 3 the second. They are joined by one separator
        // character in group 2, such as a hyphen or tilde, with at most one whitespace on each
        // side, and group 4 is the unit word.
        String rangePattern = String.format("(\\d*[\\.|,]?\\d+)\\s?(\u00e0|-|\u2013|~|\u301c|\uff5e)\\s?(\\d*[\\.|,]?\\d+)\\s*(%s)", Arrays.copyOf(new Object[] { joinedUnits }, 1));
        Intrinsics.checkNotNullExpressionValue(rangePattern, "java.lang.String.format(this, *args)");
        Iterable rangeMatches = SequencesKt.toList((ignoreCaseRegex(rangePattern)).findAll(text, 0));

        // Single values that end inside a range match are already covered by that range
        ArrayList filteredMinuteMatches = new ArrayList<>();
        for (Object item : minuteMatches) {
            MatchResult minuteMatch = (MatchResult)item;
            boolean outsideRanges = true;
            Iterator rangeIterator = rangeMatches.iterator();
            while (rangeIterator.hasNext()) {
                IntRange range = ((MatchResult)rangeIterator.next()).getRange();
                int first = range.getFirst();
                int last = range.getLast();
                int matchEnd = minuteMatch.getRange().getLast();
                // Example: in "10-15 minutes" the single pattern finds only "15 minutes" at 3..12,
                // since "10" is followed by the hyphen. That match ends at 12, inside the range
                // 0..12, so it is dropped and only the range match stays.
                if (first <= matchEnd && matchEnd <= last) {
                    outsideRanges = false;
                    break;
                }
            }
            if (outsideRanges) {
                filteredMinuteMatches.add(item);
            }
        }

        Collection singleTimerMatches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filteredMinuteMatches, 10));
        for (Object item : filteredMinuteMatches) {
            MatchResult match = (MatchResult)item;
            // The end index is exclusive (last + 1). Minutes are the parsed value times the
            // multiplier, rounded: "1,5" with hour words gives 1.5 × 60 = 90.
            singleTimerMatches.add(new TimerRegexMatch(match.getRange().getFirst(), match.getRange().getLast() + 1, MathKt.roundToInt(parseTimerValue(match) * timeMultiplier), false));
        }

        List minuteRegexMatches = CollectionsKt.toMutableList(singleTimerMatches);
        Collection rangeTimerMatches = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rangeMatches, 10));
        for (Object item : rangeMatches) {
            MatchResult match = (MatchResult)item;
            // Range matches are valued from group 1, the first number, so "1-2" with an hour word
            // gives 60 minutes; isRange is true.
            rangeTimerMatches.add(new TimerRegexMatch(match.getRange().getFirst(), match.getRange().getLast() + 1, MathKt.roundToInt(parseTimerValue(match) * timeMultiplier), true));
        }

        // Singles come before ranges here rather than in text order; parseTimerMatches sorts the
        // combined list afterwards.
        CollectionsKt.addAll(minuteRegexMatches, rangeTimerMatches);
        return minuteRegexMatches;
    }

    public static final TimerMatchResult parseTimerMatches(String text, String minuteWords, String hourWords) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Intrinsics.checkNotNullParameter(minuteWords, "minuteWords");
        Intrinsics.checkNotNullParameter(hourWords, "hourWords");
        // The list is split on commas without trimming, so a space after a comma stays part of the
        // following word.
        Iterable minuteWordList = StringsKt.split(minuteWords, new String[]{","}, false, 0);
        ArrayList<String> minuteWordPatterns = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(minuteWordList, 10));
        for (String word : (Iterable<String>)minuteWordList) {
            // Escaping makes each word match literally, so a word like "min." matches a real dot,
            // not any character.
            minuteWordPatterns.add(Regex.Companion.escape(word));
        }

        Iterable hourWordList = StringsKt.split(hourWords, new String[]{","}, false, 0);
        ArrayList<String> hourWordPatterns = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hourWordList, 10));
        for (String word : (Iterable<String>)hourWordList) {
            hourWordPatterns.add(Regex.Companion.escape(word));
        }

        // Minutes use multiplier 1 and hours 60, so every match carries its duration in minutes.
        List minuteMatches = findTimerMatches(text, minuteWordPatterns, 1);
        List hours = findTimerMatches(text, hourWordPatterns, 60);
        List allMatches = CollectionsKt.plus((java.util.Collection) minuteMatches, (Iterable) hours);
        // Ascending start order is required: markTimerRanges shifts each match by the icons
        // inserted before it, which only holds when earlier matches come first.
        return markTimerRanges(text, CollectionsKt.sortedWith(allMatches, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return ComparisonsKt.compareValues(((TimerRegexMatch)first).getStartIndex(), ((TimerRegexMatch)second).getStartIndex());
            }
        }));
    }

    /**
     * Reads group 1, the first number, turns a comma into a dot and removes spaces, so "1,5"
     * parses as 1.5.
     */
    private static final float parseTimerValue(MatchResult match) {
        float value;
        try {
            value = Float.parseFloat(StringsKt.replace(StringsKt.replace(match.getGroupValues().get(1), ',', '.', false), " ", "", false));
        } catch (Exception e) {
            Timber.e(e, "could not convert " + CollectionsKt.getOrNull(match.getGroupValues(), 1) + " to a float");
            // A number that cannot be parsed is logged and counts as 0; its match is still kept
            // and clickable.
            value = 0.0F;
        }

        return value;
    }

    /**
     * Returns the text with an icon inserted after every match, plus the matches with their
     * indices moved into that new text.
     */
    private static final TimerMatchResult markTimerRanges(String text, List<TimerRegexMatch> matches) {
        StringBuilder stepDescription = new StringBuilder(text);
        ArrayList<TimerRegexMatch> timerRanges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
        Iterator<TimerRegexMatch> matchIterator = matches.iterator();
        int offset = 0;

        while (matchIterator.hasNext()) {
            TimerRegexMatch match = matchIterator.next();
            // Each inserted icon shifts all later positions by its two characters
            stepDescription.insert(match.getEndIndex() + offset, " \uf2fd");
            // Example: in "Bake 20 minutes, rest 5 minutes" the matches 5..15 and 22..31 become
            // 5..15 and 24..33, with icons at 15..17 and 33..35.
            TimerRegexMatch shiftedMatch = match.copy(match.getStartIndex() + offset, match.getEndIndex() + offset, match.getMinutes(), match.isRange());
            offset += 2;
            timerRanges.add(shiftedMatch);
        }

        String description = stepDescription.toString();
        Intrinsics.checkNotNullExpressionValue(description, "toString()");
        return new TimerMatchResult(description, timerRanges);
    }
}
