/*
 * Formats a Double as a whole number followed by a single fraction character. The fractional part
 * is checked against touching ranges whose ends lie halfway between neighbouring fraction values,
 * so each remainder snaps to the nearest listed fraction. Remainders near zero give no fraction
 * character, and remainders near one round the whole number up.
 */
@file:JvmName("FractionHelper")
@file:JvmMultifileClass

package com.solrilia.kitchenstories.base.util

private const val TWO_THIRDS_KEY = "\u2154"
private const val ONE_THIRD_KEY = "\u2153"
private const val ONE_TENTH_KEY = "\u2152"
private const val THREE_FOURTH_KEY = "\u00be"
private const val FIVE_EIGHTH_KEY = "\u215d"
private const val THREE_EIGHTH_KEY = "\u215c"
private const val ONE_FOURTH_KEY = "\u00bc"
private const val ONE_HALF_KEY = "\u00bd"
private const val ONE_EIGHTH_KEY = "\u215b"
private const val SEVEN_EIGHTH_KEY = "\u215e"
private const val NO_FRACTION_KEY = ""
private const val FULL_KEY = "1"

private const val TWO_THIRDS_VALUE = 0.66666
private const val ONE_THIRD_VALUE = 0.33333
private const val ONE_TENTH_VALUE = 1.0 / 10
private const val THREE_FOURTH_VALUE = 3.0 / 4
private const val FIVE_EIGHTH_VALUE = 5.0 / 8
private const val THREE_EIGHTH_VALUE = 3.0 / 8
private const val ONE_FOURTH_VALUE = 1.0 / 4
private const val ONE_HALF_VALUE = 1.0 / 2
private const val ONE_EIGHTH_VALUE = 1.0 / 8
private const val SEVEN_EIGHTH_VALUE = 7.0 / 8
private const val NO_FRACTION_VALUE = 0.0

/**
 * Neighbouring ranges share their end points, and the when below tests them in order, so a value
 * on a boundary goes to the lower fraction. Example: ONE_EIGHTH_RANGE spans (0.1+0.125)/2 = 0.1125
 * to (0.125+0.25)/2 = 0.1875.
 */
private val NO_FRACTION_RANGE = NO_FRACTION_VALUE .. ONE_TENTH_VALUE / 2
private val ONE_TENTH_RANGE = ONE_TENTH_VALUE / 2 .. (ONE_TENTH_VALUE + ONE_EIGHTH_VALUE) / 2
private val ONE_EIGHTH_RANGE = (ONE_TENTH_VALUE + ONE_EIGHTH_VALUE) / 2 .. (ONE_EIGHTH_VALUE + ONE_FOURTH_VALUE) / 2
private val ONE_FOURTH_RANGE = (ONE_EIGHTH_VALUE + ONE_FOURTH_VALUE) / 2 .. (ONE_FOURTH_VALUE + ONE_THIRD_VALUE) / 2
private val ONE_THIRD_RANGE = (ONE_FOURTH_VALUE + ONE_THIRD_VALUE) / 2 .. (ONE_THIRD_VALUE + THREE_EIGHTH_VALUE) / 2
private val THREE_EIGHTH_RANGE = (ONE_THIRD_VALUE + THREE_EIGHTH_VALUE) / 2 .. (THREE_EIGHTH_VALUE + ONE_HALF_VALUE) / 2
private val ONE_HALF_RANGE = (THREE_EIGHTH_VALUE + ONE_HALF_VALUE) / 2 .. (ONE_HALF_VALUE + FIVE_EIGHTH_VALUE) / 2
private val FIVE_EIGHTH_RANGE = (ONE_HALF_VALUE + FIVE_EIGHTH_VALUE) / 2 .. (FIVE_EIGHTH_VALUE + TWO_THIRDS_VALUE) / 2
private val TWO_THIRDS_RANGE = (FIVE_EIGHTH_VALUE + TWO_THIRDS_VALUE) / 2 .. (TWO_THIRDS_VALUE + THREE_FOURTH_VALUE) / 2
private val THREE_FOURTH_RANGE = (TWO_THIRDS_VALUE + THREE_FOURTH_VALUE) / 2 .. (THREE_FOURTH_VALUE + SEVEN_EIGHTH_VALUE) / 2
private val SEVEN_EIGHTH_RANGE = (THREE_FOURTH_VALUE + SEVEN_EIGHTH_VALUE) / 2 .. (SEVEN_EIGHTH_VALUE + 1) / 2
/**
 * Starts at (0.875+1)/2 = 0.9375, so remainders from there up count as a whole unit.
 */
private val FULL_RANGE = (SEVEN_EIGHTH_VALUE + 1) / 2 .. 1.0


fun Double.toFractionString(): String {
    // Below 1 no whole part is printed: 0.5 gives "½", but 0.95 gives "1" through FULL_KEY. A
    // negative value gives "" because its negative remainder lies in no range.
    if (this < 1) return getFractionString(this)
    val fractionString = getFractionString(this)
    // When the remainder rounds to a whole, the integer part goes up by one: 2.95 gives "3".
    return if (fractionString == FULL_KEY) {
        (this + 1).toInt().toString()
    } else {
        // Example: 2.5 gives "2" + "½" = "2½", and 2.0 gives "2" because its fraction string is
        // empty.
        this.toInt().toString() + fractionString.replace("0.1", ".1")
    }
}

private fun getFractionString(tmp: Double): String {
    val mod = (tmp % 1)
    return when {
        mod in NO_FRACTION_RANGE -> NO_FRACTION_KEY
        mod in ONE_TENTH_RANGE -> ONE_TENTH_KEY
        mod in ONE_EIGHTH_RANGE -> ONE_EIGHTH_KEY
        mod in ONE_FOURTH_RANGE -> ONE_FOURTH_KEY
        mod in ONE_THIRD_RANGE -> ONE_THIRD_KEY
        mod in THREE_EIGHTH_RANGE -> THREE_EIGHTH_KEY
        mod in ONE_HALF_RANGE -> ONE_HALF_KEY
        mod in FIVE_EIGHTH_RANGE -> FIVE_EIGHTH_KEY
        mod in TWO_THIRDS_RANGE -> TWO_THIRDS_KEY
        mod in THREE_FOURTH_RANGE -> THREE_FOURTH_KEY
        mod in SEVEN_EIGHTH_RANGE -> SEVEN_EIGHTH_KEY
        mod in FULL_RANGE -> FULL_KEY
        else -> NO_FRACTION_KEY
    }
}
