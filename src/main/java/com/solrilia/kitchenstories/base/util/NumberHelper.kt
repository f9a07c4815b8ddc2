/*
 * Turns raw numbers into display strings: counts shortened with K or M, millisecond durations as
 * m:ss or h:mm:ss, fractions as percentages, plus a range-to-strings and an
 * hours-and-minutes-to-milliseconds conversion. Each function is stateless and stands alone.
 */
package com.solrilia.kitchenstories.base.util

import kotlin.math.roundToInt
import kotlin.math.roundToLong

object NumberHelper {
    /**
     * Format 15123 => 15.1K or 1234567 => 1.2M
     */
    @JvmStatic
    fun formatCount(count: Int): String {
        return when {
            // Negative counts are shown as "0".
            count < 0 -> "0"

            count > 999999 -> {
                // String.format uses the default locale, so the decimal separator may be a comma;
                // 1234567 gives 1.234567, shown as "1.2M".
                val formatted = String.format("%.1f", 1e-6f * count)
                "${formatted}M"
            }

            // Only counts from 10000 up get K, so 9999 stays "9999" while 15123 becomes "15.1K".
            count > 9999 -> {
                val formatted = String.format("%.1f", 1e-3f * count)
                "${formatted}K"
            }

            else -> "$count"
        }
    }

    /**
     * Convert 860400 milliseconds => 14:20
     */
    @JvmStatic
    fun formatMinutesSeconds(videoDuration: Long): String {
        // Rounds to the nearest second: 860400 ms becomes 860 s, which is 14 minutes and 20
        // seconds.
        val totalSeconds = (videoDuration / 1e3).roundToLong()
        val minutes = (totalSeconds / 60).toInt()
        val seconds = (totalSeconds % 60).toInt()

        return if (seconds < 10) String.format(
            "%d:0%d",
            minutes,
            seconds
        ) else String.format("%d:%d", minutes, seconds)
    }

    /**
     * Convert 80400000 => 22:20:00
     */
    @JvmStatic
    fun formatHoursMinutesSeconds(videoDuration: Long): String {
				// Integer division drops leftover milliseconds, and hours keep growing past 24.
				val hours = (videoDuration / (1000 * 60 * 60)).toInt()
        val minutes = ((videoDuration % (1000 * 60 * 60)) / (1000 * 60)).toInt()
        val seconds = ((videoDuration % (1000 * 60)) / 1000).toInt()

				val minutesText = if (minutes < 10) "0$minutes" else "$minutes"
				val secondsText = if (seconds < 10) "0$seconds" else "$seconds"

				return String.format("%d:%s:%s", hours, minutesText,
            secondsText)
    }

    /**
     * Convert 0.421341 => 42 %
     */
    @JvmStatic
    fun formatPercent(percent: Float): String {
        return "${(percent * 100).roundToInt()} %";
    }

    /**
     * Convert Range<Integer> to List<String>
     */
    @JvmStatic
    fun IntRange.toStringList(): List<String> {
        return this.map { it.toString() }
    }

    /**
     * Convert Hours and Minutes to Milliseconds
     */
    @JvmStatic
    fun hoursMinutesToMillis(hours: Int, minutes: Int): Long {
        // The 60L literals make the sum Long arithmetic, so large hour values cannot overflow Int.
        return hours * 60L * 60 * 1000 + minutes * 60L * 1000
    }
}
