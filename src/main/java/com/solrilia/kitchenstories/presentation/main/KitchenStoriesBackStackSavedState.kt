/*
 * Carries the back stack through a Parcel: the tab order, whose last entry is the selected tab,
 * plus each tab's fragment tags in push order.
 */
package com.solrilia.kitchenstories.presentation.main

import android.os.Parcelable
import com.solrilia.kitchenstories.feature.common.FragmentTag
import com.solrilia.kitchenstories.ui.bottomnav.BottomNavigationTab
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KitchenStoriesBackStackSavedState(
  val currentTabStack: ArrayList<BottomNavigationTab>,
  val perTabStackMap: HashMap<BottomNavigationTab, Set<FragmentTag>>
) : Parcelable
