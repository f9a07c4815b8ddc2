/*
 * Marker interface with no members, so implementers take on no required methods.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feeditem

interface FeedItemTileView
