package com.solrilia.kitchenstories.repository.common.model.feeditem.article

import android.os.Parcelable

// classes that are extending need to be a parcelable
sealed class ContentItem : Parcelable
