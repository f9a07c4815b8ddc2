package com.solrilia.kitchenstories.feature.howto.presentation

/**
 * The adapter shows HowToListItemVideo as a video row and every other subtype as the loading row.
 */
sealed class HowToListItem
