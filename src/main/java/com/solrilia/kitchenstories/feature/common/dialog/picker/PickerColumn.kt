/*
 * A parcelable picker column: its value labels, an optional heading and the initially selected
 * index.
 */
package com.solrilia.kitchenstories.feature.common.dialog.picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickerColumn(val values: List<String>, val name: String = "", val selected: Int = 0) : Parcelable
