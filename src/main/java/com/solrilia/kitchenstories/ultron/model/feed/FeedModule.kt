/*
 * Sealed parent of the feed module types; every subtype exposes a title and is Parcelable.
 */
package com.solrilia.kitchenstories.ultron.model.feed

import android.os.Parcelable

sealed class FeedModule(open val title: String) : Parcelable
