/*
 * One shared loading row of the how-to list, holding no video.
 */
package com.solrilia.kitchenstories.feature.howto.presentation

object HowToListItemLoading : HowToListItem(null)
