package com.solrilia.kitchenstories.feature.common.navigation

/**
 * The result of the ActivityResult can be:
 * 1. ActivityResultOk -> with or without data
 * 2. ActivityResultError -> to identify a specific error
 * 3. ActivityResultCanceled -> when the user canceled the activity
 */
sealed class ActivityResult
