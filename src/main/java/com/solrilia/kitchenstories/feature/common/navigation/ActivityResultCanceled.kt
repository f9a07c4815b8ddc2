/*
 * ActivityResult variant with no payload, used when the activity is canceled.
 */
package com.solrilia.kitchenstories.feature.common.navigation

class ActivityResultCanceled : ActivityResult()
