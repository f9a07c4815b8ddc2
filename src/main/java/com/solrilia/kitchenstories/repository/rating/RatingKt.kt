/*
 * Converts an Ultron user rating's number into the Rating enum via fromValue.
 */
@file:JvmName("RatingKt")

package com.solrilia.kitchenstories.repository.rating

import com.solrilia.kitchenstories.ultron.model.rating.UltronUserRating

fun UltronUserRating.toRatingEnum(): Rating = Rating.fromValue(rating)
