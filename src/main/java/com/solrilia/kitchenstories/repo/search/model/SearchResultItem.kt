/*
 * Declares a sealed Parcelable base giving every search result an id, title, image and slug.
 */
package com.solrilia.kitchenstories.repo.search.model

import android.os.Parcelable
import com.solrilia.kitchenstories.ultron.model.base.Image

sealed class SearchResultItem(open val id: String, open val title: String, open val image: Image, open val slug: String) :
    Parcelable
